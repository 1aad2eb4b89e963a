/*
 * Binds the item_recommendations_compare layout: a CardView root with a RecyclerView whose id is
 * rvRecommendationsCompare. Every inflate call goes through bind, which searches the root's
 * children for that id. It either returns a binding that holds both views or throws when the list
 * is absent.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemRecommendationsCompareBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView rvRecommendationsCompare;

    private ItemRecommendationsCompareBinding(@NonNull CardView rootView,
            @NonNull RecyclerView rvRecommendationsCompare) {
        this.rootView = rootView;
        this.rvRecommendationsCompare = rvRecommendationsCompare;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendationsCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater and attaches afterwards. A null parent is allowed
     * only when attachToParent is false; when it is true, the call fails at addView.
     */
    @NonNull
    public static ItemRecommendationsCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommendations_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NullSafety")
    @NonNull
    public static ItemRecommendationsCompareBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the id that was not found.
        int id;
        // The labeled block is the single exit for a failed lookup: break skips the return and
        // falls through to the error path below.
        missingId: {
            id = R.id.rvRecommendationsCompare;
            RecyclerView rvRecommendationsCompare = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendationsCompare == null) {
                break missingId;
            }

            return new ItemRecommendationsCompareBinding((CardView) rootView,
                    rvRecommendationsCompare);
        }
        // getResourceName turns the int id into a package:type/entry string, so the message ends
        // with id/rvRecommendationsCompare rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
