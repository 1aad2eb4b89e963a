/*
 * Binds the item_recommendations_list_line layout, whose root is itself a RecyclerView. bind casts
 * that root and stores it as both rootView and rvRecommendationsList, so the two are one object.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemRecommendationsListLineBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommendationsList;

    private ItemRecommendationsListLineBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommendationsList) {
        this.rootView = rootView;
        this.rvRecommendationsList = rvRecommendationsList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsListLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation. The view is added to it only
     * when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ItemRecommendationsListLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_list_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsListLineBinding bind(@NonNull View rootView) {
        // A null rootView fails here with the message rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the list is the root; any root that is not a
        // RecyclerView fails this cast.
        RecyclerView rvRecommendationsList = (RecyclerView) rootView;

        return new ItemRecommendationsListLineBinding((RecyclerView) rootView,
                rvRecommendationsList);
    }
}
