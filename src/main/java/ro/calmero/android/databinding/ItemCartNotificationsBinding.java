/*
 * Wraps an inflated layout whose root is itself a FontTextView, and exposes that one view as both
 * the root and tvItemCartNotifications. The inflate overloads build the hierarchy and hand its
 * root to bind, which only casts it. Callers can also call bind directly on a view already
 * inflated from this layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartNotificationsBinding implements ViewBinding {
    @NonNull
    private final FontTextView rootView;

    @NonNull
    public final FontTextView tvItemCartNotifications;

    private ItemCartNotificationsBinding(@NonNull FontTextView rootView,
            @NonNull FontTextView tvItemCartNotifications) {
        this.rootView = rootView;
        this.tvItemCartNotifications = tvItemCartNotifications;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent; the parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_cart_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartNotificationsBinding bind(@NonNull View rootView) {
        // Despite the annotation a null view can arrive here, and it is rejected with a
        // NullPointerException named after the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FontTextView tvItemCartNotifications = (FontTextView) rootView;
        return new ItemCartNotificationsBinding((FontTextView) rootView, tvItemCartNotifications);
    }
}
