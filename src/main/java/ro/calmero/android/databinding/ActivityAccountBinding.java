/*
 * Binds the activity_account layout, rooted in a LinearLayout, to its container FrameLayout and
 * its Toolbar. inflate builds the tree, attaches it to parent only on request, and delegates to
 * bind. bind resolves the two children in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_account.xml`.
 */
public final class ActivityAccountBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAccountBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.toolbar = toolbar;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attach false so parent only shapes layout params. The explicit addView
        // below then attaches the view, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run in declaration order and stop at the first failure. If flContainer is
        // absent, id is R.id.flContainer and toolbar is never searched, so the message names only
        // flContainer.
        missingId:
        {
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id = R.id.flContainer);
            if (flContainer == null) {
                break missingId;
            }

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityAccountBinding((LinearLayout) rootView, flContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
