/*
 * Binds the delivery interval selection screen: an app bar and toolbar, a title, a divider, a
 * nested scroll view, and two lists, one of intervals and one of products. inflate loads the
 * layout and hands it to bind, which looks up each of the seven children below a ConstraintLayout
 * root in a fixed order. The first lookup that returns null stops binding and throws with that
 * view's resource name, so a constructed binding always has every field set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityDeliveryIntervalSelectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Typed as a plain View because only the id is needed; bind does not require a particular
     * widget class for it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Both lists share the RecyclerView type, so they are told apart only by id and position;
     * swapping them in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView rvIntervals;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so every instance passes through bind's checks first.
     */
    private ActivityDeliveryIntervalSelectionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull View divider,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull RecyclerView rvIntervals,
        @NonNull RecyclerView rvProducts,
        @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView tvTitle
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.divider = divider;
        this.nestedScrollView = nestedScrollView;
        this.rvIntervals = rvIntervals;
        this.rvProducts = rvProducts;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeliveryIntervalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryIntervalSelectionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater does not attach; any parent gives layout params only, and addView below
        // attaches when requested, which fails if parent is null.
        View root = inflater.inflate(R.layout.activity_delivery_interval_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryIntervalSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each break carries the id of the failed lookup out of this block to the throw.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Looked up from the root like the rest, so the lists inside the scroll view are found
            // as long as they are descendants of the root.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rvIntervals;
            RecyclerView rvIntervals = ViewBindings.findChildViewById(rootView, id);
            if (rvIntervals == null) {
                break missingId;
            }

            // If only this view were absent, the earlier checks pass, id becomes R.id.rvProducts
            // and the error names rvProducts.
            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor: rvIntervals comes before rvProducts.
            return new ActivityDeliveryIntervalSelectionBinding((ConstraintLayout) rootView, appBarLayout, divider,
                nestedScrollView, rvIntervals, rvProducts, toolbar, tvTitle);
        }
        // getResourceName renders the failing id as a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
