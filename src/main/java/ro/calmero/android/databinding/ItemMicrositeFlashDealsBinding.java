/*
 * Binds the item_microsite_flash_deals layout, whose root is a single CampaignBadgeTimerView. That
 * one view is exposed both through getRoot and as campaignBadgesView. inflate builds it and passes
 * it to bind, and bind can also wrap a view inflated elsewhere.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeTimerView;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemMicrositeFlashDealsBinding implements ViewBinding {
  @NonNull
  private final CampaignBadgeTimerView rootView;

  @NonNull
  public final CampaignBadgeTimerView campaignBadgesView;

  private ItemMicrositeFlashDealsBinding(@NonNull final CampaignBadgeTimerView rootView,
      @NonNull final CampaignBadgeTimerView campaignBadgesView) {
    this.rootView = rootView;
    this.campaignBadgesView = campaignBadgesView;
  }

  @NonNull
  @Override
  public CampaignBadgeTimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeFlashDealsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeFlashDealsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout parameters to the root. addView attaches the view separately
    // and needs a non-null parent when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_microsite_flash_deals, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMicrositeFlashDealsBinding bind(@NonNull final View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with an exception
    // that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final CampaignBadgeTimerView campaignBadgesView = (CampaignBadgeTimerView) rootView;
    // The same CampaignBadgeTimerView fills both fields, so the root and campaignBadgesView are
    // always one object. The cast fails with ClassCastException for any other root type.
    return new ItemMicrositeFlashDealsBinding(campaignBadgesView, campaignBadgesView);
  }
}
