/*
 * Binds a layout of campaign and promotion badges that is inflated straight into a caller's
 * parent, which becomes the binding's root. inflate requires that parent, adds the layout's views
 * to it and hands it to bind. bind looks up nine required views by id in declaration order: two
 * LinearLayoutCompat containers, two AppCompatImageViews, a FlashDealsTimerView and four
 * AppCompatTextViews. Only once all are found does it build the binding; the first missing one
 * ends the search with a NullPointerException naming its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;

public final class IncludeProductListingCampaignBadgesViewBinding implements ViewBinding {
    /**
     * The view this ViewBinding is associated with.
     */
    @NonNull private final View rootView;

    @NonNull public final LinearLayoutCompat campaignBadgeLayout;

    @NonNull public final AppCompatImageView ivDSAInfo;

    @NonNull public final AppCompatImageView ivSafeBuy;

    @NonNull public final LinearLayoutCompat llPromotedBadge;

    @NonNull public final AppCompatTextView tvCampaignBadge;

    @NonNull public final AppCompatTextView tvCampaignBadgeChild;

    @NonNull public final FlashDealsTimerView tvCampaignTimerView;

    @NonNull public final AppCompatTextView tvCommercialBadge;

    @NonNull public final AppCompatTextView tvInnerPromotedBadge;

    private IncludeProductListingCampaignBadgesViewBinding(@NonNull View rootView,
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

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductListingCampaignBadgesViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent is checked even though it is marked @Nullable: inflate attaches the views to
        // it and then binds it as the root, so a null parent would leave nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored; with a non-null parent this overload attaches the inflated
        // views to the parent, which bind reads next.
        inflater.inflate(R.layout.include_product_listing_campaign_badges_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeProductListingCampaignBadgesViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported if it is missing
        int id;
        // For example, if campaignBadgeLayout and ivDSAInfo are found but ivSafeBuy is not, the
        // block exits with id equal to R.id.ivSafeBuy and the six later views are never searched.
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
            // The timer view must match the FlashDealsTimerView type; ViewBindings returns it
            // through a generic type parameter, so a different view type under this id fails with
            // ClassCastException at this assignment.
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

            // All nine lookups succeeded, so every field of the new binding is non-null, matching
            // the @NonNull marks.
            return new IncludeProductListingCampaignBadgesViewBinding(rootView, campaignBadgeLayout,
                ivDSAInfo, ivSafeBuy, llPromotedBadge, tvCampaignBadge, tvCampaignBadgeChild,
                tvCampaignTimerView, tvCommercialBadge, tvInnerPromotedBadge);
        }
        // Reached only through a break; getResourceName converts the stored id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
