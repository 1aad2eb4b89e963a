/*
 * Wraps the item_recommendations_new_grid_line layout, whose root is a RecyclerView with nothing
 * to look up beneath it. Both inflate overloads pass the root to bind, which null-checks and casts
 * it; rvRecommendationsNewGrid and getRoot hold the same RecyclerView.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemRecommendationsNewGridLineBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommendationsNewGrid;

    private ItemRecommendationsNewGridLineBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommendationsNewGrid) {
        this.rootView = rootView;
        this.rvRecommendationsNewGrid = rvRecommendationsNewGrid;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsNewGridLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsNewGridLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the RecyclerView, not the parent, as the view handed to bind; attaching
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommendations_new_grid_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsNewGridLineBinding bind(@NonNull View rootView) {
        // Without this, a null root would pass the cast and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        RecyclerView rvRecommendationsNewGrid = (RecyclerView) rootView;

        return new ItemRecommendationsNewGridLineBinding((RecyclerView) rootView,
                rvRecommendationsNewGrid);
    }
}
