/*
 * Holds typed references to nine child views of the view_delivery_estimation_point layout, under a
 * ConstraintLayout root. One of them is the app's own CheckoutViewPickupPointSchedule. inflate
 * produces the tree and passes its root to bind. bind resolves the ids in a fixed order and
 * creates the instance only if every one is found. The instance keeps only these references, so it
 * must be used with the view tree it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

public final class ViewDeliveryEstimationPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's own view class. If the view carrying this id is a different class, the
     * assignment in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CheckoutViewPickupPointSchedule customPickupPointSchedule;

    @NonNull
    public final AppCompatImageView ivDeliveryEstimateIcon;

    @NonNull
    public final AppCompatTextView tvDeliveryMethod;

    @NonNull
    public final AppCompatTextView tvEtaLocality;

    @NonNull
    public final AppCompatTextView tvPointAddress;

    @NonNull
    public final AppCompatTextView tvPointAddressLabel;

    @NonNull
    public final AppCompatTextView tvPointName;

    @NonNull
    public final AppCompatTextView tvScheduleLabel;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewDeliveryEstimationPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckoutViewPickupPointSchedule customPickupPointSchedule,
            @NonNull AppCompatImageView ivDeliveryEstimateIcon,
            @NonNull AppCompatTextView tvDeliveryMethod, @NonNull AppCompatTextView tvEtaLocality,
            @NonNull AppCompatTextView tvPointAddress,
            @NonNull AppCompatTextView tvPointAddressLabel,
            @NonNull AppCompatTextView tvPointName, @NonNull AppCompatTextView tvScheduleLabel,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.customPickupPointSchedule = customPickupPointSchedule;
        this.ivDeliveryEstimateIcon = ivDeliveryEstimateIcon;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvEtaLocality = tvEtaLocality;
        this.tvPointAddress = tvPointAddress;
        this.tvPointAddressLabel = tvPointAddressLabel;
        this.tvPointName = tvPointName;
        this.tvScheduleLabel = tvScheduleLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryEstimationPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeliveryEstimationPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root, which bind requires. Attaching
        // happens below, so when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_delivery_estimation_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeliveryEstimationPointBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so the error below can name the missing one.
        int id;
        // Each null result breaks out of this block, skipping the constructor, and the exception
        // below names the id then held. Example: if tvPointName and tvTitle are both absent, only
        // tvPointName is reported, because it comes first in this order.
        missingId: {
            id = R.id.customPickupPointSchedule;
            // findChildViewById is generic, so its result is cast to this variable's type on
            // assignment. A view of another class under this id fails here.
            CheckoutViewPickupPointSchedule customPickupPointSchedule = ViewBindings.findChildViewById(rootView, id);
            if (customPickupPointSchedule == null) {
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

            id = R.id.tvEtaLocality;
            AppCompatTextView tvEtaLocality = ViewBindings.findChildViewById(rootView, id);
            if (tvEtaLocality == null) {
                break missingId;
            }

            id = R.id.tvPointAddress;
            AppCompatTextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPointAddress == null) {
                break missingId;
            }

            id = R.id.tvPointAddressLabel;
            AppCompatTextView tvPointAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPointAddressLabel == null) {
                break missingId;
            }

            id = R.id.tvPointName;
            AppCompatTextView tvPointName = ViewBindings.findChildViewById(rootView, id);
            if (tvPointName == null) {
                break missingId;
            }

            id = R.id.tvScheduleLabel;
            AppCompatTextView tvScheduleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ViewDeliveryEstimationPointBinding((ConstraintLayout) rootView,
                    customPickupPointSchedule, ivDeliveryEstimateIcon, tvDeliveryMethod,
                    tvEtaLocality, tvPointAddress, tvPointAddressLabel, tvPointName,
                    tvScheduleLabel, tvTitle);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
