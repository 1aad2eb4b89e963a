/*
 * Binds the include_product_promo layout: a FontButton and a FontTextView added into a
 * caller-supplied parent. inflate requires that parent, inflates the layout into it and binds the
 * parent, so getRoot returns the caller's container. bind looks up the button first, then the
 * description, and throws naming the first one that is missing.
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

public final class IncludeProductPromoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontButton btnPromoCampaignDetails;

  @NonNull
  public final FontTextView tvPromoCampaignDescription;

  private IncludeProductPromoBinding(@NonNull View rootView,
      @NonNull FontButton btnPromoCampaignDetails,
      @NonNull FontTextView tvPromoCampaignDescription) {
    this.rootView = rootView;
    this.btnPromoCampaignDetails = btnPromoCampaignDetails;
    this.tvPromoCampaignDescription = tvPromoCampaignDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductPromoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the annotation alone doesn't
    // stop it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_promo, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductPromoBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both views are missing, only btnPromoCampaignDetails
    // appears in the message.
    missingId: {
      id = R.id.btnPromoCampaignDetails;
      FontButton btnPromoCampaignDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoCampaignDetails == null) {
        break missingId;
      }

      id = R.id.tvPromoCampaignDescription;
      FontTextView tvPromoCampaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCampaignDescription == null) {
        break missingId;
      }

      return new IncludeProductPromoBinding(rootView, btnPromoCampaignDetails,
          tvPromoCampaignDescription);
    }
    // The resource name gives the id's package, type and entry instead of a bare integer, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
