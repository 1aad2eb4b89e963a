/*
 * Binds the include_cart_product layout, whose twenty child views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * parent and then calls bind on parent, so the parent becomes the binding's root. bind resolves
 * each of the twenty children by id in a fixed order and either builds the binding or throws,
 * naming the first id that was not found. No cast is applied to the root, so any View can serve as
 * one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.product.CartProductServiceItemView;
import ro.calmero.android.cleancode.cart_new.components.CartLineVouchers;
import ro.calmero.android.cleancode.cart_new.components.GiftViewNew;
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewMetroLabel;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingCampaignBadgesView;

@SuppressWarnings("ALL")
public final class IncludeCartProductBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ProductListingCampaignBadgesView campaignBadgesView;

    @NonNull
    public final CartProductServiceItemView cartServiceItem;

    @NonNull
    public final AppCompatCheckBox cbEnrollBuyback;

    @NonNull
    public final CardView cvConsentAdult;

    @NonNull
    public final GiftViewNew giftsView;

    /**
     * A ConstraintLayout Group: setting its visibility also applies that visibility to every view
     * it references in the layout.
     */
    @NonNull
    public final Group groupBuyback;

    /**
     * Typed Barrier, so whatever view carries R.id.guideline must be a Barrier or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final Barrier guideline;

    @NonNull
    public final AppCompatImageButton ibOptions;

    @NonNull
    public final ViewConsentAdult ivConsentAdult;

    @NonNull
    public final AppCompatImageView ivEnrollBuybackInfo;

    @NonNull
    public final ShapeableImageView ivProductImage;

    @NonNull
    public final AppCompatImageView ivWalletInstallments;

    @NonNull
    public final CartLineVouchers lineVouchersView;

    @NonNull
    public final FrameLayout productImageLayout;

    @NonNull
    public final AppCompatTextView tvDeliveryEstimate;

    @NonNull
    public final ViewMetroLabel tvMetroMultiplier;

    @NonNull
    public final AppCompatTextView tvProductError;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvVendorName;

    @NonNull
    public final AppCompatTextView tvWalletInstallments;

    /**
     * Private: instances come only from bind, which passes a value for every argument only after
     * checking each child lookup for null.
     */
    private IncludeCartProductBinding(@NonNull View rootView,
            @NonNull ProductListingCampaignBadgesView campaignBadgesView,
            @NonNull CartProductServiceItemView cartServiceItem,
            @NonNull AppCompatCheckBox cbEnrollBuyback, @NonNull CardView cvConsentAdult,
            @NonNull GiftViewNew giftsView, @NonNull Group groupBuyback,
            @NonNull Barrier guideline, @NonNull AppCompatImageButton ibOptions,
            @NonNull ViewConsentAdult ivConsentAdult, @NonNull AppCompatImageView ivEnrollBuybackInfo,
            @NonNull ShapeableImageView ivProductImage, @NonNull AppCompatImageView ivWalletInstallments,
            @NonNull CartLineVouchers lineVouchersView, @NonNull FrameLayout productImageLayout,
            @NonNull AppCompatTextView tvDeliveryEstimate,
            @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvProductError,
            @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvVendorName,
            @NonNull AppCompatTextView tvWalletInstallments) {
        this.rootView = rootView;
        this.campaignBadgesView = campaignBadgesView;
        this.cartServiceItem = cartServiceItem;
        this.cbEnrollBuyback = cbEnrollBuyback;
        this.cvConsentAdult = cvConsentAdult;
        this.giftsView = giftsView;
        this.groupBuyback = groupBuyback;
        this.guideline = guideline;
        this.ibOptions = ibOptions;
        this.ivConsentAdult = ivConsentAdult;
        this.ivEnrollBuybackInfo = ivEnrollBuybackInfo;
        this.ivProductImage = ivProductImage;
        this.ivWalletInstallments = ivWalletInstallments;
        this.lineVouchersView = lineVouchersView;
        this.productImageLayout = productImageLayout;
        this.tvDeliveryEstimate = tvDeliveryEstimate;
        this.tvMetroMultiplier = tvMetroMultiplier;
        this.tvProductError = tvProductError;
        this.tvProductName = tvProductName;
        this.tvVendorName = tvVendorName;
        this.tvWalletInstallments = tvWalletInstallments;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload, because the layout's views are always added into parent; a parent
     * is therefore required, and the result cannot exist apart from it.
     */
    @NonNull
    public static IncludeCartProductBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit check, because @NonNull is not enforced at run time; a null parent fails
        // here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent whenever parent is non-null, so the children
        // are added to parent and the call returns parent itself, which is why the return value is
        // ignored.
        inflater.inflate(R.layout.include_cart_product, parent);
        // bind receives parent, so the lookups run over all of parent's children, not only the
        // ones just inflated.
        return bind(parent);
    }

    @NonNull
    public static IncludeCartProductBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Twenty lookups in alphabetical order of id name; the first null ends the block, and the
        // ids after it are not checked.
        missingId: {
            id = R.id.campaignBadgesView;
            // The generic result is cast to the declared type at the assignment, so a view of the
            // wrong type under an id throws ClassCastException instead of taking the missing-id
            // path.
            ProductListingCampaignBadgesView campaignBadgesView = ViewBindings.findChildViewById(rootView, id);
            if (campaignBadgesView == null) {
                break missingId;
            }

            id = R.id.cartServiceItem;
            CartProductServiceItemView cartServiceItem = ViewBindings.findChildViewById(rootView, id);
            if (cartServiceItem == null) {
                break missingId;
            }

            id = R.id.cbEnrollBuyback;
            AppCompatCheckBox cbEnrollBuyback = ViewBindings.findChildViewById(rootView, id);
            if (cbEnrollBuyback == null) {
                break missingId;
            }

            id = R.id.cvConsentAdult;
            CardView cvConsentAdult = ViewBindings.findChildViewById(rootView, id);
            if (cvConsentAdult == null) {
                break missingId;
            }

            id = R.id.giftsView;
            GiftViewNew giftsView = ViewBindings.findChildViewById(rootView, id);
            if (giftsView == null) {
                break missingId;
            }

            id = R.id.groupBuyback;
            // Group and Barrier are looked up like any other view, so they too must carry their
            // ids inside parent for the binding to be built.
            Group groupBuyback = ViewBindings.findChildViewById(rootView, id);
            if (groupBuyback == null) {
                break missingId;
            }

            id = R.id.guideline;
            Barrier guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ibOptions;
            AppCompatImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
            if (ibOptions == null) {
                break missingId;
            }

            id = R.id.ivConsentAdult;
            ViewConsentAdult ivConsentAdult = ViewBindings.findChildViewById(rootView, id);
            if (ivConsentAdult == null) {
                break missingId;
            }

            id = R.id.ivEnrollBuybackInfo;
            AppCompatImageView ivEnrollBuybackInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivEnrollBuybackInfo == null) {
                break missingId;
            }

            id = R.id.ivProductImage;
            ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.ivWalletInstallments;
            AppCompatImageView ivWalletInstallments = ViewBindings.findChildViewById(rootView, id);
            if (ivWalletInstallments == null) {
                break missingId;
            }

            id = R.id.lineVouchersView;
            CartLineVouchers lineVouchersView = ViewBindings.findChildViewById(rootView, id);
            if (lineVouchersView == null) {
                break missingId;
            }

            id = R.id.productImageLayout;
            FrameLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (productImageLayout == null) {
                break missingId;
            }

            id = R.id.tvDeliveryEstimate;
            AppCompatTextView tvDeliveryEstimate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryEstimate == null) {
                break missingId;
            }

            id = R.id.tvMetroMultiplier;
            ViewMetroLabel tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
            if (tvMetroMultiplier == null) {
                break missingId;
            }

            id = R.id.tvProductError;
            AppCompatTextView tvProductError = ViewBindings.findChildViewById(rootView, id);
            if (tvProductError == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvVendorName;
            AppCompatTextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
            if (tvVendorName == null) {
                break missingId;
            }

            id = R.id.tvWalletInstallments;
            AppCompatTextView tvWalletInstallments = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletInstallments == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null; rootView is stored as given,
            // with no cast.
            return new IncludeCartProductBinding(rootView, campaignBadgesView, cartServiceItem,
                    cbEnrollBuyback, cvConsentAdult, giftsView, groupBuyback, guideline, ibOptions,
                    ivConsentAdult, ivEnrollBuybackInfo, ivProductImage, ivWalletInstallments,
                    lineVouchersView, productImageLayout, tvDeliveryEstimate, tvMetroMultiplier,
                    tvProductError, tvProductName, tvVendorName, tvWalletInstallments);
        }
        // id is the first id that was not found. For example, if everything up to lineVouchersView
        // is present but productImageLayout is missing, the message names R.id.productImageLayout,
        // and the six ids after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the package:type/name string that
        // getResourceName returns for the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
