/*
 * Wraps the views of the include_product_campaign layout: one button and two text views found
 * under a given root. inflate puts the layout's contents straight into the supplied parent and
 * then binds against that parent, so the parent itself becomes the view returned by getRoot. bind
 * looks up each child by ID in a fixed order. It then either builds the binding or throws, naming
 * the first ID it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductCampaignBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontButton btnCampaignDetails;

  @NonNull
  public final FontTextView tvCampaignAvailability;

  @NonNull
  public final FontTextView tvCampaignDescription;

  private IncludeProductCampaignBinding(@NonNull View rootView,
      @NonNull FontButton btnCampaignDetails, @NonNull FontTextView tvCampaignAvailability,
      @NonNull FontTextView tvCampaignDescription) {
    this.rootView = rootView;
    this.btnCampaignDetails = btnCampaignDetails;
    this.tvCampaignAvailability = tvCampaignAvailability;
    this.tvCampaignDescription = tvCampaignDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it; a null parent fails
    // at once with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_campaign, parent);
    // The two-argument inflate attaches the inflated children to parent, so the lookups run on
    // parent rather than on a separate inflated root.
    return bind(parent);
  }

  @NonNull
  public static IncludeProductCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id holding the first missing view, which the message below reports by resource name.
    missingId: {
      id = R.id.btnCampaignDetails;
      FontButton btnCampaignDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCampaignDetails == null) {
        break missingId;
      }

      id = R.id.tvCampaignAvailability;
      FontTextView tvCampaignAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignAvailability == null) {
        break missingId;
      }

      id = R.id.tvCampaignDescription;
      FontTextView tvCampaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDescription == null) {
        break missingId;
      }

      return new IncludeProductCampaignBinding(rootView, btnCampaignDetails, tvCampaignAvailability,
          tvCampaignDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
