/*
 * Wraps the LinearLayout root of the view_delivery_progress layout without looking up any child
 * views. inflate builds the tree and bind only checks the root for null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ViewDeliveryProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewDeliveryProgressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root, and a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.view_delivery_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeliveryProgressBinding bind(@NonNull View rootView) {
        // Without this check, casting null succeeds and the binding would store a null root. The
        // explicit check fails early with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new ViewDeliveryProgressBinding((LinearLayout) rootView);
    }
}
