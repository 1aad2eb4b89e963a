/*
 * Binds the e-credit card of the product-details screen, holding the CardView root and three text
 * views: tvBuyEcreditLabel, tvEcreditPrice and tvTotalCreditOffers. Either inflate overload
 * inflates the layout and delegates to bind. bind resolves the three children by ID in field
 * order, and the first one it cannot find aborts binding with an exception that names it. The
 * returned holder keeps only references; it does not change the views.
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

public final class ItemProductDetailsEcreditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvBuyEcreditLabel;

  @NonNull
  public final AppCompatTextView tvEcreditPrice;

  @NonNull
  public final AppCompatTextView tvTotalCreditOffers;

  private ItemProductDetailsEcreditBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvBuyEcreditLabel, @NonNull AppCompatTextView tvEcreditPrice,
      @NonNull AppCompatTextView tvTotalCreditOffers) {
    this.rootView = rootView;
    this.tvBuyEcreditLabel = tvBuyEcreditLabel;
    this.tvEcreditPrice = tvEcreditPrice;
    this.tvTotalCreditOffers = tvTotalCreditOffers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsEcreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsEcreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added with addView after inflation, so it goes after
    // parent's existing children.
    View root = inflater.inflate(R.layout.item_product_details_ecredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsEcreditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after any break it names exactly the child that was not
    // found; for example, if tvEcreditPrice is absent the message carries its resource name and
    // tvTotalCreditOffers is never searched.
    missingId: {
      id = R.id.tvBuyEcreditLabel;
      AppCompatTextView tvBuyEcreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyEcreditLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditPrice;
      AppCompatTextView tvEcreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalCreditOffers;
      AppCompatTextView tvTotalCreditOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreditOffers == null) {
        break missingId;
      }

      return new ItemProductDetailsEcreditBinding((CardView) rootView, tvBuyEcreditLabel,
          tvEcreditPrice, tvTotalCreditOffers);
    }
    // A NullPointerException is thrown rather than returning a partly filled binding, since all
    // three view fields are declared non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
