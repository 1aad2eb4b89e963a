/*
 * Wraps the item_product_details_voucher_notification_new layout in an object with typed
 * references to its ConstraintLayout root and its two AppCompatTextView children. Both inflate
 * overloads end in bind, which looks up each child by id and throws if either is absent. A
 * returned instance therefore always has all three fields set, and it holds no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsVoucherNotificationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClickSaveVoucher;

  @NonNull
  public final AppCompatTextView tvVoucherDescription;

  private ItemProductDetailsVoucherNotificationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClickSaveVoucher, @NonNull AppCompatTextView tvVoucherDescription) {
    this.rootView = rootView;
    this.tvClickSaveVoucher = tvClickSaveVoucher;
    this.tvVoucherDescription = tvVoucherDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that this call returns the layout's own
    // root, which bind needs; parent is still used to build that root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_product_details_voucher_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tvClickSaveVoucher;
      AppCompatTextView tvClickSaveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSaveVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherDescription;
      AppCompatTextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; binding a view of
      // any other type fails here with ClassCastException.
      return new ItemProductDetailsVoucherNotificationNewBinding((ConstraintLayout) rootView,
          tvClickSaveVoucher, tvVoucherDescription);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // reads as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
