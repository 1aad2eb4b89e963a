/*
 * Wraps the activity_accessories_groups_listing layout, whose root view is itself the
 * RecyclerView. The binding therefore holds the same object in both rootView and
 * accessoriesResultsRecyclerView. inflate builds the tree with the parent used only for layout
 * params, adds it to the parent when asked, and passes it to bind, which needs no child lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_accessories_groups_listing.xml`.
 */
public final class ActivityAccessoriesGroupsListingBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView accessoriesResultsRecyclerView;

    private ActivityAccessoriesGroupsListingBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView accessoriesResultsRecyclerView) {
        this.rootView = rootView;
        this.accessoriesResultsRecyclerView = accessoriesResultsRecyclerView;

    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccessoriesGroupsListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccessoriesGroupsListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_accessories_groups_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccessoriesGroupsListingBinding bind(@NonNull View rootView) {
        // With no lookups below, this check is the only guard against a null root, and it fails
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as the root. The cast throws ClassCastException when the passed
        // view is not a RecyclerView.
        RecyclerView accessoriesResultsRecyclerView = (RecyclerView) rootView;

        return new ActivityAccessoriesGroupsListingBinding((RecyclerView) rootView, accessoriesResultsRecyclerView);
    }
}
