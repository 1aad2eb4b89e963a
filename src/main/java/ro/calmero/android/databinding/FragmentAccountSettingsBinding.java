/*
 * Holds typed references to the app bar, the settings RecyclerView and the toolbar of a layout
 * whose root is a ConstraintLayout. Both inflate overloads end in bind, and callers holding an
 * already inflated view can call bind directly. bind looks up each child by id and builds an
 * instance only when all three are found, so every public field is non-null.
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

public final class FragmentAccountSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final RecyclerView rvSettings;
    public final Toolbar toolbar;

    private FragmentAccountSettingsBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, RecyclerView rvSettings, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.rvSettings = rvSettings;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always passed to the inflater as false, so the parent only supplies layout
     * parameters and addView does the attaching; viewGroup must therefore be non-null whenever
     * attachToParent is true.
     */
    public static FragmentAccountSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_account_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAccountSettingsBinding bind(View view) {
        // id always holds the last id looked up, so a failed check reports the first missing view.
        // For example, with no rvSettings child the message names R.id.rvSettings and the toolbar
        // is never searched.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.rvSettings;
            RecyclerView rvSettings = ViewBindings.findChildViewById(view, id);
            if (rvSettings != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new FragmentAccountSettingsBinding((ConstraintLayout) view, appBarLayout, rvSettings, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
