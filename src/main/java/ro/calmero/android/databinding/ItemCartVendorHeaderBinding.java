/*
 * Wraps a layout consisting of a single FontTextView, presented as both the root and
 * tvItemCartVendorTitle. bind does no child lookups: it rejects a null view with
 * NullPointerException and otherwise casts it. Any view that is not a FontTextView fails with
 * ClassCastException.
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

public final class ItemCartVendorHeaderBinding implements ViewBinding {
    @NonNull
    private final FontTextView rootView;

    @NonNull
    public final FontTextView tvItemCartVendorTitle;

    private ItemCartVendorHeaderBinding(@NonNull FontTextView rootView,
            @NonNull FontTextView tvItemCartVendorTitle) {
        this.rootView = rootView;
        this.tvItemCartVendorTitle = tvItemCartVendorTitle;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartVendorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartVendorHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the text view itself rather than the parent; here the parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.item_cart_vendor_header, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartVendorHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FontTextView tvItemCartVendorTitle = (FontTextView) rootView;
        return new ItemCartVendorHeaderBinding((FontTextView) rootView, tvItemCartVendorTitle);
    }
}
