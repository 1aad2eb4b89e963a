/*
 * Binds the product-details campaign badge, a CardView holding one AppCompatTextView. The card is
 * exposed both through getRoot and as cvBadgeContainer. bind casts the root, looks up the text by
 * id, and throws a NullPointerException naming it if it is absent.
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

import ro.calmero.android.R;

public final class ItemCampaignBadgeProductDetailsV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBadgeContainer;

  @NonNull
  public final AppCompatTextView tvBadgeText;

  private ItemCampaignBadgeProductDetailsV2Binding(@NonNull CardView rootView,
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
  public static ItemCampaignBadgeProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBadgeProductDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the card itself is returned; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_campaign_badge_product_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBadgeProductDetailsV2Binding bind(@NonNull View rootView) {
    // The root card doubles as the badge container.
    CardView cvBadgeContainer = (CardView) rootView;

    // A root that is not a CardView has already thrown ClassCastException at the cast above,
    // before any lookup. Only the text view is looked up, so a throw below can only name
    // tvBadgeText.
    int id;
    missingId: {
      id = hu.emag.android.R.id.tvBadgeText;
      AppCompatTextView tvBadgeText = rootView.findViewById(id);
      if (tvBadgeText == null) {
        break missingId;
      }

      // getRoot and cvBadgeContainer return the same object, so a change made through either one
      // shows in the other.
      return new ItemCampaignBadgeProductDetailsV2Binding((CardView) rootView, cvBadgeContainer,
          tvBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
