/*
 * Wraps item_product_details_campaign_badges_new, a layout whose root LinearLayoutCompat is also
 * exposed as llContent. bind null-checks the inflated root and casts it twice to the same object,
 * so rootView and llContent are always identical.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemProductDetailsCampaignBadgesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public alias of the root, letting callers reach the root container by its layout ID.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  private ItemProductDetailsCampaignBadgesNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_campaign_badges_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesNewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;
    return new ItemProductDetailsCampaignBadgesNewBinding((LinearLayoutCompat) rootView, llContent);
  }
}
