/*
 * Binds the item_pd_campaign_offer_expandable layout: a ConstraintLayout root with one
 * AppCompatImageView and three AppCompatTextView descendants. bind looks each one up by id in the
 * order ivArrow, tvDescription, tvSeeDetails, tvTitle and stops at the first null, reporting it by
 * resource name. Only when all four are found are they passed, with the cast root, to the private
 * constructor.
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

@SuppressWarnings("all")
public final class ItemPdCampaignOfferExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSeeDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPdCampaignOfferExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSeeDetails, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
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
  public static ItemPdCampaignOfferExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdCampaignOfferExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the ConstraintLayout root is what gets bound; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_pd_campaign_offer_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdCampaignOfferExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: a layout lacking both tvSeeDetails and tvTitle passes the first two lookups and
      // breaks with id set to R.id.tvSeeDetails, so the error names only that view even though
      // tvTitle is missing as well.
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

      // All four children were found; the ConstraintLayout cast can still throw ClassCastException
      // if the root has another type.
      return new ItemPdCampaignOfferExpandableBinding((ConstraintLayout) rootView, ivArrow,
          tvDescription, tvSeeDetails, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
