/*
 * Binds the activity_account_services layout, rooted in a CoordinatorLayout, to its list, toolbar,
 * image, container and three FontTextView fields, and exposes the root again as clRoot. inflate
 * builds the tree, attaches it to parent when asked, and calls bind. bind casts the root, then
 * searches seven child ids in a fixed order. The first one not found aborts with a
 * NullPointerException naming that id, so a returned binding has every field non-null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

/**
 * A view binding class for the view resource `/res/layout/activity_account_services.xml`.
 */
public final class ActivityAccountServicesBinding implements ViewBinding {

    /**
     * This is the same CoordinatorLayout object as rootView, because bind passes the root for
     * both.
     */
    @NonNull
    public final CoordinatorLayout clRoot;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvServices;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FontTextView tvMoreDetails;

    @NonNull
    public final FontTextView txtLabelEmpty;

    @NonNull
    public final FontTextView txtTitleEmpty;

    private ActivityAccountServicesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout clRoot,
            @NonNull ImageView imgEmpty,
            @NonNull LinearLayout llEmptyView,
            @NonNull RecyclerView rvServices,
            @NonNull Toolbar toolbar,
            @NonNull FontTextView tvMoreDetails,
            @NonNull FontTextView txtLabelEmpty,
            @NonNull FontTextView txtTitleEmpty) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.imgEmpty = imgEmpty;
        this.llEmptyView = llEmptyView;
        this.rvServices = rvServices;
        this.toolbar = toolbar;
        this.tvMoreDetails = tvMoreDetails;
        this.txtLabelEmpty = txtLabelEmpty;
        this.txtTitleEmpty = txtTitleEmpty;

    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so parent only provides layout params. The manual addView that follows
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountServicesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups go img_empty, llEmptyView, rvServices, toolbar, tvMoreDetails, txt_labelEmpty,
        // txt_titleEmpty, and each sets id before its null test. For example, if the first four
        // are found but tvMoreDetails is not, id is R.id.tvMoreDetails, the last two are never
        // searched, and only that name is reported.
        missingId:
        {
            // clRoot is the root itself rather than a looked-up child, so it never causes a break.
            // The cast throws ClassCastException for a non-CoordinatorLayout root.
            CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id = R.id.img_empty);
            if (imgEmpty == null) {
                break missingId;
            }

            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id = R.id.llEmptyView);
            if (llEmptyView == null) {
                break missingId;
            }

            RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id = R.id.rvServices);
            if (rvServices == null) {
                break missingId;
            }

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            FontTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id = R.id.tvMoreDetails);
            if (tvMoreDetails == null) {
                break missingId;
            }

            FontTextView txtLabelEmpty = ViewBindings.findChildViewById(rootView, id = R.id.txt_labelEmpty);
            if (txtLabelEmpty == null) {
                break missingId;
            }

            FontTextView txtTitleEmpty = ViewBindings.findChildViewById(rootView, id = R.id.txt_titleEmpty);
            if (txtTitleEmpty == null) {
                break missingId;
            }

            // This is reached only after all seven lookups succeed.
            return new ActivityAccountServicesBinding((CoordinatorLayout) rootView, clRoot, imgEmpty, llEmptyView, rvServices, toolbar,
                    tvMoreDetails, txtLabelEmpty, txtTitleEmpty);
        }
        // id holds the last id assigned, which is the one whose lookup returned null, and
        // getResourceName turns it into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
