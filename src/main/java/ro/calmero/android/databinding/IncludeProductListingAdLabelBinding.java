/*
 * Binds a layout that consists of a single AppCompatTextView, so the root and the tvPromotedLabel
 * field are the same view and no child lookup is needed.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class IncludeProductListingAdLabelBinding implements ViewBinding {
    /**
     * The view this ViewBinding is associated with.
     */
    @NonNull private final AppCompatTextView rootView;

    @NonNull public final AppCompatTextView tvPromotedLabel;

    private IncludeProductListingAdLabelBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvPromotedLabel) {
        this.rootView = rootView;
        this.tvPromotedLabel = tvPromotedLabel;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProductListingAdLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeProductListingAdLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and added by hand only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.include_product_listing_ad_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeProductListingAdLabelBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException naming rootView before the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the label. The cast throws ClassCastException if rootView is not an
        // AppCompatTextView, and the same object fills both constructor arguments.
        AppCompatTextView tvPromotedLabel = (AppCompatTextView) rootView;

        return new IncludeProductListingAdLabelBinding((AppCompatTextView) rootView, tvPromotedLabel);
    }
}
