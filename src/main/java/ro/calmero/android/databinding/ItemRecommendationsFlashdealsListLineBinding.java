/*
 * Binds the item_recommendations_flashdeals_list_line layout: a ConstraintLayout root with a
 * view-more button, an image, a RecyclerView and a FlashDealsTimerView. Callers inflate,
 * optionally attach to a parent, and get a binding whose public fields point to those views; bind
 * alone can also wrap a view that already exists. Lookups run in a fixed order and stop at the
 * first absent id, which is named in the thrown exception.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;

public final class ItemRecommendationsFlashdealsListLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnFlashDealsViewMore;

    /**
     * Holds the root itself rather than a child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clViewFlashdeals;

    @NonNull
    public final AppCompatImageView ivFlashdeals;

    @NonNull
    public final RecyclerView rvRecommendationsList;

    @NonNull
    public final FlashDealsTimerView tvFlashdealsTimer;

    private ItemRecommendationsFlashdealsListLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFlashDealsViewMore,
            @NonNull ConstraintLayout clViewFlashdeals, @NonNull AppCompatImageView ivFlashdeals,
            @NonNull RecyclerView rvRecommendationsList,
            @NonNull FlashDealsTimerView tvFlashdealsTimer) {
        this.rootView = rootView;
        this.btnFlashDealsViewMore = btnFlashDealsViewMore;
        this.clViewFlashdeals = clViewFlashdeals;
        this.ivFlashdeals = ivFlashdeals;
        this.rvRecommendationsList = rvRecommendationsList;
        this.tvFlashdealsTimer = tvFlashdealsTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsFlashdealsListLineBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so layout params come from parent when one is given. addView
     * runs only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ItemRecommendationsFlashdealsListLineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_flashdeals_list_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsFlashdealsListLineBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.btnFlashDealsViewMore;
            AppCompatButton btnFlashDealsViewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashDealsViewMore == null) {
                break missingId;
            }

            // No lookup is needed because the layout's ConstraintLayout is the root; it is taken
            // by cast and can never be the missing id.
            ConstraintLayout clViewFlashdeals = (ConstraintLayout) rootView;

            // Checks run in field order. If both ivFlashdeals and tvFlashdealsTimer are absent,
            // the exception names only ivFlashdeals, because the break at the first one skips the
            // rest.
            id = R.id.ivFlashdeals;
            AppCompatImageView ivFlashdeals = ViewBindings.findChildViewById(rootView, id);
            if (ivFlashdeals == null) {
                break missingId;
            }

            id = R.id.rvRecommendationsList;
            RecyclerView rvRecommendationsList = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendationsList == null) {
                break missingId;
            }

            id = R.id.tvFlashdealsTimer;
            FlashDealsTimerView tvFlashdealsTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashdealsTimer == null) {
                break missingId;
            }

            return new ItemRecommendationsFlashdealsListLineBinding((ConstraintLayout) rootView,
                    btnFlashDealsViewMore, clViewFlashdeals, ivFlashdeals, rvRecommendationsList,
                    tvFlashdealsTimer);
        }
        // Resolves the id to its resource name; for example, the message ends in
        // id/tvFlashdealsTimer when only the timer view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
