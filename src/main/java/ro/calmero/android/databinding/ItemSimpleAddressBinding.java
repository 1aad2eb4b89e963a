/*
 * Binds the item_simple_address layout: a LinearLayout root holding an options button, an inner
 * layout, a radio button and three text views. inflate builds the tree and hands it to bind. bind
 * resolves the six children by id in declaration order and stops at the first one that is absent,
 * throwing with its resource name. Otherwise it passes all six, with the cast root, to the private
 * constructor, whose final fields keep the instance tied to those views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.NormalTextView;

/**
 * View binding for item_simple_address.xml.
 */
public final class ItemSimpleAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  /**
   * findChildViewById skips the view it is given, so this is a descendant LinearLayout distinct
   * from rootView.
   */
  @NonNull
  public final LinearLayout layAddressParent;

  @NonNull
  public final RadioButton rbSelectedAddress;

  @NonNull
  public final NormalTextView tvAddressContactPerson;

  @NonNull
  public final NormalTextView tvAddressDetails;

  @NonNull
  public final FMediumTextView tvAddressesHeader;

  private ItemSimpleAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibOptions,
      @NonNull LinearLayout layAddressParent, @NonNull RadioButton rbSelectedAddress,
      @NonNull NormalTextView tvAddressContactPerson, @NonNull NormalTextView tvAddressDetails,
      @NonNull FMediumTextView tvAddressesHeader) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.layAddressParent = layAddressParent;
    this.rbSelectedAddress = rbSelectedAddress;
    this.tvAddressContactPerson = tvAddressContactPerson;
    this.tvAddressDetails = tvAddressDetails;
    this.tvAddressesHeader = tvAddressesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself rather than the parent. Adding the
    // view by hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error
    int id;
    // Any failed lookup breaks to the error path with id naming that view. For example, a layout
    // lacking rb_selected_address passes the first two lookups, then throws naming
    // rb_selected_address, and the later three are never searched.
    missingId: {
      id = R.id.ib_options;
      // The local's declared type fixes the cast applied to the lookup result, so a view of
      // another class under this id throws ClassCastException.
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.lay_address_parent;
      LinearLayout layAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (layAddressParent == null) {
        break missingId;
      }

      id = R.id.rb_selected_address;
      RadioButton rbSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_contact_person;
      NormalTextView tvAddressContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      NormalTextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_addresses_header;
      FMediumTextView tvAddressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressesHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast is the last check and
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ItemSimpleAddressBinding((LinearLayout) rootView, ibOptions, layAddressParent,
          rbSelectedAddress, tvAddressContactPerson, tvAddressDetails, tvAddressesHeader);
    }
    // The resource name makes the message readable, in the form package:id/entry, instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
