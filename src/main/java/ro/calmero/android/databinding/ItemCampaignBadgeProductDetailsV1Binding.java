/*
 * Holds the item_campaign_badge_product_details_v1 layout, whose root CardView is itself the badge
 * container holding tvBadgeText. bind takes the container from the root rather than searching for
 * it, so only tvBadgeText can be reported missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCampaignBadgeProductDetailsV1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView; both fields point at the card.
   */
  @NonNull
  public final CardView cvBadgeContainer;

  @NonNull
  public final AppCompatTextView tvBadgeText;

  private ItemCampaignBadgeProductDetailsV1Binding(@NonNull CardView rootView,
      @NonNull CardView cvBadgeContainer, @NonNull AppCompatTextView tvBadgeText) {
    this.rootView = rootView;
    this.cvBadgeContainer = cvBadgeContainer;
    this.tvBadgeText = tvBadgeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBadgeProductDetailsV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBadgeProductDetailsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_badge_product_details_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBadgeProductDetailsV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done because findChildViewById only searches below the root, so the container
      // is read straight from the root by a cast.
      CardView cvBadgeContainer = (CardView) rootView;

      // The only lookup that can fail; when it does, id already names tvBadgeText for the message.
      id = R.id.tvBadgeText;
      AppCompatTextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      // The root is cast twice, giving rootView and cvBadgeContainer the same reference.
      return new ItemCampaignBadgeProductDetailsV1Binding((CardView) rootView, cvBadgeContainer,
          tvBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
