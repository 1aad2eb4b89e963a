/*
 * Wraps the item_recommendations_accessories_new layout in a ViewBinding, where the layout's root
 * view is itself a ViewRecommendationsAccessories. Both inflate overloads end in bind, which casts
 * the root and stores it twice, so getRoot and viewRecommendation return the same object.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.accessories.ViewRecommendationsAccessories;

public final class ItemRecommendationsAccessoriesNewBinding implements ViewBinding {
    @NonNull
    private final ViewRecommendationsAccessories rootView;

    @NonNull
    public final ViewRecommendationsAccessories viewRecommendation;

    private ItemRecommendationsAccessoriesNewBinding(
            @NonNull ViewRecommendationsAccessories rootView, @NonNull
            ViewRecommendationsAccessories viewRecommendation) {
        this.rootView = rootView;
        this.viewRecommendation = viewRecommendation;
    }

    @Override
    @NonNull
    public ViewRecommendationsAccessories getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsAccessoriesNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view itself. When attachToParent is true the parent must be non-null, or addView throws.
     */
    @NonNull
    public static ItemRecommendationsAccessoriesNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_accessories_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsAccessoriesNewBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null argument at runtime, so a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup, so a root of any other type fails this cast with
        // ClassCastException.
        ViewRecommendationsAccessories viewRecommendation = (ViewRecommendationsAccessories) rootView;

        return new ItemRecommendationsAccessoriesNewBinding((ViewRecommendationsAccessories) rootView, viewRecommendation);
    }
}
