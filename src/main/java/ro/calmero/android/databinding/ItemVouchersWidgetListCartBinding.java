/*
 * Wraps a card layout for a voucher list entry with three text views, one of them used as an apply
 * button, so callers get typed references instead of repeated lookups. Callers either inflate the
 * layout, which then binds it, or pass an already inflated view to bind. bind resolves every child
 * by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance always holds all three views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemVouchersWidgetListCartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnApplyVoucher;

  @NonNull
  public final AppCompatTextView tvVoucherInfo;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  /**
   * Private, so bind is the only way to build an instance, and every reference passed here has
   * already been checked for null.
   */
  private ItemVouchersWidgetListCartBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnApplyVoucher, @NonNull AppCompatTextView tvVoucherInfo,
      @NonNull AppCompatTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.btnApplyVoucher = btnApplyVoucher;
    this.tvVoucherInfo = tvVoucherInfo;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersWidgetListCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersWidgetListCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the inflated card itself,
    // because LayoutInflater returns the parent when it attaches. The parent still supplies layout
    // params. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vouchers_widget_list_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersWidgetListCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the first missing child. For
    // example, if tvVoucherInfo is absent, the message ends with its resource name,
    // "...:id/tvVoucherInfo", and the title lookup never runs.
    missingId: {
      id = R.id.btnApplyVoucher;
      AppCompatTextView btnApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherInfo;
      AppCompatTextView tvVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInfo == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemVouchersWidgetListCartBinding((MaterialCardView) rootView, btnApplyVoucher,
          tvVoucherInfo, tvVoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
