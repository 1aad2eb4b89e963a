/*
 * Binds the bottom_sheet_kyc_notification layout: an action button, a close image, a RecyclerView,
 * three text views and two plain views, under a ConstraintLayout root. Both inflate overloads
 * build the tree and call bind, which finds each view by ID in field order. The first missing view
 * ends the search and causes an exception naming its resource, so a binding that is returned
 * always has all eight views set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BottomSheetKycNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvKycBenefit;

    @NonNull
    public final AppCompatTextView tvKycDialogDescription;

    @NonNull
    public final AppCompatTextView tvKycDialogTitle;

    @NonNull
    public final AppCompatTextView tvNotificationInfo;

    /**
     * Typed as plain View, so bind accepts any view class that carries the viewDivider ID.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Also a plain View, so its class in the layout can change without changing this binding.
     */
    @NonNull
    public final View viewSlideIndicator;

    private BottomSheetKycNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAction,
            @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvKycBenefit,
            @NonNull AppCompatTextView tvKycDialogDescription, @NonNull AppCompatTextView tvKycDialogTitle,
            @NonNull AppCompatTextView tvNotificationInfo, @NonNull View viewDivider,
            @NonNull View viewSlideIndicator) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivClose = ivClose;
        this.rvKycBenefit = rvKycBenefit;
        this.tvKycDialogDescription = tvKycDialogDescription;
        this.tvKycDialogTitle = tvKycDialogTitle;
        this.tvNotificationInfo = tvNotificationInfo;
        this.viewDivider = viewDivider;
        this.viewSlideIndicator = viewSlideIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetKycNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetKycNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root and not the
        // parent, then attaches it by hand only if asked. parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_kyc_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetKycNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup so that, after any break, it names the view that was
        // not found. Views later in the sequence are never searched once one is missing.
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvKycBenefit;
            RecyclerView rvKycBenefit = ViewBindings.findChildViewById(rootView, id);
            if (rvKycBenefit == null) {
                break missingId;
            }

            id = R.id.tvKycDialogDescription;
            AppCompatTextView tvKycDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvKycDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvKycDialogTitle;
            AppCompatTextView tvKycDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvKycDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvNotificationInfo;
            AppCompatTextView tvNotificationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationInfo == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewSlideIndicator;
            View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewSlideIndicator == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all eight lookups succeed, and a root
            // of another type throws ClassCastException.
            return new BottomSheetKycNotificationBinding((ConstraintLayout) rootView, btnAction, ivClose, rvKycBenefit,
                    tvKycDialogDescription, tvKycDialogTitle, tvNotificationInfo, viewDivider, viewSlideIndicator);
        }
        // For example, if btnAction is found but ivClose is not, the break happens with id equal
        // to R.id.ivClose, and the message ends with the full package:id/ivClose resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
