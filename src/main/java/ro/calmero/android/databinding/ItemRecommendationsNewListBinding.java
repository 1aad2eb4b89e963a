/*
 * Binds the item_recommendations_new_list layout: a ConstraintLayout root with a title barrier and
 * title text, a view-more button, a timer card, a FlashDealsTimerView, an info icon and a
 * ViewRecommendationsList. Both inflate overloads feed bind, which finds seven children by id in a
 * fixed order and reuses the root as parentRecommendation. It then either builds the binding or
 * throws, naming the first absent id. The binding keeps no state beyond the view references set
 * once in the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.ViewRecommendationsList;

public final class ItemRecommendationsNewListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a constraint helper, but it carries an id in the view tree, so it is looked up
     * and must be present like any other view.
     */
    @NonNull
    public final Barrier barrierTitle;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final CardView cvTimerContainer;

    @NonNull
    public final AppCompatImageView ivDSAInfo;

    /**
     * Same object as rootView; both refer to the layout's root ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout parentRecommendation;

    @NonNull
    public final FlashDealsTimerView tvFlashDealsTimer;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsList viewRecommendation;

    /**
     * The constructor is private, so instances come only from bind, which passes it only non-null
     * views.
     */
    private ItemRecommendationsNewListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierTitle, @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull CardView cvTimerContainer, @NonNull AppCompatImageView ivDSAInfo,
            @NonNull ConstraintLayout parentRecommendation,
            @NonNull FlashDealsTimerView tvFlashDealsTimer,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsList viewRecommendation) {
        this.rootView = rootView;
        this.barrierTitle = barrierTitle;
        this.btnRecommendationsViewMore = btnRecommendationsViewMore;
        this.cvTimerContainer = cvTimerContainer;
        this.ivDSAInfo = ivDSAInfo;
        this.parentRecommendation = parentRecommendation;
        this.tvFlashDealsTimer = tvFlashDealsTimer;
        this.tvRecommendationsTitle = tvRecommendationsTitle;
        this.viewRecommendation = viewRecommendation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsNewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from parent, then attaches by hand. With
     * attachToParent true, a null parent makes addView throw.
     */
    @NonNull
    public static ItemRecommendationsNewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_new_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsNewListBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.barrierTitle;
            Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitle == null) {
                break missingId;
            }

            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants, so cvTimerContainer and
            // tvFlashDealsTimer are found whether or not one sits inside the other.
            id = R.id.cvTimerContainer;
            CardView cvTimerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvTimerContainer == null) {
                break missingId;
            }

            id = R.id.ivDSAInfo;
            AppCompatImageView ivDSAInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivDSAInfo == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, so it cannot be the missing id; a root that is not
            // a ConstraintLayout fails with ClassCastException.
            ConstraintLayout parentRecommendation = (ConstraintLayout) rootView;

            id = R.id.tvFlashDealsTimer;
            FlashDealsTimerView tvFlashDealsTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashDealsTimer == null) {
                break missingId;
            }

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            // The list is the last check. If only it is absent, the six earlier lookups succeed
            // and the message ends with id/viewRecommendation.
            id = R.id.viewRecommendation;
            ViewRecommendationsList viewRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (viewRecommendation == null) {
                break missingId;
            }

            return new ItemRecommendationsNewListBinding((ConstraintLayout) rootView,
                    barrierTitle, btnRecommendationsViewMore, cvTimerContainer, ivDSAInfo,
                    parentRecommendation, tvFlashDealsTimer, tvRecommendationsTitle,
                    viewRecommendation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
