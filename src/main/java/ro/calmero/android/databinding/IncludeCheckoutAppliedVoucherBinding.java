/*
 * Binds the include_checkout_applied_voucher layout, rooted at a LinearLayoutCompat, to typed
 * fields for its four children. inflate creates the tree unattached, optionally adds it to parent
 * and passes the root to bind. bind finds each child by id and either builds the binding or
 * throws, naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("ALL")
public final class IncludeCheckoutAppliedVoucherBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnRemove;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * Typed as plain View, so a view of any type carrying R.id.voucherDivider satisfies the
     * lookup.
     */
    @NonNull
    public final View voucherDivider;

    private IncludeCheckoutAppliedVoucherBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnRemove, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPrice, @NonNull View voucherDivider) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.voucherDivider = voucherDivider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCheckoutAppliedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns an unattached root whose layout attributes have
        // not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCheckoutAppliedVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the inflated root rather than parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.include_checkout_applied_voucher, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutAppliedVoucherBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Four lookups in a fixed order; the first null breaks out to the error below, and the
        // remaining ids are skipped.
        missingId: {
            id = R.id.btnRemove;
            AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.voucherDivider;
            View voucherDivider = ViewBindings.findChildViewById(rootView, id);
            if (voucherDivider == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new IncludeCheckoutAppliedVoucherBinding((LinearLayoutCompat) rootView, btnRemove,
                    tvName, tvPrice, voucherDivider);
        }
        // id names the failed lookup. For example, if btnRemove and tvName are found but tvPrice
        // is not, id is R.id.tvPrice and voucherDivider is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
