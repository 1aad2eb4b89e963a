/*
 * Binds the remote-config debug screen's views: a filter text field, a clear-filter button, a list
 * of values and a toolbar, plus the root layout itself. Callers get an instance from inflate,
 * which loads the layout, or from bind on a tree they already have. bind checks each required
 * child in a fixed order and throws naming the first missing id, so a returned binding never holds
 * a null view. The root is exposed twice, through getRoot and through llParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityDebugRemoteConfigBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etRemoteConfigFilterBy;

    @NonNull
    public final ImageButton ibRemoteConfigClearFilter;

    /**
     * Refers to the same LinearLayout object as rootView; writing to either affects the single
     * root view.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RecyclerView rvRemoteConfigValues;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDebugRemoteConfigBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatEditText etRemoteConfigFilterBy,
        @NonNull ImageButton ibRemoteConfigClearFilter,
        @NonNull LinearLayout llParent,
        @NonNull RecyclerView rvRemoteConfigValues,
        @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.etRemoteConfigFilterBy = etRemoteConfigFilterBy;
        this.ibRemoteConfigClearFilter = ibRemoteConfigClearFilter;
        this.llParent = llParent;
        this.rvRemoteConfigValues = rvRemoteConfigValues;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugRemoteConfigBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params; attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_debug_remote_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugRemoteConfigBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the lookup that just failed, reaching the throw
        // after it.
        missingId: {
            id = R.id.etRemoteConfigFilterBy;
            AppCompatEditText etRemoteConfigFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (etRemoteConfigFilterBy == null) {
                break missingId;
            }

            id = R.id.ibRemoteConfigClearFilter;
            ImageButton ibRemoteConfigClearFilter = ViewBindings.findChildViewById(rootView, id);
            if (ibRemoteConfigClearFilter == null) {
                break missingId;
            }

            // Taken straight from the root instead of a lookup, so id is not updated and this step
            // cannot fail; a root that is not a LinearLayout throws a ClassCastException instead.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.rvRemoteConfigValues;
            RecyclerView rvRemoteConfigValues = ViewBindings.findChildViewById(rootView, id);
            if (rvRemoteConfigValues == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The same root is passed twice, once as the root and once as llParent.
            return new ActivityDebugRemoteConfigBinding((LinearLayout) rootView, etRemoteConfigFilterBy,
                ibRemoteConfigClearFilter, llParent, rvRemoteConfigValues, toolbar);
        }
        // Turns the numeric id into its resource name so the error names the view, for example a
        // missing list would report its rvRemoteConfigValues entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
