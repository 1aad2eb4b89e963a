/*
 * Wraps the activity_account_edit layout, whose root FrameLayout is also exposed as flContainer.
 * inflate builds the tree with parent used only for layout params, attaches it on request, and
 * hands it to bind. bind only casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_account_edit.xml`.
 */
public final class ActivityAccountEditBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityAccountEditBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountEditBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this check alone rejects a null root, with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the root itself. The cast throws ClassCastException if the view is not a
        // FrameLayout.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new ActivityAccountEditBinding((FrameLayout) rootView, flContainer);
    }
}
