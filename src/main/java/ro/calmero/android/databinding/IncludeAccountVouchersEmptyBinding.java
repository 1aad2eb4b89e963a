/*
 * Wraps the root of the include_account_vouchers_empty layout in a binding object that exposes it
 * typed as LinearLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a view they already hold. After that the binding only
 * keeps references and does no further lookup.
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

public final class IncludeAccountVouchersEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layVouchersEmpty;

    private IncludeAccountVouchersEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layVouchersEmpty) {
        this.rootView = rootView;
        this.layVouchersEmpty = layVouchersEmpty;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAccountVouchersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAccountVouchersEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_account_vouchers_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAccountVouchersEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the voucher-empty container, so both fields end up referencing
        // the same LinearLayout and no child lookup is needed; a root of any other type fails here
        // with ClassCastException.
        LinearLayout layVouchersEmpty = (LinearLayout) rootView;

        return new IncludeAccountVouchersEmptyBinding((LinearLayout) rootView, layVouchersEmpty);
    }
}
