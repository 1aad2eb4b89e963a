/*
 * Holds typed references to the fifteen required child views of the main recommendation-gallery
 * product card, including its name, prices, rating, vendor, badges and favorite button. Unlike the
 * other two bindings in this package, this layout is always inflated straight into a caller's
 * parent, and that parent becomes the binding's root. bind then looks up every child by id inside
 * that root, in a fixed order, and throws on the first id it cannot find. The card container is
 * found as a descendant rather than being the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductRecommendationGalleryTypeMainBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent was passed to inflate, or whatever
     * view was handed to bind.
     */
    @NonNull
    private final View rootView;

    /**
     * A Barrier from the constraint layout library carries no content of its own, yet bind still
     * requires it, so a layout without it fails to bind.
     */
    @NonNull
    public final Barrier barrierRatingAndOptions;

    @NonNull
    public final CardView cvItemListingGridProductContainer;

    @NonNull
    public final CheckableImageButton ibRecommendationsFavorite;

    @NonNull
    public final FontTextView itemProductListingAvailability;

    @NonNull
    public final DiscountGiftBadgesView itemProductListingBadgeDiscount;

    @NonNull
    public final ProductIconView itemProductListingIcon;

    @NonNull
    public final FontTextView itemProductListingIncentivePromo;

    @NonNull
    public final FontTextView itemProductListingName;

    @NonNull
    public final FontTextView itemProductListingOptionsLabel;

    @NonNull
    public final FontTextView itemProductListingPriceCurrent;

    @NonNull
    public final FontTextView itemProductListingPriceInitial;

    @NonNull
    public final FontTextView itemProductListingRatersNumber;

    @NonNull
    public final RatingBar itemProductListingRatingValue;

    @NonNull
    public final FontTextView itemProductListingVendor;

    @NonNull
    public final FontTextView tvMetroMultiplier;

    /**
     * Only bind calls this, and only after each argument has been found non-null.
     */
    private ItemProductRecommendationGalleryTypeMainBinding(@NonNull View rootView, @NonNull Barrier barrierRatingAndOptions,
                                                            @NonNull CardView cvItemListingGridProductContainer,
                                                            @NonNull CheckableImageButton ibRecommendationsFavorite,
                                                            @NonNull FontTextView itemProductListingAvailability,
                                                            @NonNull DiscountGiftBadgesView itemProductListingBadgeDiscount,
                                                            @NonNull ProductIconView itemProductListingIcon,
                                                            @NonNull FontTextView itemProductListingIncentivePromo,
                                                            @NonNull FontTextView itemProductListingName,
                                                            @NonNull FontTextView itemProductListingOptionsLabel,
                                                            @NonNull FontTextView itemProductListingPriceCurrent,
                                                            @NonNull FontTextView itemProductListingPriceInitial,
                                                            @NonNull FontTextView itemProductListingRatersNumber,
                                                            @NonNull RatingBar itemProductListingRatingValue,
                                                            @NonNull FontTextView itemProductListingVendor,
                                                            @NonNull FontTextView tvMetroMultiplier) {
        this.rootView = rootView;
        this.barrierRatingAndOptions = barrierRatingAndOptions;
        this.cvItemListingGridProductContainer = cvItemListingGridProductContainer;
        this.ibRecommendationsFavorite = ibRecommendationsFavorite;
        this.itemProductListingAvailability = itemProductListingAvailability;
        this.itemProductListingBadgeDiscount = itemProductListingBadgeDiscount;
        this.itemProductListingIcon = itemProductListingIcon;
        this.itemProductListingIncentivePromo = itemProductListingIncentivePromo;
        this.itemProductListingName = itemProductListingName;
        this.itemProductListingOptionsLabel = itemProductListingOptionsLabel;
        this.itemProductListingPriceCurrent = itemProductListingPriceCurrent;
        this.itemProductListingPriceInitial = itemProductListingPriceInitial;
        this.itemProductListingRatersNumber = itemProductListingRatersNumber;
        this.itemProductListingRatingValue = itemProductListingRatingValue;
        this.itemProductListingVendor = itemProductListingVendor;
        this.tvMetroMultiplier = tvMetroMultiplier;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent or with an attach flag, so the layout is always
     * attached to the parent given here.
     */
    @NonNull
    public static ItemProductRecommendationGalleryTypeMainBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @NonNull ViewGroup parent) {
        // @NonNull alone does not stop a null at runtime. This check fails early with the message
        // "parent" instead of later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the new content to parent and
        // returns parent, so its return value is not needed here.
        inflater.inflate(R.layout.item_product_recommendation_gallery_type_main, parent);
        // bind searches the whole parent, and the binding's root is the parent itself, not the top
        // view of the inflated layout.
        return bind(parent);
    }

    @NonNull
    public static ItemProductRecommendationGalleryTypeMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            // Each lookup reassigns id before searching, so after a break id holds exactly the id
            // that was not found. The lookups follow the constructor's argument order.
            id = R.id.barrier_rating_and_options;
            Barrier barrierRatingAndOptions = rootView.findViewById(id);
            if (barrierRatingAndOptions == null) {
                break missingId;
            }

            // Unlike the home history item, the card here is a descendant found by id and is not
            // the root.
            id = hu.emag.android.R.id.cv_item_listing_grid_product_container;
            CardView cvItemListingGridProductContainer = rootView.findViewById(id);
            if (cvItemListingGridProductContainer == null) {
                break missingId;
            }

            // findViewById's generic result is cast on assignment. A view of another class under
            // this id therefore throws ClassCastException instead of taking the missing-view path.
            id = hu.emag.android.R.id.ibRecommendationsFavorite;
            CheckableImageButton ibRecommendationsFavorite = rootView.findViewById(id);
            if (ibRecommendationsFavorite == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_availability;
            FontTextView itemProductListingAvailability = rootView.findViewById(id);
            if (itemProductListingAvailability == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_badge_discount;
            DiscountGiftBadgesView itemProductListingBadgeDiscount = rootView.findViewById(id);
            if (itemProductListingBadgeDiscount == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_icon;
            ProductIconView itemProductListingIcon = rootView.findViewById(id);
            if (itemProductListingIcon == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_incentive_promo;
            FontTextView itemProductListingIncentivePromo = rootView.findViewById(id);
            if (itemProductListingIncentivePromo == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_name;
            FontTextView itemProductListingName = rootView.findViewById(id);
            if (itemProductListingName == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_options_label;
            FontTextView itemProductListingOptionsLabel = rootView.findViewById(id);
            if (itemProductListingOptionsLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_price_current;
            FontTextView itemProductListingPriceCurrent = rootView.findViewById(id);
            if (itemProductListingPriceCurrent == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_price_initial;
            FontTextView itemProductListingPriceInitial = rootView.findViewById(id);
            if (itemProductListingPriceInitial == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_raters_number;
            FontTextView itemProductListingRatersNumber = rootView.findViewById(id);
            if (itemProductListingRatersNumber == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_rating_value;
            RatingBar itemProductListingRatingValue = rootView.findViewById(id);
            if (itemProductListingRatingValue == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.item_product_listing_vendor;
            FontTextView itemProductListingVendor = rootView.findViewById(id);
            if (itemProductListingVendor == null) {
                break missingId;
            }

            // This is the last lookup, so a missing tv_metro_multiplier is reported only when
            // every earlier view was found.
            id = hu.emag.android.R.id.tv_metro_multiplier;
            FontTextView tvMetroMultiplier = rootView.findViewById(id);
            if (tvMetroMultiplier == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. rootView is passed without
            // a cast, so any View subclass can serve as root.
            return new ItemProductRecommendationGalleryTypeMainBinding(rootView, barrierRatingAndOptions,
                    cvItemListingGridProductContainer, ibRecommendationsFavorite, itemProductListingAvailability,
                    itemProductListingBadgeDiscount, itemProductListingIcon, itemProductListingIncentivePromo,
                    itemProductListingName, itemProductListingOptionsLabel, itemProductListingPriceCurrent,
                    itemProductListingPriceInitial, itemProductListingRatersNumber, itemProductListingRatingValue,
                    itemProductListingVendor, tvMetroMultiplier);
        }
        // For example, if item_product_listing_vendor is absent, the thirteen lookups before it
        // succeed, id holds the vendor id, and the message ends with that view's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a handler catching only other exception types
        // will not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
