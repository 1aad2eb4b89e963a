/*
 * Binds the item_recommendations_product_list layout: a FrameLayout root with two card views, a
 * favourite toggle, a discount badge, an out-of-stock image, a product icon, an availability
 * progress bar, a rating bar, and price, name, promo and add-to-cart texts. The static inflate
 * overloads build the view tree and hand it to bind. bind looks up fifteen children by id one at a
 * time and builds the binding only when every lookup succeeds. The first absent id stops the
 * search and becomes the message of a NullPointerException, so a layout that drops or renames any
 * listed view fails on its first bind.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView;
import ro.calmero.android.cleancode.ui.AddToCartTextView;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.views.ProductIconView;

/**
 * Each public field is final and set once by the constructor, so a binding always refers to the
 * views of the single tree it was bound to.
 */
public final class ItemRecommendationsProductListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvGallery;

    @NonNull
    public final CardView cvItemRecommendationProduct;

    @NonNull
    public final CheckableImageButton ibRecommendationsFavorite;

    @NonNull
    public final DiscountGiftBadgesView itemRecommendationDiscountBadge;

    @NonNull
    public final ImageView ivProductOutOfStock;

    @NonNull
    public final ProductIconView ivRecommendationProductIcon;

    @NonNull
    public final ProgressBar pbAvailabilityProgress;

    @NonNull
    public final RatingBar rbRecommendationProduct;

    /**
     * Required like the others: removing this view from the layout makes bind throw, even if
     * nothing reads the field.
     */
    @NonNull
    public final AppCompatTextView tvHiddenCartMatcher;

    @NonNull
    public final AppCompatTextView tvMetroMultiplier;

    @NonNull
    public final AddToCartTextView tvRecommendationAddToCart;

    @NonNull
    public final AppCompatTextView tvRecommendationIncentivePromo;

    @NonNull
    public final AppCompatTextView tvRecommendationProductCurrentPrice;

    @NonNull
    public final AppCompatTextView tvRecommendationProductInitialPrice;

    @NonNull
    public final AppCompatTextView tvRecommendationProductName;

    /**
     * The constructor is private, so the only way in is bind, after all fifteen lookups have
     * returned non-null views.
     */
    private ItemRecommendationsProductListBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvGallery, @NonNull CardView cvItemRecommendationProduct,
            @NonNull CheckableImageButton ibRecommendationsFavorite,
            @NonNull DiscountGiftBadgesView itemRecommendationDiscountBadge,
            @NonNull ImageView ivProductOutOfStock,
            @NonNull ProductIconView ivRecommendationProductIcon,
            @NonNull ProgressBar pbAvailabilityProgress, @NonNull RatingBar rbRecommendationProduct,
            @NonNull AppCompatTextView tvHiddenCartMatcher,
            @NonNull AppCompatTextView tvMetroMultiplier,
            @NonNull AddToCartTextView tvRecommendationAddToCart,
            @NonNull AppCompatTextView tvRecommendationIncentivePromo,
            @NonNull AppCompatTextView tvRecommendationProductCurrentPrice,
            @NonNull AppCompatTextView tvRecommendationProductInitialPrice,
            @NonNull AppCompatTextView tvRecommendationProductName) {
        this.rootView = rootView;
        this.cvGallery = cvGallery;
        this.cvItemRecommendationProduct = cvItemRecommendationProduct;
        this.ibRecommendationsFavorite = ibRecommendationsFavorite;
        this.itemRecommendationDiscountBadge = itemRecommendationDiscountBadge;
        this.ivProductOutOfStock = ivProductOutOfStock;
        this.ivRecommendationProductIcon = ivRecommendationProductIcon;
        this.pbAvailabilityProgress = pbAvailabilityProgress;
        this.rbRecommendationProduct = rbRecommendationProduct;
        this.tvHiddenCartMatcher = tvHiddenCartMatcher;
        this.tvMetroMultiplier = tvMetroMultiplier;
        this.tvRecommendationAddToCart = tvRecommendationAddToCart;
        this.tvRecommendationIncentivePromo = tvRecommendationIncentivePromo;
        this.tvRecommendationProductCurrentPrice = tvRecommendationProductCurrentPrice;
        this.tvRecommendationProductInitialPrice = tvRecommendationProductInitialPrice;
        this.tvRecommendationProductName = tvRecommendationProductName;
    }

    /**
     * Returns the FrameLayout that was passed to bind; when called through inflate, that is the
     * newly inflated layout root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: no parent layout params are applied and nothing is attached.
     */
    @NonNull
    public static ItemRecommendationsProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's own attach is always off, and attaching happens through addView. This way
     * bind receives the layout's root rather than the parent that an attaching inflate would
     * return. With attachToParent true, a null parent throws at addView.
     */
    @NonNull
    public static ItemRecommendationsProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsProductListBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // All fifteen lookups share this block. Any break lands after it, and the return below
        // runs only when none broke.
        missingId: {
            id = R.id.cvGallery;
            CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
            if (cvGallery == null) {
                break missingId;
            }

            id = R.id.cvItemRecommendationProduct;
            CardView cvItemRecommendationProduct = ViewBindings.findChildViewById(rootView, id);
            if (cvItemRecommendationProduct == null) {
                break missingId;
            }

            id = R.id.ibRecommendationsFavorite;
            CheckableImageButton ibRecommendationsFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ibRecommendationsFavorite == null) {
                break missingId;
            }

            id = R.id.itemRecommendationDiscountBadge;
            DiscountGiftBadgesView itemRecommendationDiscountBadge = ViewBindings.findChildViewById(rootView, id);
            if (itemRecommendationDiscountBadge == null) {
                break missingId;
            }

            // For example, if the layout lacks ivProductOutOfStock, the four lookups before it
            // succeed and this one breaks. The message then ends with id/ivProductOutOfStock, and
            // later views are never searched.
            id = R.id.ivProductOutOfStock;
            ImageView ivProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (ivProductOutOfStock == null) {
                break missingId;
            }

            id = R.id.ivRecommendationProductIcon;
            ProductIconView ivRecommendationProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendationProductIcon == null) {
                break missingId;
            }

            // The progress bar and rating bar are plain platform widgets, found the same way as
            // the custom views; none of the fifteen is optional.
            id = R.id.pbAvailabilityProgress;
            ProgressBar pbAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbAvailabilityProgress == null) {
                break missingId;
            }

            id = R.id.rbRecommendationProduct;
            RatingBar rbRecommendationProduct = ViewBindings.findChildViewById(rootView, id);
            if (rbRecommendationProduct == null) {
                break missingId;
            }

            id = R.id.tvHiddenCartMatcher;
            AppCompatTextView tvHiddenCartMatcher = ViewBindings.findChildViewById(rootView, id);
            if (tvHiddenCartMatcher == null) {
                break missingId;
            }

            id = R.id.tvMetroMultiplier;
            AppCompatTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (tvMetroMultiplier == null) {
                break missingId;
            }

            // findChildViewById returns its result through an unchecked generic cast. If a view of
            // another type has this id, the ClassCastException is raised at this assignment, not
            // inside the lookup.
            id = R.id.tvRecommendationAddToCart;
            AddToCartTextView tvRecommendationAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationAddToCart == null) {
                break missingId;
            }

            id = R.id.tvRecommendationIncentivePromo;
            AppCompatTextView tvRecommendationIncentivePromo = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationIncentivePromo == null) {
                break missingId;
            }

            id = R.id.tvRecommendationProductCurrentPrice;
            AppCompatTextView tvRecommendationProductCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationProductCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvRecommendationProductInitialPrice;
            AppCompatTextView tvRecommendationProductInitialPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationProductInitialPrice == null) {
                break missingId;
            }

            id = R.id.tvRecommendationProductName;
            AppCompatTextView tvRecommendationProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationProductName == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all lookups pass, so a wrong root type is
            // reported as a ClassCastException, not as a missing view.
            return new ItemRecommendationsProductListBinding((FrameLayout) rootView, cvGallery,
                    cvItemRecommendationProduct, ibRecommendationsFavorite,
                    itemRecommendationDiscountBadge, ivProductOutOfStock,
                    ivRecommendationProductIcon, pbAvailabilityProgress, rbRecommendationProduct,
                    tvHiddenCartMatcher, tvMetroMultiplier, tvRecommendationAddToCart,
                    tvRecommendationIncentivePromo, tvRecommendationProductCurrentPrice,
                    tvRecommendationProductInitialPrice, tvRecommendationProductName);
        }
        // Converts the int id into its package:type/entry name, so the failure names a layout id
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
