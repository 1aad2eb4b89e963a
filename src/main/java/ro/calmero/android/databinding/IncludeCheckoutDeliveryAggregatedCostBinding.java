/*
 * Wraps the children of an existing parent view so callers reach the delivery-cost icon, the three
 * cost text views and the promo component as typed fields instead of by ID lookups. inflate puts
 * the layout's content straight into the caller's parent and then binds that same parent. bind can
 * also be called alone on any view that already holds these children. All five child references
 * are resolved once, in bind, and stay fixed for the object's life, so code using the binding
 * never sees a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo;

/**
 * Generated binding class for include_checkout_delivery_aggregated_cost.xml
 */
public final class IncludeCheckoutDeliveryAggregatedCostBinding implements ViewBinding {

    /**
     * Typed as a plain View, unlike the other bindings here, because inflate passes the caller's
     * parent in as the root rather than a view created from the layout.
     */
    @NonNull
    private final View rootView;

    public final AppCompatImageView ivDeliveryCostTruck;
    public final AppCompatTextView tvDeliveryAggregatedCost;
    public final AppCompatTextView tvDeliveryAggregatedCostInitial;
    public final AppCompatTextView tvDeliveryAggregatedCostLabel;
    public final ViewDeliveryPromo viewDeliveryPromo;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private IncludeCheckoutDeliveryAggregatedCostBinding(@NonNull final View rootView,
            @NonNull final AppCompatImageView ivDeliveryCostTruck,
            @NonNull final AppCompatTextView tvDeliveryAggregatedCost,
            @NonNull final AppCompatTextView tvDeliveryAggregatedCostInitial,
            @NonNull final AppCompatTextView tvDeliveryAggregatedCostLabel,
            @NonNull final ViewDeliveryPromo viewDeliveryPromo) {
        this.rootView = rootView;
        this.ivDeliveryCostTruck = ivDeliveryCostTruck;
        this.tvDeliveryAggregatedCost = tvDeliveryAggregatedCost;
        this.tvDeliveryAggregatedCostInitial = tvDeliveryAggregatedCostInitial;
        this.tvDeliveryAggregatedCostLabel = tvDeliveryAggregatedCostLabel;
        this.viewDeliveryPromo = viewDeliveryPromo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory: a null parent fails at once with a NullPointerException whose message
     * is "parent". The two-argument LayoutInflater.inflate attaches the inflated content to
     * parent, so there is no attachToParent choice here.
     */
    @NonNull
    public static IncludeCheckoutDeliveryAggregatedCostBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_checkout_delivery_aggregated_cost, parent);
        // Binds parent rather than the value returned by inflate, so getRoot later returns the
        // caller's own container.
        return bind(parent);
    }

    @NonNull
    public static IncludeCheckoutDeliveryAggregatedCostBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it names the first view that was missing,
        // and the throw below reports it.
        int viewId;
        missingId: {
            // Lookups run in field order, and the first miss jumps past the return to the throw,
            // so later views are never searched. For example, if the truck icon exists but
            // tvDeliveryAggregatedCost does not, viewId ends as R.id.tvDeliveryAggregatedCost and
            // only that name appears in the message.
            viewId = R.id.ivDeliveryCostTruck;
            AppCompatImageView ivDeliveryCostTruck = ViewBindings.findChildViewById(rootView, viewId);
            if (ivDeliveryCostTruck == null) {
                break missingId;
            }

            viewId = R.id.tvDeliveryAggregatedCost;
            AppCompatTextView tvDeliveryAggregatedCost = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDeliveryAggregatedCost == null) {
                break missingId;
            }

            viewId = R.id.tvDeliveryAggregatedCostInitial;
            AppCompatTextView tvDeliveryAggregatedCostInitial = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDeliveryAggregatedCostInitial == null) {
                break missingId;
            }

            viewId = R.id.tvDeliveryAggregatedCostLabel;
            AppCompatTextView tvDeliveryAggregatedCostLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (tvDeliveryAggregatedCostLabel == null) {
                break missingId;
            }

            viewId = R.id.viewDeliveryPromo;
            ViewDeliveryPromo viewDeliveryPromo = ViewBindings.findChildViewById(rootView, viewId);
            if (viewDeliveryPromo == null) {
                break missingId;
            }

            return new IncludeCheckoutDeliveryAggregatedCostBinding(rootView, ivDeliveryCostTruck,
                    tvDeliveryAggregatedCost, tvDeliveryAggregatedCostInitial, tvDeliveryAggregatedCostLabel,
                    viewDeliveryPromo);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
