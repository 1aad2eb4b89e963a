/*
 * Binds the activity_account_billing layout, rooted in a CoordinatorLayout, to fields for its
 * billing list RecyclerView and its Toolbar. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind finds both children by id in a fixed order and stops at the first
 * that is absent, so a returned binding never holds a null view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_account_billing.xml`.
 */
public final class ActivityAccountBillingBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rvBillingList;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAccountBillingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView rvBillingList,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rvBillingList = rvBillingList;
        this.toolbar = toolbar;

    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so parent only provides layout params and addView below does the
        // attaching. That means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBillingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before the result is tested, so a break leaves id naming
        // the missing view. For example, if rv_billing_list is found but toolbar is not, id equals
        // R.id.toolbar and the exception reports the toolbar resource name.
        missingId:
        {
            RecyclerView rvBillingList = ViewBindings.findChildViewById(rootView, id = R.id.rv_billing_list);
            if (rvBillingList == null) {
                break missingId;
            }

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAccountBillingBinding((CoordinatorLayout) rootView, rvBillingList, toolbar);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
