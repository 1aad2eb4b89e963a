/*
 * Binds voucher_details_item, a LinearLayout with five FontTextView children, so callers reach
 * each text view without repeated searches. inflate creates the row and passes its root to bind,
 * which resolves each child by id and fails with a named exception if one is missing. The resource
 * ids use underscores while the fields use camel case, e.g. R.id.apply_button feeds applyButton.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class VoucherDetailsItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot, whose return type is narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FontTextView; a view of another class under apply_button makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final FontTextView applyButton;

    @NonNull
    public final FontTextView description;

    @NonNull
    public final FontTextView expireDate;

    @NonNull
    public final FontTextView info;

    @NonNull
    public final FontTextView title;

    private VoucherDetailsItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull FontTextView applyButton,
                                      @NonNull FontTextView description,
                                      @NonNull FontTextView expireDate, @NonNull FontTextView info,
                                      @NonNull FontTextView title) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.description = description;
        this.expireDate = expireDate;
        this.info = info;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoucherDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the returned root where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the row gets that parent's layout parameters but is added only by
        // addView below, and only when attachToParent is true; a null parent with true throws
        // there.
        View root = inflater.inflate(R.layout.voucher_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherDetailsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Order matters only for the error: id is updated before each search, so a break
            // leaves the failing id behind.
            id = R.id.apply_button;
            FontTextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.description;
            FontTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.expire_date;
            FontTextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            id = R.id.info;
            FontTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new VoucherDetailsItemBinding((LinearLayout) rootView, applyButton, description,
                    expireDate, info, title);
        }
        // If expire_date is missing, id equals R.id.expire_date and the message ends with
        // id/expire_date; info and title are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
