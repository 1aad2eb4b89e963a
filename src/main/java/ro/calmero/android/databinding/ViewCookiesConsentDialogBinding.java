/*
 * Holds typed, non-null references to the views of the view_cookies_consent_dialog layout, whose
 * root is a LinearLayoutCompat. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id under that root in a fixed order and creates the instance
 * only when every lookup succeeds; otherwise it throws. An instance keeps nothing but these final
 * references, so it is tied to the one view tree it was built from.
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

public final class ViewCookiesConsentDialogBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind casts the passed view to LinearLayoutCompat before storing
     * it here.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView btnAcceptAll;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView btnRejectAll;

    @NonNull
    public final AppCompatTextView btnSeeDetails;

    @NonNull
    public final View divider;

    /**
     * This is the same object as rootView, not a child found by id; bind fills it by casting the
     * root.
     */
    @NonNull
    public final LinearLayoutCompat llCookiesConsent;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewCookiesConsentDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView btnAcceptAll, @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatTextView btnRejectAll, @NonNull AppCompatTextView btnSeeDetails,
            @NonNull View divider, @NonNull LinearLayoutCompat llCookiesConsent,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAcceptAll = btnAcceptAll;
        this.btnClose = btnClose;
        this.btnRejectAll = btnRejectAll;
        this.btnSeeDetails = btnSeeDetails;
        this.divider = divider;
        this.llCookiesConsent = llCookiesConsent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCookiesConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCookiesConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root instead of the parent, so
        // bind always receives the layout's own root. Attaching happens separately on the next
        // line. When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_cookies_consent_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCookiesConsentDialogBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so the error below can name the missing one.
        int id;
        // A null lookup breaks out of this labelled block, which skips the constructor and reaches
        // the error path below. The return inside the block runs only after all seven id lookups
        // succeed. Example: if tvContent is absent, id still holds R.id.tvContent at the break, so
        // the message names that id.
        missingId: {
            id = R.id.btnAcceptAll;
            AppCompatTextView btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptAll == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRejectAll;
            AppCompatTextView btnRejectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectAll == null) {
                break missingId;
            }

            id = R.id.btnSeeDetails;
            AppCompatTextView btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeDetails == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // No lookup happens here: the root itself fills this field. If the root is not a
            // LinearLayoutCompat, the cast throws ClassCastException instead of the missing-view
            // error.
            LinearLayoutCompat llCookiesConsent = (LinearLayoutCompat) rootView;

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewCookiesConsentDialogBinding((LinearLayoutCompat) rootView, btnAcceptAll,
                    btnClose, btnRejectAll, btnSeeDetails, divider, llCookiesConsent, tvContent,
                    tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
