/*
 * Binds the activity_add_contact_details layout, rooted in a LinearLayout that is also exposed as
 * contentParent, to two FontEditText fields, a nested LinearLayout, a Toolbar and an
 * FMediumTextView header. inflate creates the tree, attaches it to parent only on request, and
 * delegates to bind. bind casts the root and then looks up five child ids in order. The first
 * absent one raises a NullPointerException naming that id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FontEditText;

/**
 * A view binding class for the view resource `/res/layout/activity_add_contact_details.xml`.
 */
public final class ActivityAddContactDetailsBinding implements ViewBinding {

    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout contentParent;

    @NonNull
    public final FontEditText etName;

    @NonNull
    public final FontEditText etPhone;

    @NonNull
    public final LinearLayout llBillingAddress;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FMediumTextView tvContactDetailsHeader;

    private ActivityAddContactDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentParent,
            @NonNull FontEditText etName,
            @NonNull FontEditText etPhone,
            @NonNull LinearLayout llBillingAddress,
            @NonNull Toolbar toolbar,
            @NonNull FMediumTextView tvContactDetailsHeader) {
        this.rootView = rootView;
        this.contentParent = contentParent;
        this.etName = etName;
        this.etPhone = etPhone;
        this.llBillingAddress = llBillingAddress;
        this.toolbar = toolbar;
        this.tvContactDetailsHeader = tvContactDetailsHeader;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so parent only shapes layout params. The separate addView below requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddContactDetailsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run et_name, et_phone, ll_billing_address, toolbar, tv_contact_details_header,
        // each setting id first. For example, if et_name and et_phone are found but
        // ll_billing_address is not, id is R.id.ll_billing_address and the remaining two are
        // skipped.
        missingId:
        {
            // contentParent is the root itself, so it needs no lookup and never breaks out. The
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout contentParent = (LinearLayout) rootView;

            FontEditText etName = ViewBindings.findChildViewById(rootView, id = R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            FontEditText etPhone = ViewBindings.findChildViewById(rootView, id = R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id = R.id.ll_billing_address);
            if (llBillingAddress == null) {
                break missingId;
            }

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            FMediumTextView tvContactDetailsHeader = ViewBindings.findChildViewById(rootView, id = R.id.tv_contact_details_header);
            if (tvContactDetailsHeader == null) {
                break missingId;
            }

            // This is reached only when all five lookups returned non-null views.
            return new ActivityAddContactDetailsBinding((LinearLayout) rootView, contentParent, etName, etPhone, llBillingAddress, toolbar,
                    tvContactDetailsHeader);
        }
        // getResourceName maps the failing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
