/*
 * Binds the item_product_details_campaign_badge_item layout, whose ConstraintLayout root doubles
 * as clCampaign, to four required child views. Both inflate methods end in bind, which looks the
 * children up by id in field order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsCampaignBadgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking it up, so getRoot and
   * clCampaign always return one view.
   */
  @NonNull
  public final ConstraintLayout clCampaign;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSeeDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemProductDetailsCampaignBadgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSeeDetails,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. A given parent only supplies layout
    // params, and attachment is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_campaign_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCampaignBadgeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException. id is still unassigned at this point, but no break can happen
      // before the first lookup sets it.
      ConstraintLayout clCampaign = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      AppCompatTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root goes in twice, once as the private root and once as clCampaign.
      return new ItemProductDetailsCampaignBadgeItemBinding((ConstraintLayout) rootView, clCampaign,
          ivArrow, tvDescription, tvSeeDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
