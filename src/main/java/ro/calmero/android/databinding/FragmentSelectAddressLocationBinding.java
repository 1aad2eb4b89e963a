/*
 * Gives the select-address-location screen's views as typed fields. Either inflate overload
 * inflates the layout and hands the root to bind. Bind resolves each child in a fixed order and
 * throws an error naming the first id it cannot find. The included address layout is not kept as a
 * raw view: it is wrapped in its own nested binding, so its children are reached through
 * layAddress.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentSelectAddressLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as flContainer, because bind fills both from the
   * one root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPin;

  /**
   * Holds a nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ItemCheckoutDeliveryItemBinding layAddress;

  @NonNull
  public final AppCompatTextView tvInfo;

  private FragmentSelectAddressLocationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull ConstraintLayout content, @NonNull CardView cvContent,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPin, @NonNull ItemCheckoutDeliveryItemBinding layAddress,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.cvContent = cvContent;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.layAddress = layAddress;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the layout's own root comes back. Attaching is done
    // separately, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent view is reported. For example, if both ivPin and tvInfo are missing, the
   * loop stops at ivPin, so id holds R.id.ivPin and tvInfo is never checked.
   */
  @NonNull
  public static FragmentSelectAddressLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // The root itself, taken by cast with no lookup. A root that is not a FrameLayout throws
      // ClassCastException here, partway through the lookups.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.layAddress;
      // Looked up as a plain View, since only its presence is checked at this step. The next line
      // wraps it in ItemCheckoutDeliveryItemBinding before tvInfo is looked up.
      View layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }
      ItemCheckoutDeliveryItemBinding binding_layAddress = ItemCheckoutDeliveryItemBinding.bind(layAddress);

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. flContainer got the same object from
      // the earlier cast.
      return new FragmentSelectAddressLocationBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          content, cvContent, flContainer, ivBack, ivPin, binding_layAddress, tvInfo);
    }
    // Reached only by a break, so id names the lookup that returned null. getResourceName expands
    // it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
