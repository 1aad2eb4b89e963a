/*
 * Binds the campaign badge listing item, a ConstraintLayout root with a details button, a content
 * LinearLayout, and text views for title, content and availability. Both inflate overloads inflate
 * the layout detached and pass its root to bind. bind finds the five children by id in a fixed
 * order, then either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemCampaignBadgeListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBadgeAvailability;

  @NonNull
  public final TextView tvBadgeContent;

  @NonNull
  public final TextView tvBadgeTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ItemCampaignBadgeListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewDetails, @NonNull LinearLayout llContent,
      @NonNull TextView tvBadgeAvailability, @NonNull TextView tvBadgeContent,
      @NonNull TextView tvBadgeTitle) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.llContent = llContent;
    this.tvBadgeAvailability = tvBadgeAvailability;
    this.tvBadgeContent = tvBadgeContent;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBadgeListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBadgeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens separately below, so the
    // method returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_campaign_badge_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBadgeListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id unchanged, skipping the constructor
    // call.
    missingId: {
      id = hu.emag.android.R.id.btnViewDetails;
      Button btnViewDetails = rootView.findViewById(id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBadgeAvailability;
      TextView tvBadgeAvailability = rootView.findViewById(id);
      if (tvBadgeAvailability == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBadgeContent;
      TextView tvBadgeContent = rootView.findViewById(id);
      if (tvBadgeContent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBadgeTitle;
      TextView tvBadgeTitle = rootView.findViewById(id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when all five
      // children were found.
      return new ItemCampaignBadgeListingBinding((ConstraintLayout) rootView, btnViewDetails,
          llContent, tvBadgeAvailability, tvBadgeContent, tvBadgeTitle);
    }
    // Suppose tvBadgeAvailability is missing: btnViewDetails and llContent were found, id still
    // holds the availability id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
