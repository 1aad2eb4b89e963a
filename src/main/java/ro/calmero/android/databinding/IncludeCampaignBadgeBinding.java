/*
 * Binds the include_campaign_badge layout, a ConstraintLayout that is itself the badge container
 * and holds a campaign logo image and a logo text. bind resolves the two children by id and reuses
 * the root for the badge field. Both inflate overloads hand their freshly inflated view to bind.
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

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeCampaignBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCampaignLogo;

  /**
   * Always the same object as the private root, exposed publicly under the badge id name.
   */
  @NonNull
  public final ConstraintLayout llCampaignBadge;

  @NonNull
  public final FontTextView tvCampaignLogo;

  private IncludeCampaignBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCampaignLogo, @NonNull ConstraintLayout llCampaignBadge,
      @NonNull FontTextView tvCampaignLogo) {
    this.rootView = rootView;
    this.ivCampaignLogo = ivCampaignLogo;
    this.llCampaignBadge = llCampaignBadge;
    this.tvCampaignLogo = tvCampaignLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampaignBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampaignBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campaign_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampaignBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_campaign_logo;
      ShapeableImageView ivCampaignLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignLogo == null) {
        break missingId;
      }

      // The root is taken as the badge without any lookup, so no id is checked for it; a root that
      // is not a ConstraintLayout throws ClassCastException here, after the logo image was already
      // found.
      ConstraintLayout llCampaignBadge = (ConstraintLayout) rootView;

      id = R.id.tv_campaign_logo;
      FontTextView tvCampaignLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignLogo == null) {
        break missingId;
      }

      return new IncludeCampaignBadgeBinding((ConstraintLayout) rootView, ivCampaignLogo,
          llCampaignBadge, tvCampaignLogo);
    }
    // Because the badge itself is never looked up, the reported id can only be one of the two logo
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
