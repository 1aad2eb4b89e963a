/*
 * Gives typed access to the item_recommendations_gallery layout: a LinearLayout root holding a
 * view-more button, a title text and a ViewRecommendationsGallery content view. Both inflate
 * overloads end in bind, which finds each child by id and builds the binding only when all three
 * exist. Unlike the full, grid, list and new-grid bindings, the root is not exposed as a separate
 * parentRecommendation field and is reachable only through getRoot.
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
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.gallery.ViewRecommendationsGallery;

public final class ItemRecommendationsGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsGallery viewRecommendation;

    private ItemRecommendationsGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsGallery viewRecommendation) {
        this.rootView = rootView;
        this.btnRecommendationsViewMore = btnRecommendationsViewMore;
        this.tvRecommendationsTitle = tvRecommendationsTitle;
        this.viewRecommendation = viewRecommendation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout params do not come from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs; the parent,
        // if given, only supplies layout params. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_recommendations_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsGalleryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Each failed lookup breaks out with id still set to that view, so the first absent one in
        // the order button, title, content is the one reported.
        missingId: {
            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = rootView.findViewById(id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = rootView.findViewById(id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.viewRecommendation;
            ViewRecommendationsGallery viewRecommendation = rootView.findViewById(id);
            if (viewRecommendation == null) {
                break missingId;
            }

            // The cast happens only after all lookups pass, so a non-LinearLayout root with all
            // children present throws ClassCastException, not the missing-view error.
            return new ItemRecommendationsGalleryBinding((LinearLayout) rootView,
                    btnRecommendationsViewMore, tvRecommendationsTitle, viewRecommendation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
