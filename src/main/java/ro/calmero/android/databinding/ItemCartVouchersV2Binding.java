/*
 * Binds the voucher card layout, which holds a divider, an add-voucher text and a voucher list, to
 * typed fields. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each child by id and throws a NullPointerException naming the first absent one. bind also works
 * alone on a view inflated elsewhere.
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

public final class ItemCartVouchersV2Binding implements ViewBinding {
  /**
   * Root card, returned by getRoot; bind casts the given view to MaterialCardView, so the layout
   * root must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvAddVoucher;

  @NonNull
  public final RecyclerView userVouchers;

  private ItemCartVouchersV2Binding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull AppCompatTextView tvAddVoucher, @NonNull RecyclerView userVouchers) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAddVoucher = tvAddVoucher;
    this.userVouchers = userVouchers;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartVouchersV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartVouchersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_vouchers_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartVouchersV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvAddVoucher;
      AppCompatTextView tvAddVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoucher == null) {
        break missingId;
      }

      id = R.id.userVouchers;
      RecyclerView userVouchers = ViewBindings.findChildViewById(rootView, id);
      if (userVouchers == null) {
        break missingId;
      }

      return new ItemCartVouchersV2Binding((MaterialCardView) rootView, divider, tvAddVoucher,
          userVouchers);
    }
    // Example: if tvAddVoucher is absent, id still holds R.id.tvAddVoucher, so the message ends in
    // id/tvAddVoucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
