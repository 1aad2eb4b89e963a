/*
 * Wraps a layout whose root is itself a FrameLayout and exposes that root twice, through getRoot
 * and as flContent. bind does no child lookups, so it fails only on a null root or one that is not
 * a FrameLayout. inflate loads the layout and passes the new root to bind.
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
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityEmagBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes it from the root.
     */
    @NonNull
    public final FrameLayout flContent;

    private ActivityEmagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmagBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Any parent only lends layout params; addView attaches when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_emag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmagBinding bind(@NonNull View rootView) {
        // Throws with the message rootView on a null argument instead of failing later at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the content frame; a root of another type throws a ClassCastException
        // here.
        FrameLayout flContent = (FrameLayout) rootView;

        return new ActivityEmagBinding((FrameLayout) rootView, flContent);
    }
}
