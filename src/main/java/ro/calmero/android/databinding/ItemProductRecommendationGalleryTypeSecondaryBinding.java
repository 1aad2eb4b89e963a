/*
 * Binds the secondary recommendation-gallery product item. Its root is itself a
 * RecommendationGalleryTypeSecondaryProductView, and it holds one required ProductIconView.
 * inflate builds the layout, attaches it by hand only when asked, and passes the root to bind.
 * bind finds the icon by id and then casts the root, throwing with the icon's resource name if the
 * icon is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations.presentation.gallery.RecommendationGalleryTypeSecondaryProductView;
import ro.calmero.android.views.ProductIconView;

public final class ItemProductRecommendationGalleryTypeSecondaryBinding implements ViewBinding {
    @NonNull
    private final RecommendationGalleryTypeSecondaryProductView rootView;

    @NonNull
    public final ProductIconView customRecommendationGalleryTypeSecondaryProduct;

    private ItemProductRecommendationGalleryTypeSecondaryBinding(
            @NonNull RecommendationGalleryTypeSecondaryProductView rootView,
            @NonNull ProductIconView customRecommendationGalleryTypeSecondaryProduct) {
        this.rootView = rootView;
        this.customRecommendationGalleryTypeSecondaryProduct = customRecommendationGalleryTypeSecondaryProduct;
    }

    @Override
    @NonNull
    public RecommendationGalleryTypeSecondaryProductView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductRecommendationGalleryTypeSecondaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and gets no layout params from a container,
        // so the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductRecommendationGalleryTypeSecondaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens below, so bind receives
        // the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_product_recommendation_gallery_type_secondary, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductRecommendationGalleryTypeSecondaryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            // This is the only lookup, so when it fails the error always names
            // custom_recommendation_gallery_type_secondary_product.
            id = R.id.custom_recommendation_gallery_type_secondary_product;
            ProductIconView customRecommendationGalleryTypeSecondaryProduct = rootView.findViewById(id);
            if (customRecommendationGalleryTypeSecondaryProduct == null) {
                break missingId;
            }

            // The root cast comes only after the icon is found. A wrong root type throws
            // ClassCastException, while a missing icon takes the NullPointerException path below.
            return new ItemProductRecommendationGalleryTypeSecondaryBinding(
                    (RecommendationGalleryTypeSecondaryProductView) rootView,
                    customRecommendationGalleryTypeSecondaryProduct);
        }
        // id still holds the icon's id, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
