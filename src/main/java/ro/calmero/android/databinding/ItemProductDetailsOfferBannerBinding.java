/*
 * Wraps the item_product_details_offer_banner layout, whose root is a ViewProductCampaign with no
 * bound children, so the binding keeps only that root. Its root type matches the card campaign
 * binding's, but it inflates a different layout resource. Both inflate overloads pass the root to
 * bind, which checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCampaign;

public final class ItemProductDetailsOfferBannerBinding implements ViewBinding {
  @NonNull
  private final ViewProductCampaign rootView;

  private ItemProductDetailsOfferBannerBinding(@NonNull ViewProductCampaign rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductCampaign getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsOfferBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it manually
    // below.
    View root = inflater.inflate(R.layout.item_product_details_offer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsOfferBannerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a ViewProductCampaign or a
    // subclass.
    return new ItemProductDetailsOfferBannerBinding((ViewProductCampaign) rootView);
  }
}
