/*
 * Binds the fragment_compare layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds the loading include and the
 * ViewRecommendationCompare child by id and stores them with the root. The constructor is private
 * and is called only by bind, after every lookup has succeeded, so no field of a built instance is
 * null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.ViewRecommendationCompare;

public final class FragmentCompareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding that ItemLoadingBinding.bind makes from the include's root view,
     * not that view itself, so the include's children are reached through it.
     */
    @NonNull
    public final ItemLoadingBinding loading;

    @NonNull
    public final ViewRecommendationCompare viewRecCompare;

    private FragmentCompareBinding(@NonNull ConstraintLayout rootView, @NonNull ItemLoadingBinding loading,
            @NonNull ViewRecommendationCompare viewRecCompare) {
        this.rootView = rootView;
        this.loading = loading;
        this.viewRecCompare = viewRecCompare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given here only so the root gets matching layout params; the view is added
        // by hand below. With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to that view's id and skips the later
        // lookups. If only viewRecCompare is missing, the message names R.id.viewRecCompare.
        missingId: {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            ItemLoadingBinding binding_loading = ItemLoadingBinding.bind(loading);

            id = R.id.viewRecCompare;
            ViewRecommendationCompare viewRecCompare = ViewBindings.findChildViewById(rootView, id);
            if (viewRecCompare == null) {
                break missingId;
            }

            return new FragmentCompareBinding((ConstraintLayout) rootView, binding_loading, viewRecCompare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
