/*
 * Gives typed access to the item_recommendations_grid layout: a LinearLayout root with a view-more
 * button, a title text and a ViewRecommendationsGrid content view. Both inflate overloads lead to
 * bind, which resolves each child by id under the root and returns a binding only when all are
 * found; otherwise it throws with the first missing id. parentRecommendation and getRoot refer to
 * the same LinearLayout.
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
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.grid.ViewRecommendationsGrid;

public final class ItemRecommendationsGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final LinearLayout parentRecommendation;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsGrid viewRecommendation;

    private ItemRecommendationsGridBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull LinearLayout parentRecommendation,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsGrid viewRecommendation) {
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
    public static ItemRecommendationsGridBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached and gets no layout params from a container, so the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind, while parent still
        // shapes its layout params; attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_recommendations_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // id is overwritten before every lookup, so after a break it names the view that failed:
        // if the button is present but the title is not, tvRecommendationsTitle is reported and
        // the content view is never looked up.
        missingId: {
            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = rootView.findViewById(id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            // Cast, not looked up: a root of another type throws ClassCastException here.
            LinearLayout parentRecommendation = (LinearLayout) rootView;

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = rootView.findViewById(id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.viewRecommendation;
            ViewRecommendationsGrid viewRecommendation = rootView.findViewById(id);
            if (viewRecommendation == null) {
                break missingId;
            }

            return new ItemRecommendationsGridBinding((LinearLayout) rootView,
                    btnRecommendationsViewMore, parentRecommendation, tvRecommendationsTitle,
                    viewRecommendation);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
