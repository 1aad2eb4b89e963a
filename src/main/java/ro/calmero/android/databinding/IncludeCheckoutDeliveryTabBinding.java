/*
 * Binds a small tab view: a ConstraintLayout root holding a badge image, an icon image and a title
 * text. Callers can inflate a fresh copy for each use or bind an existing view; either way, bind
 * resolves the three children once and throws if one is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Generated binding class for include_checkout_delivery_tab.xml
 */
public final class IncludeCheckoutDeliveryTabBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout, so the bound view must be that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both images share a type and are told apart only by ID, R.id.ivBadge versus R.id.ivIcon.
     */
    public final AppCompatImageView ivBadge;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvTitle;

    private IncludeCheckoutDeliveryTabBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView ivBadge, @NonNull final AppCompatImageView ivIcon,
            @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, so the cast in bind holds.
        View root = inflater.inflate(R.layout.include_checkout_delivery_tab, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutDeliveryTabBinding bind(@NonNull View rootView) {
        int viewId;
        missingId: {
            // Checked in the order ivBadge, ivIcon, tvTitle. The first null leaves its ID in
            // viewId and skips the rest.
            viewId = R.id.ivBadge;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, viewId);
            if (ivBadge == null) {
                break missingId;
            }

            viewId = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (ivIcon == null) {
                break missingId;
            }

            viewId = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeCheckoutDeliveryTabBinding((ConstraintLayout) rootView, ivBadge, ivIcon,
                    tvTitle);
        }
        // Reports the missing view by its resource name, not its integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
