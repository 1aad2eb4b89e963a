/*
 * Binds the item_product_details_campaign_badges layout, a ConstraintLayout root holding a header,
 * a view-more text view and a ViewCampaignBadge, so calling code can reach them as fields. Both
 * inflate methods end in bind, which finds the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewCampaignBadge;

public final class ItemProductDetailsCampaignBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain AppCompatTextView despite its prefix, so any click handling is attached to a text
   * view.
   */
  @NonNull
  public final AppCompatTextView btnViewMore;

  /**
   * Unlike clCampaign in the badge item binding, this one is a ViewCampaignBadge found by id
   * beneath the root, not the root itself.
   */
  @NonNull
  public final ViewCampaignBadge clCampaign;

  @NonNull
  public final AppCompatTextView tvHeader;

  private ItemProductDetailsCampaignBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnViewMore, @NonNull ViewCampaignBadge clCampaign,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.clCampaign = clCampaign;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. Attaching happens through addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_campaign_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnViewMore;
      AppCompatTextView btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.clCampaign;
      ViewCampaignBadge clCampaign = ViewBindings.findChildViewById(rootView, id);
      if (clCampaign == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view error.
      return new ItemProductDetailsCampaignBadgesBinding((ConstraintLayout) rootView, btnViewMore,
          clCampaign, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
