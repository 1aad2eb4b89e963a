/*
 * Binds the item_cart_vouchers layout, whose root is a MaterialCardView, to a linear container, an
 * add-voucher text view, a RecyclerView and a plain divider view. Inflation and binding share one
 * path through bind, which throws on the first missing id. Every field is therefore set once bind
 * returns.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemCartVouchersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat llVouchers;

  @NonNull
  public final AppCompatTextView tvAddVoucher;

  /**
   * Only the reference is held here, and this class sets no adapter on it; one has to be attached
   * elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView userVouchers;

  /**
   * Typed as plain View, so any view class under the voucherDivider id satisfies the lookup.
   */
  @NonNull
  public final View voucherDivider;

  private ItemCartVouchersBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat llVouchers, @NonNull AppCompatTextView tvAddVoucher,
      @NonNull RecyclerView userVouchers, @NonNull View voucherDivider) {
    this.rootView = rootView;
    this.llVouchers = llVouchers;
    this.tvAddVoucher = tvAddVoucher;
    this.userVouchers = userVouchers;
    this.voucherDivider = voucherDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is added to parent before bind checks
   * the ids.
   */
  @NonNull
  public static ItemCartVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartVouchersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run llVouchers, tvAddVoucher, userVouchers, voucherDivider. For example, a missing
    // userVouchers leaves id at R.id.userVouchers, and voucherDivider is not searched.
    missingId: {
      id = R.id.llVouchers;
      LinearLayoutCompat llVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llVouchers == null) {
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

      id = R.id.voucherDivider;
      View voucherDivider = ViewBindings.findChildViewById(rootView, id);
      if (voucherDivider == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView; another root type throws ClassCastException even
      // after all four views were found.
      return new ItemCartVouchersBinding((MaterialCardView) rootView, llVouchers, tvAddVoucher,
          userVouchers, voucherDivider);
    }
    // Reached only through a break; the message gives the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
