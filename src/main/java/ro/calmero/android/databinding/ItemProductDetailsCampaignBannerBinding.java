/*
 * Wraps item_product_details_campaign_banner, whose root is a ViewProductOfferBadge that the
 * binding also publishes as customProductOfferBadge. Both inflate overloads lead to bind, which
 * casts the root and passes the same object as both constructor arguments.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductOfferBadge;

public final class ItemProductDetailsCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final ViewProductOfferBadge rootView;

  /**
   * Always the same instance as rootView, since bind passes one object for both.
   */
  @NonNull
  public final ViewProductOfferBadge customProductOfferBadge;

  private ItemProductDetailsCampaignBannerBinding(@NonNull ViewProductOfferBadge rootView,
      @NonNull ViewProductOfferBadge customProductOfferBadge) {
    this.rootView = rootView;
    this.customProductOfferBadge = customProductOfferBadge;
  }

  @NonNull
  @Override
  public ViewProductOfferBadge getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false avoids a double attach when attachToParent also triggers addView; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCampaignBannerBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because casting null would otherwise succeed and store null
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewProductOfferBadge customProductOfferBadge = (ViewProductOfferBadge) rootView;
    return new ItemProductDetailsCampaignBannerBinding(customProductOfferBadge,
        customProductOfferBadge);
  }
}
