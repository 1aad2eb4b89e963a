/*
 * Binds fragment_voucher_details to seven typed references. inflate creates the tree, and bind
 * looks up each required child in turn, stopping at the first absent one and throwing an exception
 * that names it. The loadingLayout entry is an included layout, so bind wraps it in its own
 * IncludeProgressLoadingBinding instead of storing the view. Every public field is final and set
 * once in the private constructor, so a binding describes one inflated tree for its whole life.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class FragmentVoucherDetailsBinding implements ViewBinding {
    /**
     * Private; callers read it through getRoot, typed as ConstraintLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialCardView cvSuccessInfo;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayoutCompat llEmptyState;

    /**
     * Holds the nested binding for the included progress layout, so its inner views are reached
     * through that object rather than through this class.
     */
    @NonNull
    public final IncludeProgressLoadingBinding loadingLayout;

    @NonNull
    public final RecyclerView rvVoucherDetails;

    private FragmentVoucherDetailsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppBarLayout appBarLayout,
                                          @NonNull MaterialCardView cvSuccessInfo,
                                          @NonNull AppCompatImageView ivCheck,
                                          @NonNull AppCompatImageView ivClose,
                                          @NonNull LinearLayoutCompat llEmptyState,
                                          @NonNull IncludeProgressLoadingBinding loadingLayout,
                                          @NonNull RecyclerView rvVoucherDetails) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cvSuccessInfo = cvSuccessInfo;
        this.ivCheck = ivCheck;
        this.ivClose = ivClose;
        this.llEmptyState = llEmptyState;
        this.loadingLayout = loadingLayout;
        this.rvVoucherDetails = rvVoucherDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching; without a parent, the layout
        // parameters declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the parent build layout parameters for the
        // root without adding it; addView below attaches only when asked, and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Lookups run in field order; id is set before each search so that on a break it still
            // holds the id that failed.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cvSuccessInfo;
            MaterialCardView cvSuccessInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvSuccessInfo == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llEmptyState;
            LinearLayoutCompat llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            // Found as a plain View because the included layout's root class is not fixed here;
            // the null check must come before wrapping it on the next step.
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // The constructor receives this nested binding, not the View found above.
            IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

            id = R.id.rvVoucherDetails;
            RecyclerView rvVoucherDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvVoucherDetails == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // bind was given a root that is not a ConstraintLayout.
            return new FragmentVoucherDetailsBinding((ConstraintLayout) rootView, appBarLayout,
                    cvSuccessInfo, ivCheck, ivClose, llEmptyState, binding_loadingLayout, rvVoucherDetails);
        }
        // Example: if ivCheck is absent, the block exits after the appBarLayout and cvSuccessInfo
        // lookups, id equals R.id.ivCheck, and the message ends with id/ivCheck; later views are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
