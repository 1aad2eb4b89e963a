/*
 * Wraps a FrameLayout root containing a single TabLayout from the Material Components library, so
 * callers get the tab strip as a typed field. inflate and bind follow the same steps as the other
 * bindings: one lookup, one cast of the root, and a NullPointerException naming the ID if the
 * TabLayout is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ro.calmero.android.R;

/**
 * Generated binding class for include_checkout_delivery_tab_layout.xml
 */
public final class IncludeCheckoutDeliveryTabLayoutBinding implements ViewBinding {

    /**
     * bind casts its argument to FrameLayout, so the bound view must be that class.
     */
    @NonNull
    private final FrameLayout rootView;

    public final TabLayout tabLayout;

    private IncludeCheckoutDeliveryTabLayoutBinding(@NonNull final FrameLayout rootView,
            @NonNull final TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, so the addView below is the only step that attaches.
        View root = inflater.inflate(R.layout.include_checkout_delivery_tab_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabLayoutBinding bind(@NonNull View rootView) {
        int viewId;
        // With a single lookup, a failure can only report R.id.tabLayout.
        missingId: {
            viewId = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (tabLayout == null) {
                break missingId;
            }

            // Constructed only after the TabLayout was found.
            return new IncludeCheckoutDeliveryTabLayoutBinding((FrameLayout) rootView, tabLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
