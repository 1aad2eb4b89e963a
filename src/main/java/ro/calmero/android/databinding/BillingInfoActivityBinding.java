/*
 * Wraps the billing_info_activity layout: it inflates the layout, finds nine required descendant
 * views by ID and keeps them in final fields next to the CoordinatorLayout root. Both inflate
 * overloads end in bind, which is the only place the views are looked up, so a caller that already
 * has the view tree can call bind directly. A binding is either created with every field set or
 * not created at all, because bind throws and names the first view it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;
import ro.calmero.android.views.FRadioButton;
import ro.calmero.android.views.NormalTextView;

/**
 * Instances can be created only through bind, because the constructor is private, and they hold
 * references that never change after creation.
 */
public final class BillingInfoActivityBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it as a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FRadioButton checkboxIndividual;

    @NonNull
    public final FloatingActionButton fabAddNewCompany;

    @NonNull
    public final ImageButton ibOptions;

    @NonNull
    public final CardView layoutBillingData;

    @NonNull
    public final CardView layoutCompaniesRoot;

    @NonNull
    public final LinearLayout layoutIndividual;

    @NonNull
    public final LinearLayout layoutListCompanies;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NormalTextView txtPersonName;

    private BillingInfoActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull FRadioButton checkboxIndividual,
            @NonNull FloatingActionButton fabAddNewCompany, @NonNull ImageButton ibOptions,
            @NonNull CardView layoutBillingData, @NonNull CardView layoutCompaniesRoot,
            @NonNull LinearLayout layoutIndividual, @NonNull LinearLayout layoutListCompanies,
            @NonNull Toolbar toolbar, @NonNull NormalTextView txtPersonName) {
        // Stores references only and does no lookup or null check, since bind has already
        // confirmed that every view exists.
        this.rootView = rootView;
        this.checkboxIndividual = checkboxIndividual;
        this.fabAddNewCompany = fabAddNewCompany;
        this.ibOptions = ibOptions;
        this.layoutBillingData = layoutBillingData;
        this.layoutCompaniesRoot = layoutCompaniesRoot;
        this.layoutIndividual = layoutIndividual;
        this.layoutListCompanies = layoutListCompanies;
        this.toolbar = toolbar;
        this.txtPersonName = txtPersonName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and inflate
        // returns the layout's own root rather than the parent. Attaching is then done by hand
        // below, which keeps bind working on the inflated root. When attachToParent is true,
        // parent must not be null, or addView cannot run.
        View root = inflater.inflate(R.layout.billing_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingInfoActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before the lookup. If a lookup returns null, the break
        // leaves the labeled block with id still naming the missing view, and the remaining views
        // are not searched. Because lookups run in field order, only the first missing view is
        // reported when several are absent.
        missingId: {
            id = R.id.checkbox_individual;
            FRadioButton checkboxIndividual = ViewBindings.findChildViewById(rootView, id);
            if (checkboxIndividual == null) {
                break missingId;
            }

            id = R.id.fab_add_new_company;
            FloatingActionButton fabAddNewCompany = ViewBindings.findChildViewById(rootView, id);
            if (fabAddNewCompany == null) {
                break missingId;
            }

            id = R.id.ib_options;
            ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
            if (ibOptions == null) {
                break missingId;
            }

            id = R.id.layout_billing_data;
            CardView layoutBillingData = ViewBindings.findChildViewById(rootView, id);
            if (layoutBillingData == null) {
                break missingId;
            }

            id = R.id.layout_companies_root;
            CardView layoutCompaniesRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompaniesRoot == null) {
                break missingId;
            }

            id = R.id.layout_individual;
            LinearLayout layoutIndividual = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndividual == null) {
                break missingId;
            }

            id = R.id.layout_list_companies;
            LinearLayout layoutListCompanies = ViewBindings.findChildViewById(rootView, id);
            if (layoutListCompanies == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_person_name;
            NormalTextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
            if (txtPersonName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a CoordinatorLayout
            // throws ClassCastException even when all nine children are found.
            return new BillingInfoActivityBinding((CoordinatorLayout) rootView, checkboxIndividual, fabAddNewCompany,
                    ibOptions, layoutBillingData, layoutCompaniesRoot, layoutIndividual, layoutListCompanies, toolbar,
                    txtPersonName);
        }
        // Reached only through a break. For example, if checkbox_individual and
        // fab_add_new_company are found but ib_options is not, id still holds R.id.ib_options and
        // the message ends with its full package:id/ib_options resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
