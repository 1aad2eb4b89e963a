/*
 * Binds the single promo campaign text view of a layout that is inflated into a caller's parent,
 * which is kept as the binding root and returned by getRoot. bind throws a NullPointerException
 * naming tvPromoCampaign when it cannot be found under the root.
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

public final class IncludeProductListingPromoBadgesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvPromoCampaign;

  private IncludeProductListingPromoBadgesViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvPromoCampaign) {
    this.rootView = rootView;
    this.tvPromoCampaign = tvPromoCampaign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent receives the layout's views and is also what gets bound, so the caller's existing
   * children stay in it beside the new text view.
   */
  @NonNull
  public static IncludeProductListingPromoBadgesViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_listing_promo_badges_view, parent);
    return IncludeProductListingPromoBadgesViewBinding.bind(parent);
  }

  @NonNull
  public static IncludeProductListingPromoBadgesViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path can only report R.id.tvPromoCampaign.
    missingId: {
      id = R.id.tvPromoCampaign;
      AppCompatTextView tvPromoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCampaign == null) {
        break missingId;
      }

      return new IncludeProductListingPromoBadgesViewBinding(rootView, tvPromoCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
