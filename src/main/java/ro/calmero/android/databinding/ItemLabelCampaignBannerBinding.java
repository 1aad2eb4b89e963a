/*
 * Binds the item_label_campaign_banner layout, a ConstraintLayout root holding one
 * TopCropImageView. inflate creates the tree and passes its root to bind, which finds the image
 * view by id and either returns the binding or throws naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.TopCropImageView;

public final class ItemLabelCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView customIvBanner;

  private ItemLabelCampaignBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView customIvBanner) {
    this.rootView = rootView;
    this.customIvBanner = customIvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the inflated root for bind to use. parent only contributes
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_label_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelCampaignBannerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.customIvBanner;
      // Null here means no descendant of the root carries this id, and control leaves the block
      // for the throw.
      TopCropImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      return new ItemLabelCampaignBannerBinding((ConstraintLayout) rootView, customIvBanner);
    }
    // Only reachable through the break, so in this binding id is always R.id.customIvBanner here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
