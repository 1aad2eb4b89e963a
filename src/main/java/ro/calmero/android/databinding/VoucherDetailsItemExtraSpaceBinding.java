/*
 * Binds voucher_details_item_extra_space, whose root ConstraintLayout is the only referenced view,
 * so bind does no child lookups and never reports a missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class VoucherDetailsItemExtraSpaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the root view itself, so it and rootView are one object.
     */
    @NonNull
    public final ConstraintLayout clExtraSpace;

    private VoucherDetailsItemExtraSpaceBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clExtraSpace) {
        this.rootView = rootView;
        this.clExtraSpace = clExtraSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherDetailsItemExtraSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherDetailsItemExtraSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so addView below is the only attaching step; a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.voucher_details_item_extra_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherDetailsItemExtraSpaceBinding bind(@NonNull View rootView) {
        // Rejects a null argument with a named exception before the casts below; no other check is
        // made on the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast rather than searched: throws ClassCastException if the root is not a
        // ConstraintLayout.
        ConstraintLayout clExtraSpace = (ConstraintLayout) rootView;

        return new VoucherDetailsItemExtraSpaceBinding((ConstraintLayout) rootView, clExtraSpace);
    }
}
