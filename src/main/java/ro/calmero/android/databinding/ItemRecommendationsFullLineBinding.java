/*
 * Wraps the item_recommendations_full_line layout, whose root is itself a RecyclerView, so the
 * binding has no child lookups. Both inflate overloads end in bind, which only null-checks and
 * casts the root; rvRecommendationsFull and getRoot return the same RecyclerView.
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

public final class ItemRecommendationsFullLineBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommendationsFull;

    private ItemRecommendationsFullLineBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommendationsFull) {
        this.rootView = rootView;
        this.rvRecommendationsFull = rvRecommendationsFull;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsFullLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsFullLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the RecyclerView itself; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommendations_full_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsFullLineBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        RecyclerView rvRecommendationsFull = (RecyclerView) rootView;

        return new ItemRecommendationsFullLineBinding((RecyclerView) rootView,
                rvRecommendationsFull);
    }
}
