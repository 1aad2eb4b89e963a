/*
 * Binds the bottom_sheet_product_installments_modal layout under a RelativeLayout root, giving
 * typed access to its buttons, images, text views, a RecyclerView, two ConstraintLayouts, a
 * CardView and an included loading view. inflate builds the tree and calls bind, which looks up
 * each descendant by ID in field order. If a view is missing, bind stops and throws with that
 * view's resource name. Two fields are special: llContainer is the root itself rather than a
 * looked-up child, and loadingView is a nested binding built from the included layout's root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BottomSheetProductInstallmentsModalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final CardView cardSummaryContainer;

    @NonNull
    public final ConstraintLayout clBottomLayout;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivWallet;

    /**
     * The same object as rootView. bind fills it by casting the root, not by searching for it.
     */
    @NonNull
    public final RelativeLayout llContainer;

    /**
     * A nested binding whose root was found under the loadingView ID and passed to
     * IncludeProgressLoadingBinding.bind.
     */
    @NonNull
    public final IncludeProgressLoadingBinding loadingView;

    @NonNull
    public final RecyclerView rvProductEcredit;

    @NonNull
    public final AppCompatTextView tvMyWalletLabel;

    @NonNull
    public final AppCompatTextView tvMyWalletValue;

    @NonNull
    public final AppCompatTextView tvOrderTotalLabel;

    @NonNull
    public final AppCompatTextView tvOrderTotalValue;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewSlideIndicator;

    private BottomSheetProductInstallmentsModalBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnAction, @NonNull CardView cardSummaryContainer,
            @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clToolbar,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivWallet, @NonNull RelativeLayout llContainer,
            @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RecyclerView rvProductEcredit,
            @NonNull AppCompatTextView tvMyWalletLabel, @NonNull AppCompatTextView tvMyWalletValue,
            @NonNull AppCompatTextView tvOrderTotalLabel, @NonNull AppCompatTextView tvOrderTotalValue,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewSlideIndicator) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.cardSummaryContainer = cardSummaryContainer;
        this.clBottomLayout = clBottomLayout;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivWallet = ivWallet;
        this.llContainer = llContainer;
        this.loadingView = loadingView;
        this.rvProductEcredit = rvProductEcredit;
        this.tvMyWalletLabel = tvMyWalletLabel;
        this.tvMyWalletValue = tvMyWalletValue;
        this.tvOrderTotalLabel = tvOrderTotalLabel;
        this.tvOrderTotalValue = tvOrderTotalValue;
        this.tvTitle = tvTitle;
        this.viewSlideIndicator = viewSlideIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetProductInstallmentsModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetProductInstallmentsModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done on the next lines so that
        // inflate returns the layout root for bind, and parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_product_installments_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetProductInstallmentsModalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first stores its ID in id, so a break out of this block leaves id set to
        // the first view that returned null. Lookups after that one never run.
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.cardSummaryContainer;
            CardView cardSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardSummaryContainer == null) {
                break missingId;
            }

            id = R.id.clBottomLayout;
            ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBottomLayout == null) {
                break missingId;
            }

            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivWallet;
            AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the root's descendants, so the root's
            // own view cannot be found that way and is cast instead. id is not changed here. A
            // root that is not a RelativeLayout throws ClassCastException at this point, after the
            // seven lookups above have succeeded and before loadingView is searched.
            RelativeLayout llContainer = (RelativeLayout) rootView;

            // The include is found as a plain View and checked for null before it is wrapped, so a
            // missing include is reported under the loadingView ID.
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

            id = R.id.rvProductEcredit;
            RecyclerView rvProductEcredit = ViewBindings.findChildViewById(rootView, id);
            if (rvProductEcredit == null) {
                break missingId;
            }

            id = R.id.tvMyWalletLabel;
            AppCompatTextView tvMyWalletLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletLabel == null) {
                break missingId;
            }

            id = R.id.tvMyWalletValue;
            AppCompatTextView tvMyWalletValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletValue == null) {
                break missingId;
            }

            id = R.id.tvOrderTotalLabel;
            AppCompatTextView tvOrderTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalLabel == null) {
                break missingId;
            }

            id = R.id.tvOrderTotalValue;
            AppCompatTextView tvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewSlideIndicator;
            View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewSlideIndicator == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once through llContainer, so both
            // fields refer to the same RelativeLayout.
            return new BottomSheetProductInstallmentsModalBinding((RelativeLayout) rootView, btnAction,
                    cardSummaryContainer, clBottomLayout, clToolbar, ivBack, ivClose, ivWallet, llContainer,
                    binding_loadingView, rvProductEcredit, tvMyWalletLabel, tvMyWalletValue, tvOrderTotalLabel,
                    tvOrderTotalValue, tvTitle, viewSlideIndicator);
        }
        // For example, if every view through rvProductEcredit is found but tvMyWalletLabel is not,
        // id holds R.id.tvMyWalletLabel and the message ends with its full
        // package:id/tvMyWalletLabel resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
