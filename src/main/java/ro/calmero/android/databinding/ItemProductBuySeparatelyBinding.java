/*
 * Holds typed references to the views of the item_product_buy_separately layout. Control runs from
 * inflate, which builds the tree under an optional parent, to bind. bind fetches twenty-one
 * descendants by ID in a fixed order and then either builds the binding through the private
 * constructor or throws on the first absent one. The root must be a CardView. Nothing is cached,
 * so each call to bind walks the tree again and returns a new object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductBuySeparatelyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListingAddToCartView avBuySeparatelyProductAddToCart;

  /**
   * Barrier helpers are bound like any other view, so bind also requires their IDs to be present
   * in the tree.
   */
  @NonNull
  public final Barrier barrierRating;

  @NonNull
  public final Barrier barrierVendor;

  @NonNull
  public final CampaignBadgeView customBuySeparatelyCampaignBadge;

  /**
   * Two fields share the ViewVendorRating type and are told apart only by their IDs. If the IDs
   * were swapped in the layout, the fields would swap without any error.
   */
  @NonNull
  public final ViewVendorRating customBuySeparatelyProductDeliveredByVendor;

  @NonNull
  public final ProductIconView customBuySeparatelyProductIcon;

  @NonNull
  public final ViewVendorRating customBuySeparatelyProductVendor;

  /**
   * Found through findChildViewById, which searches only below rootView. This is therefore a
   * CardView nested inside the root card, not the root itself.
   */
  @NonNull
  public final CardView cvBuySeparately;

  @NonNull
  public final RatingBar rbBuySeparatelyProductRatingValue;

  @NonNull
  public final AvailabilityTextView tvBuySeparatelyProductAvailability;

  @NonNull
  public final FontTextView tvBuySeparatelyProductExtraLoyalty;

  /**
   * The three promo text views are separate required fields, so a layout with fewer than three of
   * them makes bind throw.
   */
  @NonNull
  public final FontTextView tvBuySeparatelyProductIncentivePromo1;

  @NonNull
  public final FontTextView tvBuySeparatelyProductIncentivePromo2;

  @NonNull
  public final FontTextView tvBuySeparatelyProductIncentivePromo3;

  @NonNull
  public final FontTextView tvBuySeparatelyProductName;

  @NonNull
  public final FontTextView tvBuySeparatelyProductOffersVendor;

  @NonNull
  public final FontTextView tvBuySeparatelyProductPriceCurrent;

  @NonNull
  public final FontTextView tvBuySeparatelyProductPriceInitial;

  @NonNull
  public final FontTextView tvBuySeparatelyProductRatersNumber;

  @NonNull
  public final FontTextView tvPriceLegal;

  @NonNull
  public final FontTextView tvRecycleWarranty;

  /**
   * Private, so instances come only from bind, which checks that no view is null before passing it
   * in. Argument order must match the call in bind, because several parameters share a type and a
   * swapped pair would still compile.
   */
  private ItemProductBuySeparatelyBinding(@NonNull CardView rootView,
      @NonNull ListingAddToCartView avBuySeparatelyProductAddToCart,
      @NonNull Barrier barrierRating, @NonNull Barrier barrierVendor,
      @NonNull CampaignBadgeView customBuySeparatelyCampaignBadge,
      @NonNull ViewVendorRating customBuySeparatelyProductDeliveredByVendor,
      @NonNull ProductIconView customBuySeparatelyProductIcon,
      @NonNull ViewVendorRating customBuySeparatelyProductVendor, @NonNull CardView cvBuySeparately,
      @NonNull RatingBar rbBuySeparatelyProductRatingValue,
      @NonNull AvailabilityTextView tvBuySeparatelyProductAvailability,
      @NonNull FontTextView tvBuySeparatelyProductExtraLoyalty,
      @NonNull FontTextView tvBuySeparatelyProductIncentivePromo1,
      @NonNull FontTextView tvBuySeparatelyProductIncentivePromo2,
      @NonNull FontTextView tvBuySeparatelyProductIncentivePromo3,
      @NonNull FontTextView tvBuySeparatelyProductName,
      @NonNull FontTextView tvBuySeparatelyProductOffersVendor,
      @NonNull FontTextView tvBuySeparatelyProductPriceCurrent,
      @NonNull FontTextView tvBuySeparatelyProductPriceInitial,
      @NonNull FontTextView tvBuySeparatelyProductRatersNumber, @NonNull FontTextView tvPriceLegal,
      @NonNull FontTextView tvRecycleWarranty) {
    this.rootView = rootView;
    this.avBuySeparatelyProductAddToCart = avBuySeparatelyProductAddToCart;
    this.barrierRating = barrierRating;
    this.barrierVendor = barrierVendor;
    this.customBuySeparatelyCampaignBadge = customBuySeparatelyCampaignBadge;
    this.customBuySeparatelyProductDeliveredByVendor = customBuySeparatelyProductDeliveredByVendor;
    this.customBuySeparatelyProductIcon = customBuySeparatelyProductIcon;
    this.customBuySeparatelyProductVendor = customBuySeparatelyProductVendor;
    this.cvBuySeparately = cvBuySeparately;
    this.rbBuySeparatelyProductRatingValue = rbBuySeparatelyProductRatingValue;
    this.tvBuySeparatelyProductAvailability = tvBuySeparatelyProductAvailability;
    this.tvBuySeparatelyProductExtraLoyalty = tvBuySeparatelyProductExtraLoyalty;
    this.tvBuySeparatelyProductIncentivePromo1 = tvBuySeparatelyProductIncentivePromo1;
    this.tvBuySeparatelyProductIncentivePromo2 = tvBuySeparatelyProductIncentivePromo2;
    this.tvBuySeparatelyProductIncentivePromo3 = tvBuySeparatelyProductIncentivePromo3;
    this.tvBuySeparatelyProductName = tvBuySeparatelyProductName;
    this.tvBuySeparatelyProductOffersVendor = tvBuySeparatelyProductOffersVendor;
    this.tvBuySeparatelyProductPriceCurrent = tvBuySeparatelyProductPriceCurrent;
    this.tvBuySeparatelyProductPriceInitial = tvBuySeparatelyProductPriceInitial;
    this.tvBuySeparatelyProductRatersNumber = tvBuySeparatelyProductRatersNumber;
    this.tvPriceLegal = tvPriceLegal;
    this.tvRecycleWarranty = tvRecycleWarranty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so inflate returns the CardView root rather than parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_product_buy_separately, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent, so a non-null parent is
      // required in that case.
      parent.addView(root);
    }
    // bind both checks the freshly inflated tree and builds the binding, so a broken layout fails
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ItemProductBuySeparatelyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in declaration order, so the error names the earliest absent view. For example,
    // if both tvPriceLegal and tvRecycleWarranty are missing, the message names tvPriceLegal.
    missingId: {
      id = R.id.avBuySeparatelyProductAddToCart;
      // findChildViewById returns null rather than throwing when the ID is absent, and every null
      // check below relies on that.
      ListingAddToCartView avBuySeparatelyProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avBuySeparatelyProductAddToCart == null) {
        break missingId;
      }

      id = R.id.barrierRating;
      Barrier barrierRating = ViewBindings.findChildViewById(rootView, id);
      if (barrierRating == null) {
        break missingId;
      }

      id = R.id.barrierVendor;
      Barrier barrierVendor = ViewBindings.findChildViewById(rootView, id);
      if (barrierVendor == null) {
        break missingId;
      }

      id = R.id.customBuySeparatelyCampaignBadge;
      CampaignBadgeView customBuySeparatelyCampaignBadge = ViewBindings.findChildViewById(rootView, id);
      if (customBuySeparatelyCampaignBadge == null) {
        break missingId;
      }

      id = R.id.customBuySeparatelyProductDeliveredByVendor;
      ViewVendorRating customBuySeparatelyProductDeliveredByVendor = ViewBindings.findChildViewById(rootView, id);
      if (customBuySeparatelyProductDeliveredByVendor == null) {
        break missingId;
      }

      id = R.id.customBuySeparatelyProductIcon;
      ProductIconView customBuySeparatelyProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customBuySeparatelyProductIcon == null) {
        break missingId;
      }

      id = R.id.customBuySeparatelyProductVendor;
      ViewVendorRating customBuySeparatelyProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (customBuySeparatelyProductVendor == null) {
        break missingId;
      }

      id = R.id.cvBuySeparately;
      // Although its type matches the root, this lookup only searches descendants, so it can never
      // return rootView itself.
      CardView cvBuySeparately = ViewBindings.findChildViewById(rootView, id);
      if (cvBuySeparately == null) {
        break missingId;
      }

      id = R.id.rbBuySeparatelyProductRatingValue;
      RatingBar rbBuySeparatelyProductRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (rbBuySeparatelyProductRatingValue == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductAvailability;
      AvailabilityTextView tvBuySeparatelyProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductAvailability == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductExtraLoyalty;
      FontTextView tvBuySeparatelyProductExtraLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductExtraLoyalty == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductIncentivePromo1;
      FontTextView tvBuySeparatelyProductIncentivePromo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductIncentivePromo1 == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductIncentivePromo2;
      FontTextView tvBuySeparatelyProductIncentivePromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductIncentivePromo2 == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductIncentivePromo3;
      FontTextView tvBuySeparatelyProductIncentivePromo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductIncentivePromo3 == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductName;
      FontTextView tvBuySeparatelyProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductName == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductOffersVendor;
      FontTextView tvBuySeparatelyProductOffersVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductOffersVendor == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductPriceCurrent;
      FontTextView tvBuySeparatelyProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductPriceInitial;
      FontTextView tvBuySeparatelyProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tvBuySeparatelyProductRatersNumber;
      FontTextView tvBuySeparatelyProductRatersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySeparatelyProductRatersNumber == null) {
        break missingId;
      }

      id = R.id.tvPriceLegal;
      FontTextView tvPriceLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLegal == null) {
        break missingId;
      }

      id = R.id.tvRecycleWarranty;
      FontTextView tvRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleWarranty == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView. A layout with another root type passes every
      // lookup and then fails here with ClassCastException.
      return new ItemProductBuySeparatelyBinding((CardView) rootView,
          avBuySeparatelyProductAddToCart, barrierRating, barrierVendor,
          customBuySeparatelyCampaignBadge, customBuySeparatelyProductDeliveredByVendor,
          customBuySeparatelyProductIcon, customBuySeparatelyProductVendor, cvBuySeparately,
          rbBuySeparatelyProductRatingValue, tvBuySeparatelyProductAvailability,
          tvBuySeparatelyProductExtraLoyalty, tvBuySeparatelyProductIncentivePromo1,
          tvBuySeparatelyProductIncentivePromo2, tvBuySeparatelyProductIncentivePromo3,
          tvBuySeparatelyProductName, tvBuySeparatelyProductOffersVendor,
          tvBuySeparatelyProductPriceCurrent, tvBuySeparatelyProductPriceInitial,
          tvBuySeparatelyProductRatersNumber, tvPriceLegal, tvRecycleWarranty);
    }
    // getResourceName gives the package-qualified entry name, such as one ending in
    // id/tvRecycleWarranty, which points the message at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
