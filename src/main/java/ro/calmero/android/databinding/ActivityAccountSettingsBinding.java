/*
 * Wraps the activity_account_settings layout, whose root is a FragmentContainerView that is also
 * exposed as navHostFragment. inflate builds the tree with parent used only for layout params,
 * attaches it on request, and calls bind. bind just checks for null and casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_account_settings.xml`.
 */
public final class ActivityAccountSettingsBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityAccountSettingsBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;

    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps parent to layout params only. Attaching happens in the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard and fails with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the same object as the root. The cast throws ClassCastException when the view is
        // not a FragmentContainerView.
        FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

        return new ActivityAccountSettingsBinding((FragmentContainerView) rootView, navHostFragment);
    }
}
