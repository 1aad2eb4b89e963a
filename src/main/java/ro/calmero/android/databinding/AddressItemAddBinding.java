/*
 * Binds the address_item_add row: a LinearLayoutCompat root with an add icon and label. Both
 * inflate overloads lead to bind, which finds the icon and label by ID and reuses the root as
 * llAdd, throwing a NullPointerException naming the first missing child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class AddressItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Refers to the root, the same instance getRoot returns, not to a separate child layout.
   */
  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final AppCompatTextView tvAdd;

  private AddressItemAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull LinearLayoutCompat llAdd,
      @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment during inflation; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.address_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be missing; a root of another type throws
      // ClassCastException here, after ivAdd was found and before tvAdd is searched.
      LinearLayoutCompat llAdd = (LinearLayoutCompat) rootView;

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new AddressItemAddBinding((LinearLayoutCompat) rootView, ivAdd, llAdd, tvAdd);
    }
    // id holds ivAdd's or tvAdd's ID, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
