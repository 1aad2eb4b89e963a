/*
 * Wraps the item_recommendations_gallery_line layout, whose root is a
 * HorizontalProductsGalleryTypeView with no children that need lookup. Both inflate overloads hand
 * the inflated root to bind, which null-checks and casts it. viewRecommendationGalleryLine and
 * getRoot then return the same object, so either can be used to configure the gallery.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations.presentation.gallery.HorizontalProductsGalleryTypeView;

public final class ItemRecommendationsGalleryLineBinding implements ViewBinding {
    @NonNull
    private final HorizontalProductsGalleryTypeView rootView;

    @NonNull
    public final HorizontalProductsGalleryTypeView viewRecommendationGalleryLine;

    private ItemRecommendationsGalleryLineBinding(
            @NonNull HorizontalProductsGalleryTypeView rootView,
            @NonNull HorizontalProductsGalleryTypeView viewRecommendationGalleryLine) {
        this.rootView = rootView;
        this.viewRecommendationGalleryLine = viewRecommendationGalleryLine;
    }

    @Override
    @NonNull
    public HorizontalProductsGalleryTypeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsGalleryLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsGalleryLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the gallery view itself rather than the parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommendations_gallery_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsGalleryLineBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type fails here with ClassCastException.
        HorizontalProductsGalleryTypeView viewRecommendationGalleryLine = (HorizontalProductsGalleryTypeView) rootView;

        return new ItemRecommendationsGalleryLineBinding(
                (HorizontalProductsGalleryTypeView) rootView, viewRecommendationGalleryLine);
    }
}
