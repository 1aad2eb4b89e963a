/*
 * Gives typed access to the views of the item_recommendations_full layout: a LinearLayout root
 * holding a view-more button, a title text and a ViewRecommendationsFull content view. Both
 * inflate overloads end in bind, which finds each child by id under the root and builds the
 * binding only when every one is present. The root also serves as parentRecommendation, so those
 * two fields hold the same object.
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
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full.ViewRecommendationsFull;

public final class ItemRecommendationsFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final LinearLayout parentRecommendation;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsFull viewRecommendation;

    private ItemRecommendationsFullBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull LinearLayout parentRecommendation,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsFull viewRecommendation) {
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
    public static ItemRecommendationsFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent, and
        // bind gets the view it expects; parent still supplies layout params. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_recommendations_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsFullBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Lookups stop at the first absent view, so only that id is reported: with both the title
        // and the content view missing, the message names tvRecommendationsTitle.
        missingId: {
            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = rootView.findViewById(id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            LinearLayout parentRecommendation = (LinearLayout) rootView;

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = rootView.findViewById(id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.viewRecommendation;
            ViewRecommendationsFull viewRecommendation = rootView.findViewById(id);
            if (viewRecommendation == null) {
                break missingId;
            }

            return new ItemRecommendationsFullBinding((LinearLayout) rootView,
                    btnRecommendationsViewMore, parentRecommendation, tvRecommendationsTitle,
                    viewRecommendation);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
