/*
 * Binds the item_product_fastest_cheapest_offer layout, whose root is a MaterialCardView, to typed
 * fields for its gallery, price, vendor, voucher, delivery, name and add-to-cart views. inflate
 * creates the tree and passes it to bind. bind resolves each child id in a fixed order and throws
 * a NullPointerException naming the first id that has no view; otherwise it hands all views to the
 * private constructor. The root is stored twice, as rootView and as parent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewMetroLabel;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVendorView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherCampaignView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;

public final class ItemProductFastestCheapestOfferBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same instance as the parent field.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing itself, but bind still
   * requires it to be present under this id.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  @NonNull
  public final AppCompatImageView ivGenius;

  @NonNull
  public final AppCompatImageView ivGeniusExclusive;

  /**
   * This is not a child view: bind fills it with the root itself, so it is never looked up by id
   * and can never trigger the missing-view error.
   */
  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final ProductPricesView pricesView;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimation;

  @NonNull
  public final ViewMetroLabel tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ProductListingVendorView vendorView;

  @NonNull
  public final ListingAddToCartView viewProductAddToCart;

  @NonNull
  public final ProductListingVoucherCampaignView voucherView;

  /**
   * Arguments follow the field order; rootView and parent receive the same instance from bind.
   */
  private ItemProductFastestCheapestOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier bottomBarrier, @NonNull CardView cvGallery,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull AppCompatImageView ivGenius,
      @NonNull AppCompatImageView ivGeniusExclusive, @NonNull MaterialCardView parent,
      @NonNull ProductPricesView pricesView, @NonNull AppCompatTextView tvDeliveryEstimation,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvName,
      @NonNull ProductListingVendorView vendorView,
      @NonNull ListingAddToCartView viewProductAddToCart,
      @NonNull ProductListingVoucherCampaignView voucherView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cvGallery = cvGallery;
    this.imageGallery = imageGallery;
    this.ivGenius = ivGenius;
    this.ivGeniusExclusive = ivGeniusExclusive;
    this.parent = parent;
    this.pricesView = pricesView;
    this.tvDeliveryEstimation = tvDeliveryEstimation;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvName = tvName;
    this.vendorView = vendorView;
    this.viewProductAddToCart = viewProductAddToCart;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFastestCheapestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the card, so its layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFastestCheapestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater, so the returned view is the card itself rather
    // than parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_product_fastest_cheapest_offer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFastestCheapestOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on break id names the absent view. For example, if
    // every view except tvName is present, the block exits right after the tvName check and the
    // error names tvName.
    missingId: {
      id = R.id.bottomBarrier;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the type of the variable it is assigned to, so a view of an unrelated class under this
      // id throws ClassCastException instead of the missing-view error.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ProductListingImageGalleryView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.ivGenius;
      AppCompatImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.ivGeniusExclusive;
      AppCompatImageView ivGeniusExclusive = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusExclusive == null) {
        break missingId;
      }

      // The root is reused as parent instead of being searched for, because findChildViewById only
      // looks below the root. If the root is not a MaterialCardView, a ClassCastException is
      // thrown here, after five lookups have already succeeded.
      MaterialCardView parent = (MaterialCardView) rootView;

      id = R.id.pricesView;
      ProductPricesView pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimation;
      AppCompatTextView tvDeliveryEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimation == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      ViewMetroLabel tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vendorView;
      ProductListingVendorView vendorView = ViewBindings.findChildViewById(rootView, id);
      if (vendorView == null) {
        break missingId;
      }

      id = R.id.viewProductAddToCart;
      ListingAddToCartView viewProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewProductAddToCart == null) {
        break missingId;
      }

      id = R.id.voucherView;
      ProductListingVoucherCampaignView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      return new ItemProductFastestCheapestOfferBinding((MaterialCardView) rootView, bottomBarrier,
          cvGallery, imageGallery, ivGenius, ivGeniusExclusive, parent, pricesView,
          tvDeliveryEstimation, tvMetroMultiplier, tvName, vendorView, viewProductAddToCart,
          voucherView);
    }
    // This is reached only through break, with id still holding the value assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
