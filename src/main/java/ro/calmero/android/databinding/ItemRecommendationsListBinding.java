/*
 * Gives typed access to the item_recommendations_list layout: a LinearLayout root holding a
 * view-more button, a title text and a ViewRecommendationsList content view. Inflating and binding
 * are separate, so an already inflated root can be bound directly. Both paths end in bind, which
 * resolves each child by id and fails fast on the first absent one. parentRecommendation is the
 * root itself, so it and getRoot return one object.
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
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.ViewRecommendationsList;

public final class ItemRecommendationsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRecommendationsViewMore;

    @NonNull
    public final LinearLayout parentRecommendation;

    @NonNull
    public final AppCompatTextView tvRecommendationsTitle;

    @NonNull
    public final ViewRecommendationsList viewRecommendation;

    private ItemRecommendationsListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRecommendationsViewMore,
            @NonNull LinearLayout parentRecommendation,
            @NonNull AppCompatTextView tvRecommendationsTitle,
            @NonNull ViewRecommendationsList viewRecommendation) {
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
    public static ItemRecommendationsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-derived layout params, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendationsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; the parent is used
        // only for layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recommendations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendationsListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Order matters for the message: lookups run button, title, content, and the first null
        // breaks out, so with only the content view missing the message names viewRecommendation.
        missingId: {
            id = R.id.btnRecommendationsViewMore;
            AppCompatButton btnRecommendationsViewMore = rootView.findViewById(id);
            if (btnRecommendationsViewMore == null) {
                break missingId;
            }

            // The root is cast rather than found, so it must be a LinearLayout or this throws
            // ClassCastException.
            LinearLayout parentRecommendation = (LinearLayout) rootView;

            id = R.id.tvRecommendationsTitle;
            AppCompatTextView tvRecommendationsTitle = rootView.findViewById(id);
            if (tvRecommendationsTitle == null) {
                break missingId;
            }

            id = R.id.viewRecommendation;
            ViewRecommendationsList viewRecommendation = rootView.findViewById(id);
            if (viewRecommendation == null) {
                break missingId;
            }

            return new ItemRecommendationsListBinding((LinearLayout) rootView,
                    btnRecommendationsViewMore, parentRecommendation, tvRecommendationsTitle,
                    viewRecommendation);
        }
        // Converts the failed id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
