/*
 * Holds typed references to the app bar, an included progress layout, the address RecyclerView and
 * the toolbar of a layout whose root is a ConstraintLayout. The inflate overloads inflate the
 * layout and hand it to bind. bind resolves the children in a fixed order and returns an instance
 * only when all of them are present.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentAddressBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final IncludeProgressLoadingBinding llLoading;
    public final RecyclerView rvAddress;
    public final Toolbar toolbar;

    private FragmentAddressBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, IncludeProgressLoadingBinding llLoading, RecyclerView rvAddress, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.llLoading = llLoading;
        this.rvAddress = rvAddress;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAddressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here lets viewGroup supply layout parameters without attaching, and
        // addView then attaches only on request; a null viewGroup therefore works only with
        // attachToParent false.
        View inflate = layoutInflater.inflate(R.layout.fragment_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAddressBinding bind(View view) {
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.llLoading;
            View llLoadingView = ViewBindings.findChildViewById(view, id);
            if (llLoadingView != null) {
                // The include root is checked as a View, and only then wrapped. A child missing
                // inside it throws from IncludeProgressLoadingBinding.bind before rvAddress is
                // searched.
                IncludeProgressLoadingBinding llLoading = IncludeProgressLoadingBinding.bind(llLoadingView);
                id = R.id.rvAddress;
                RecyclerView rvAddress = ViewBindings.findChildViewById(view, id);
                if (rvAddress != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new FragmentAddressBinding((ConstraintLayout) view, appBarLayout, llLoading, rvAddress, toolbar);
                    }
                }
            }
        }
        // id names the first lookup that failed. For example, with rvAddress absent the message
        // carries the resource name of R.id.rvAddress, even though the toolbar was never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
