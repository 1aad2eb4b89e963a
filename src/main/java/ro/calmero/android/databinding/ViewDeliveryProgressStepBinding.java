/*
 * Wraps a view that serves as the root for the view_delivery_progress_step layout. The layout's
 * views are inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ViewDeliveryProgressStepBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewDeliveryProgressStepBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryProgressStepBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Requires a parent, because the layout is added into it and the parent then becomes the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the new views to parent.
        // Calling this again on the same parent adds another copy.
        inflater.inflate(R.layout.view_delivery_progress_step, parent);
        // Binds the parent, not an inflated view, so getRoot returns the caller's container.
        return bind(parent);
    }

    @NonNull
    public static ViewDeliveryProgressStepBinding bind(@NonNull View rootView) {
        // Accepts any View without a cast; this check is the only failure path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewDeliveryProgressStepBinding(rootView);
    }
}
