/*
 * Wraps the include_product_listing_voucher_view layout, whose single required child is the
 * tvVoucherCampaign text view. inflate adds the layout's views straight into a required parent and
 * binds that parent, so getRoot returns the caller's container. bind can also be called on its own
 * for a view already in the hierarchy.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingVoucherViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvVoucherCampaign;

  private IncludeProductListingVoucherViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvVoucherCampaign) {
    this.rootView = rootView;
    this.tvVoucherCampaign = tvVoucherCampaign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductListingVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation isn't enforced at runtime, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_listing_voucher_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductListingVoucherViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean tvVoucherCampaign is absent, and the error path
    // reports that id.
    missingId: {
      id = R.id.tvVoucherCampaign;
      AppCompatTextView tvVoucherCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCampaign == null) {
        break missingId;
      }

      return new IncludeProductListingVoucherViewBinding(rootView, tvVoucherCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
