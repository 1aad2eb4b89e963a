/*
 * Ties the activity_accessibility_settings layout to a typed holder whose root is a
 * ConstraintLayout and which exposes its fragment container. Either inflate builds the view tree
 * and hands it to bind, or a caller passes an already inflated tree straight to bind. bind looks
 * the container up by id under the root and throws a NullPointerException naming the id if it is
 * absent, so a returned binding always has both fields set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_accessibility_settings.xml`.
 */
public final class ActivityAccessibilitySettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentAccessibilityContainer;

    private ActivityAccessibilitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentAccessibilityContainer) {
        this.rootView = rootView;
        this.fragmentAccessibilityContainer = fragmentAccessibilityContainer;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccessibilitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccessibilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params during inflation, and the view is
        // attached separately below. Calling with attachToParent true therefore requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_accessibility_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccessibilitySettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // id is assigned inside the call so that after a break it still holds the id that
            // failed, which the code after the block turns into a resource name for the message.
            FragmentContainerView fragmentAccessibilityContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragmentAccessibilityContainer);
            if (fragmentAccessibilityContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityAccessibilitySettingsBinding((ConstraintLayout) rootView, fragmentAccessibilityContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
