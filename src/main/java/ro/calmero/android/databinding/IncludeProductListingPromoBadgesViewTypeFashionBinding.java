/*
 * Binds one promo campaign text view from a fashion-styled promo badge layout that is inflated
 * straight into a caller's parent, which stays the binding root. It exposes the same
 * tvPromoCampaign field as IncludeProductListingPromoBadgesViewBinding but inflates a different
 * layout resource. bind fails with a NullPointerException naming the id when the view is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingPromoBadgesViewTypeFashionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvPromoCampaign;

    private IncludeProductListingPromoBadgesViewTypeFashionBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvPromoCampaign) {
        this.rootView = rootView;
        this.tvPromoCampaign = tvPromoCampaign;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductListingPromoBadgesViewTypeFashionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws before inflating, so a null parent leaves nothing half-built; @NonNull alone does
        // not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views to parent; nothing from the layout is returned, and only parent
        // is bound next.
        inflater.inflate(R.layout.include_product_listing_promo_badges_view_type_fashion, parent);
        return IncludeProductListingPromoBadgesViewTypeFashionBinding.bind(parent);
    }

    @NonNull
    public static IncludeProductListingPromoBadgesViewTypeFashionBinding bind(
            @NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvPromoCampaign;
            AppCompatTextView tvPromoCampaign = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCampaign == null) {
                break missingId;
            }

            // Reached only when the view was found; rootView is stored as given, so after inflate
            // it is the caller's parent.
            return new IncludeProductListingPromoBadgesViewTypeFashionBinding(rootView, tvPromoCampaign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
