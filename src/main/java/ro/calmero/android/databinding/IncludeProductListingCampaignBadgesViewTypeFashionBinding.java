/*
 * Binds the nine badge views of a campaign badge layout that is inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding root. inflate adds the layout's
 * views to the parent and then passes the parent to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when all of them are present. The first id that
 * cannot be found ends the lookup and is reported by name in a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;

/**
 * Instances come only from bind or inflate, since the constructor is private; every field is final
 * and set once, so a binding keeps pointing at the same views for its whole life.
 */
public final class IncludeProductListingCampaignBadgesViewTypeFashionBinding implements ViewBinding {
    /**
     * The view that was passed to bind; when the binding is created through inflate, this is the
     * caller's parent container, not a view built from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayoutCompat campaignBadgeLayout;

    @NonNull
    public final AppCompatImageView ivDSAInfo;

    @NonNull
    public final AppCompatImageView ivSafeBuy;

    @NonNull
    public final LinearLayoutCompat llPromotedBadge;

    @NonNull
    public final AppCompatTextView tvCampaignBadge;

    @NonNull
    public final AppCompatTextView tvCampaignBadgeChild;

    @NonNull
    public final FlashDealsTimerView tvCampaignTimerView;

    @NonNull
    public final AppCompatTextView tvCommercialBadge;

    @NonNull
    public final AppCompatTextView tvInnerPromotedBadge;

    private IncludeProductListingCampaignBadgesViewTypeFashionBinding(@NonNull View rootView,
            @NonNull LinearLayoutCompat campaignBadgeLayout, @NonNull AppCompatImageView ivDSAInfo,
            @NonNull AppCompatImageView ivSafeBuy, @NonNull LinearLayoutCompat llPromotedBadge,
            @NonNull AppCompatTextView tvCampaignBadge, @NonNull AppCompatTextView tvCampaignBadgeChild,
            @NonNull FlashDealsTimerView tvCampaignTimerView, @NonNull AppCompatTextView tvCommercialBadge,
            @NonNull AppCompatTextView tvInnerPromotedBadge) {
        this.rootView = rootView;
        this.campaignBadgeLayout = campaignBadgeLayout;
        this.ivDSAInfo = ivDSAInfo;
        this.ivSafeBuy = ivSafeBuy;
        this.llPromotedBadge = llPromotedBadge;
        this.tvCampaignBadge = tvCampaignBadge;
        this.tvCampaignBadgeChild = tvCampaignBadgeChild;
        this.tvCampaignTimerView = tvCampaignTimerView;
        this.tvCommercialBadge = tvCommercialBadge;
        this.tvInnerPromotedBadge = tvInnerPromotedBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: parent must be non-null. It is also returned as the binding root, so getRoot
     * gives back the caller's container, and any views already in it stay there beside the new
     * badges.
     */
    @NonNull
    public static IncludeProductListingCampaignBadgesViewTypeFashionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotations are not checked at run time, so this explicit check fails fast
        // with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the new views to parent, which is why
        // its result is ignored and parent is bound instead.
        inflater.inflate(R.layout.include_product_listing_campaign_badges_view_type_fashion, parent);
        return IncludeProductListingCampaignBadgesViewTypeFashionBinding.bind(parent);
    }

    @NonNull
    public static IncludeProductListingCampaignBadgesViewTypeFashionBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, landing on
        // the error path; the lookup order decides which id is reported when several views are
        // missing.
        missingId: {
            id = R.id.campaignBadgeLayout;
            LinearLayoutCompat campaignBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaignBadgeLayout == null) {
                break missingId;
            }

            id = R.id.ivDSAInfo;
            AppCompatImageView ivDSAInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivDSAInfo == null) {
                break missingId;
            }

            id = R.id.ivSafeBuy;
            AppCompatImageView ivSafeBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivSafeBuy == null) {
                break missingId;
            }

            id = R.id.llPromotedBadge;
            LinearLayoutCompat llPromotedBadge = ViewBindings.findChildViewById(rootView, id);
            if (llPromotedBadge == null) {
                break missingId;
            }

            id = R.id.tvCampaignBadge;
            AppCompatTextView tvCampaignBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignBadge == null) {
                break missingId;
            }

            id = R.id.tvCampaignBadgeChild;
            AppCompatTextView tvCampaignBadgeChild = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignBadgeChild == null) {
                break missingId;
            }

            id = R.id.tvCampaignTimerView;
            // findChildViewById is generic and the result is cast to the declared type here, so a
            // view with this id but of another class throws ClassCastException rather than the
            // missing-view error.
            FlashDealsTimerView tvCampaignTimerView = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignTimerView == null) {
                break missingId;
            }

            id = R.id.tvCommercialBadge;
            AppCompatTextView tvCommercialBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvCommercialBadge == null) {
                break missingId;
            }

            id = R.id.tvInnerPromotedBadge;
            AppCompatTextView tvInnerPromotedBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerPromotedBadge == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, so every field of the new
            // binding is set.
            return new IncludeProductListingCampaignBadgesViewTypeFashionBinding(rootView, campaignBadgeLayout, ivDSAInfo, ivSafeBuy, llPromotedBadge, tvCampaignBadge, tvCampaignBadgeChild, tvCampaignTimerView, tvCommercialBadge, tvInnerPromotedBadge);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // campaignBadgeLayout and ivDSAInfo are found but ivSafeBuy is not, id still holds
        // R.id.ivSafeBuy, and the message ends with the "package:id/ivSafeBuy" form of that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
