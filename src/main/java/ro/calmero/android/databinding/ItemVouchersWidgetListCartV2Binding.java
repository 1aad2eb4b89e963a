/*
 * Holds typed references to a voucher card variant with a divider, campaign and title texts, and a
 * radio button for the voucher info, all tied to the card root. inflate creates the layout and
 * hands it to bind, and bind can also be called on a view inflated elsewhere. Lookups run in a
 * fixed order and stop at the first absent id, which is then reported by resource name, so no
 * partly filled instance is ever returned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemVouchersWidgetListCartV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvVoucherCampaign;

  /**
   * This reference is a radio button. AppCompatRadioButton is still a TextView subclass, so text
   * calls work on it as well as checked-state calls.
   */
  @NonNull
  public final AppCompatRadioButton tvVoucherInfo;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  private ItemVouchersWidgetListCartV2Binding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull AppCompatTextView tvVoucherCampaign,
      @NonNull AppCompatRadioButton tvVoucherInfo, @NonNull AppCompatTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvVoucherCampaign = tvVoucherCampaign;
    this.tvVoucherInfo = tvVoucherInfo;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersWidgetListCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersWidgetListCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching through addView afterwards keeps the
    // returned view as the card, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vouchers_widget_list_cart_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersWidgetListCartV2Binding bind(@NonNull View rootView) {
    int id;
    // If divider is found but tvVoucherCampaign is not, id stays R.id.tvVoucherCampaign and the
    // two later lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvVoucherCampaign;
      AppCompatTextView tvVoucherCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCampaign == null) {
        break missingId;
      }

      id = R.id.tvVoucherInfo;
      AppCompatRadioButton tvVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInfo == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // Succeeds only if the root view is a MaterialCardView; any other root class throws
      // ClassCastException.
      return new ItemVouchersWidgetListCartV2Binding((MaterialCardView) rootView, divider,
          tvVoucherCampaign, tvVoucherInfo, tvVoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
