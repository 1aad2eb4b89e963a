/*
 * Exposes the voucher RecyclerView and its title text inside the multiple-vouchers item layout,
 * whose root is a MaterialCardView. inflate turns the layout into views, and bind finds both
 * children by id, the list first and then the title, throwing an exception that names the first
 * one not found. The binding only holds references and sets no adapter or text.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemProductDetailsMultipleVouchersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  private ItemProductDetailsMultipleVouchersBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvVoucher, @NonNull AppCompatTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.rvVoucher = rvVoucher;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsMultipleVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsMultipleVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only and attachment happens next; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_multiple_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsMultipleVouchersBinding bind(@NonNull View rootView) {
    int id;
    // If rvVoucher is absent, id stays R.id.rvVoucher and tvVoucherTitle is never looked up. If
    // only the title is absent, id is R.id.tvVoucherTitle when the block is left.
    missingId: {
      id = R.id.rvVoucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new ItemProductDetailsMultipleVouchersBinding((MaterialCardView) rootView, rvVoucher,
          tvVoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
