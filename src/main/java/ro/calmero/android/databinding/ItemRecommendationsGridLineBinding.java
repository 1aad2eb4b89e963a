/*
 * Wraps the item_recommendations_grid_line layout, whose root is a RecyclerView, so there are no
 * child lookups. Both inflate overloads reach bind, which null-checks and casts the root;
 * rvRecommendationsGrid and getRoot hold the same RecyclerView.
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

public final class ItemRecommendationsGridLineBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommendationsGrid;

    private ItemRecommendationsGridLineBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommendationsGrid) {
        this.rootView = rootView;
        this.rvRecommendationsGrid = rvRecommendationsGrid;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsGridLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the RecyclerView detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsGridLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the RecyclerView as the returned view for bind; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommendations_grid_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsGridLineBinding bind(@NonNull View rootView) {
        // A null root would otherwise survive the cast and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-RecyclerView root fails here with ClassCastException.
        RecyclerView rvRecommendationsGrid = (RecyclerView) rootView;

        return new ItemRecommendationsGridLineBinding((RecyclerView) rootView, rvRecommendationsGrid);
    }
}
