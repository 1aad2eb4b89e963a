/*
 * Binds a fashion product gallery layout whose root is a ConstraintLayout holding two campaign
 * badge views, a pager indicator, a frame, an icon RecyclerView and two text views. Unlike the
 * bindings that inflate into a parent, inflate here builds a standalone root, may add it to a
 * parent, and then binds that root, so getRoot returns the layout's own ConstraintLayout. bind
 * checks seven ids in a fixed order and throws a NullPointerException naming the first one that is
 * missing. Only after all seven are found does it cast the root to ConstraintLayout and build the
 * binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.FashionCampaignBadgeView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IncludeProductListingIconGalleryNewFashionBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns this
     * narrower type, so callers get a ConstraintLayout without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FashionCampaignBadgeView customCampaignBadge;

    /**
     * Shares the type FashionCampaignBadgeView with customCampaignBadge; the two are told apart
     * only by their ids.
     */
    @NonNull
    public final FashionCampaignBadgeView customCampaignBadgeCommercial;

    @NonNull
    public final ScrollingPagerIndicator customScrollingIndicatorProductIcon;

    /**
     * Kept as its own field beside customScrollingIndicatorProductIcon; bind finds each one by its
     * own id under the root, so it assumes nothing about how they are nested.
     */
    @NonNull
    public final FrameLayout flPagerIndicator;

    @NonNull
    public final RecyclerView rvItemBigIcons;

    @NonNull
    public final AppCompatTextView tvCampaignView;

    @NonNull
    public final FontTextView tvMetroMultiplier;

    private IncludeProductListingIconGalleryNewFashionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FashionCampaignBadgeView customCampaignBadge,
            @NonNull FashionCampaignBadgeView customCampaignBadgeCommercial,
            @NonNull ScrollingPagerIndicator customScrollingIndicatorProductIcon,
            @NonNull FrameLayout flPagerIndicator, @NonNull RecyclerView rvItemBigIcons,
            @NonNull AppCompatTextView tvCampaignView, @NonNull FontTextView tvMetroMultiplier) {
        this.rootView = rootView;
        this.customCampaignBadge = customCampaignBadge;
        this.customCampaignBadgeCommercial = customCampaignBadgeCommercial;
        this.customScrollingIndicatorProductIcon = customScrollingIndicatorProductIcon;
        this.flPagerIndicator = flPagerIndicator;
        this.rvItemBigIcons = rvItemBigIcons;
        this.tvCampaignView = tvCampaignView;
        this.tvMetroMultiplier = tvMetroMultiplier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the returned root is detached and gets no layout params from
     * a container; the caller must add it somewhere.
     */
    @NonNull
    public static IncludeProductListingIconGalleryNewFashionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeProductListingIconGalleryNewFashionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, when parent is non-null, without adding the root, so the returned view
        // is always the layout's own root.
        View root = inflater.inflate(R.layout.include_product_listing_icon_gallery_new_fashion, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return IncludeProductListingIconGalleryNewFashionBinding.bind(root);
    }

    @NonNull
    public static IncludeProductListingIconGalleryNewFashionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block, skips the return, and falls through
        // to the error path, with id still set to the id that failed.
        missingId: {
            id = R.id.customCampaignBadge;
            FashionCampaignBadgeView customCampaignBadge = ViewBindings.findChildViewById(rootView, id);
            if (customCampaignBadge == null) {
                break missingId;
            }

            id = R.id.customCampaignBadgeCommercial;
            FashionCampaignBadgeView customCampaignBadgeCommercial = ViewBindings.findChildViewById(rootView, id);
            if (customCampaignBadgeCommercial == null) {
                break missingId;
            }

            id = R.id.customScrollingIndicatorProductIcon;
            ScrollingPagerIndicator customScrollingIndicatorProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (customScrollingIndicatorProductIcon == null) {
                break missingId;
            }

            id = R.id.flPagerIndicator;
            FrameLayout flPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flPagerIndicator == null) {
                break missingId;
            }

            id = R.id.rvItemBigIcons;
            RecyclerView rvItemBigIcons = ViewBindings.findChildViewById(rootView, id);
            if (rvItemBigIcons == null) {
                break missingId;
            }

            // tvCampaignView is an AppCompatTextView while tvMetroMultiplier is a FontTextView;
            // each lookup casts to its declared type, so a view of the wrong class throws
            // ClassCastException.
            id = R.id.tvCampaignView;
            AppCompatTextView tvCampaignView = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignView == null) {
                break missingId;
            }

            id = R.id.tvMetroMultiplier;
            FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (tvMetroMultiplier == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, so a root of another type that
            // contains all the ids passes every check and then throws ClassCastException here.
            return new IncludeProductListingIconGalleryNewFashionBinding((ConstraintLayout) rootView, customCampaignBadge, customCampaignBadgeCommercial, customScrollingIndicatorProductIcon, flPagerIndicator, rvItemBigIcons, tvCampaignView, tvMetroMultiplier);
        }
        // For example, if customCampaignBadge is found but customCampaignBadgeCommercial is not,
        // id holds R.id.customCampaignBadgeCommercial and the message gives its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
