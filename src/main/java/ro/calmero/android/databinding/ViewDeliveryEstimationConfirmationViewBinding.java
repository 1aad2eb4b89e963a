/*
 * Holds typed references to the views of the view_delivery_estimation_confirmation_view layout,
 * whose root is a CardView. inflate builds the tree and hands its root to bind, which checks seven
 * ids in turn. For layAddress, bind wraps the found view in an ItemCheckoutDeliveryItemBinding, so
 * the views inside that nested layout are reached through a binding of their own. The instance
 * stores only the final references passed to its constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewDeliveryEstimationConfirmationViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Nested binding whose root is the view found under R.id.layAddress. Its inner views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final ItemCheckoutDeliveryItemBinding layAddress;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewSlideIndicator;

    private ViewDeliveryEstimationConfirmationViewBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView btnConfirm, @NonNull View divider,
            @NonNull AppCompatImageView ivClose, @NonNull ItemCheckoutDeliveryItemBinding layAddress,
            @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewSlideIndicator) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.ivClose = ivClose;
        this.layAddress = layAddress;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.viewSlideIndicator = viewSlideIndicator;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryEstimationConfirmationViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeliveryEstimationConfirmationViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root rather than parent, and bind depends on
        // that. If attachToParent is true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_delivery_estimation_confirmation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeliveryEstimationConfirmationViewBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so the error below can name the missing one.
        int id;
        // Lookups stop at the first missing id. If ivClose and tvTitle are both absent, the error
        // names only ivClose, because it is checked earlier.
        missingId: {
            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layAddress;
            // Fetched as a plain View because only the nested binding built below needs it typed.
            View layAddress = ViewBindings.findChildViewById(rootView, id);
            if (layAddress == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Any
            // exception it throws leaves this method, and the later lookups do not run.
            ItemCheckoutDeliveryItemBinding binding_layAddress = ItemCheckoutDeliveryItemBinding.bind(layAddress);

            id = R.id.llContent;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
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

            // The CardView cast comes after every lookup. A root of another type that still has
            // all the ids fails here with ClassCastException.
            return new ViewDeliveryEstimationConfirmationViewBinding((CardView) rootView, btnConfirm,
                    divider, ivClose, binding_layAddress, llContent, tvTitle, viewSlideIndicator);
        }
        // Converts the id left by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
