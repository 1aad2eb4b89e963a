/*
 * Gives typed access to the item_recommendations_new_grid layout: a LinearLayout root with a
 * view-more button, a title text and a ViewRecommendationsNewGrid content view. Each inflate
 * overload ends in bind, which checks every child by id under the root. A layout missing any of
 * them therefore fails at binding time rather than when a field is later used.
 * parentRecommendation and getRoot return the same LinearLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.newgrid.ViewRecommendationsNewGrid;

public final class ItemRecommendationsNewGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final LinearLayout parentRecommendation;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsNewGrid viewRecommendation;

    private ItemRecommendationsNewGridBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull LinearLayout parentRecommendation,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsNewGrid viewRecommendation) {
        this.rootView = rootView;
        this.btnRecommendationsViewMore = btnRecommendationsViewMore;
        this.parentRecommendation = parentRecommendation;
        this.tvRecommendationsTitle = tvRecommendationsTitle;
        this.viewRecommendation = viewRecommendation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsNewGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with default layout params; the caller is responsible for adding
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsNewGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind, while parent,
        // when given, supplies layout params. A true attachToParent with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.item_recommendations_new_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsNewGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Every lookup sets id first and breaks on null, leaving id at the failed view: a missing
        // button reports btnRecommendationsViewMore and skips the rest.
        missingId: {
            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = rootView.findViewById(id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            // This cast throws ClassCastException for a non-LinearLayout root, separately from the
            // missing-view path.
            LinearLayout parentRecommendation = (LinearLayout) rootView;

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = rootView.findViewById(id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.viewRecommendation;
            ViewRecommendationsNewGrid viewRecommendation = rootView.findViewById(id);
            if (viewRecommendation == null) {
                break missingId;
            }

            // Runs only once all three lookups have succeeded.
            return new ItemRecommendationsNewGridBinding((LinearLayout) rootView,
                    btnRecommendationsViewMore, parentRecommendation, tvRecommendationsTitle,
                    viewRecommendation);
        }
        // The id's resource name makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
