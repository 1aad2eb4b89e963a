/*
 * Wraps the item_product_card_campaign layout, whose root is itself a ViewProductCampaign with no
 * bound children, so the binding holds only that root. Both inflate overloads load the layout and
 * pass the root to bind, which checks for null and casts.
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

public final class ItemProductCardCampaignBinding implements ViewBinding {
  @NonNull
  private final ViewProductCampaign rootView;

  private ItemProductCardCampaignBinding(@NonNull ViewProductCampaign rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductCampaign getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_product_card_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardCampaignBinding bind(@NonNull View rootView) {
    // Catches a null passed straight to bind despite the annotation, and uses the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ViewProductCampaign or a subclass; any other root throws
    // ClassCastException here.
    return new ItemProductCardCampaignBinding((ViewProductCampaign) rootView);
  }
}
