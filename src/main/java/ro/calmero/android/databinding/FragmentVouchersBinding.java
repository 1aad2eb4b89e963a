/*
 * Binds fragment_vouchers to a ConstraintLayout root and four children: an app bar, an included
 * progress layout, a RecyclerView and a toolbar. inflate builds the views and delegates to bind,
 * which checks the children in declaration order and throws on the first one it cannot find. The
 * included layout is exposed as a nested IncludeProgressLoadingBinding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentVouchersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A binding, not a view; the included progress layout's views are reached through it.
     */
    @NonNull
    public final IncludeProgressLoadingBinding loadingLayout;

    @NonNull
    public final RecyclerView rvVouchers;

    @NonNull
    public final Toolbar toolbar;

    private FragmentVouchersBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppBarLayout appBarLayout,
                                    @NonNull IncludeProgressLoadingBinding loadingLayout,
                                    @NonNull RecyclerView rvVouchers, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.loadingLayout = loadingLayout;
        this.rvVouchers = rvVouchers;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must place getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the root is added at most once, by addView below;
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVouchersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The included layout's root is fetched as a plain View and must be non-null before it
            // is wrapped on the next step.
            id = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

            id = R.id.rvVouchers;
            RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
            if (rvVouchers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all four lookups find a view; the root cast throws
            // ClassCastException for a view that is not a ConstraintLayout.
            return new FragmentVouchersBinding((ConstraintLayout) rootView, appBarLayout,
                    binding_loadingLayout, rvVouchers, toolbar);
        }
        // With toolbar absent, for instance, the three earlier lookups succeed, id is
        // R.id.toolbar, and the message ends with id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
