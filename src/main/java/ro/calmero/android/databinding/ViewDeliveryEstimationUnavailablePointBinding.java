/*
 * Holds typed references to seven child views of the view_delivery_estimation_unavailable_point
 * layout and its ConstraintLayout root. These include a Barrier, which is looked up and required
 * like the visible widgets. inflate builds the tree and passes its root to bind, which checks each
 * id in order and throws on the first one missing. The instance stores only these references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewDeliveryEstimationUnavailablePointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that is itself a View. bind requires it like any
     * other child, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final AppCompatButton btnChoose;

    @NonNull
    public final AppCompatImageView ivDeliveryEstimateIcon;

    @NonNull
    public final AppCompatTextView tvDeliveryMethod;

    @NonNull
    public final AppCompatTextView tvPickupTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUnavailablePickup;

    private ViewDeliveryEstimationUnavailablePointBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierBottom, @NonNull AppCompatButton btnChoose,
            @NonNull AppCompatImageView ivDeliveryEstimateIcon,
            @NonNull AppCompatTextView tvDeliveryMethod, @NonNull AppCompatTextView tvPickupTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnavailablePickup) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.btnChoose = btnChoose;
        this.ivDeliveryEstimateIcon = ivDeliveryEstimateIcon;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvPickupTitle = tvPickupTitle;
        this.tvTitle = tvTitle;
        this.tvUnavailablePickup = tvUnavailablePickup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryEstimationUnavailablePointBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeliveryEstimationUnavailablePointBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root instead of parent, which bind relies on. The
        // separate addView means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_delivery_estimation_unavailable_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeliveryEstimationUnavailablePointBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so the error below can name the missing one.
        int id;
        // A failed lookup leaves this block through break and skips the constructor. The code
        // after the block then reports the id assigned just before that lookup.
        missingId: {
            id = R.id.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.btnChoose;
            // The assignment casts to AppCompatButton, so a view of another class under btnChoose
            // throws ClassCastException here.
            AppCompatButton btnChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnChoose == null) {
                break missingId;
            }

            id = R.id.ivDeliveryEstimateIcon;
            AppCompatImageView ivDeliveryEstimateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryEstimateIcon == null) {
                break missingId;
            }

            id = R.id.tvDeliveryMethod;
            AppCompatTextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.tvPickupTitle;
            AppCompatTextView tvPickupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnavailablePickup;
            AppCompatTextView tvUnavailablePickup = ViewBindings.findChildViewById(rootView, id);
            if (tvUnavailablePickup == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ViewDeliveryEstimationUnavailablePointBinding((ConstraintLayout) rootView,
                    barrierBottom, btnChoose, ivDeliveryEstimateIcon, tvDeliveryMethod,
                    tvPickupTitle, tvTitle, tvUnavailablePickup);
        }
        // Maps the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
