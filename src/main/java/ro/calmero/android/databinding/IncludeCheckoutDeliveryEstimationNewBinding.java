/*
 * Holds typed references to the sixteen child views of the delivery-estimation layout, whose root
 * is a ConstraintLayout. Among them are constraint helpers (barriers and a group), plain widgets
 * and two custom components. Callers either inflate a fresh copy, optionally adding it to a
 * parent, or bind an existing hierarchy. Both paths end in bind, which resolves every child once
 * and throws if any is absent. The resulting fields never change, so the binding can be kept as
 * long as its view lives.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryAggregatedCost;
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo;

/**
 * Generated binding class for include_checkout_delivery_estimation_new.xml
 */
public final class IncludeCheckoutDeliveryEstimationNewBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the passed view to that class; a root of
     * another class fails that cast with ClassCastException, and only after all sixteen lookups
     * have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers and the Group are ConstraintLayout helpers. Holding them lets callers change helper
     * state, such as the group's visibility, which ConstraintLayout applies to the views the group
     * references.
     */
    public final Barrier barrierEstimation;
    public final Barrier barrierPrices;
    public final Barrier barrierTitle;
    public final AppCompatTextView btnIntervalSelection;
    public final AppCompatCheckBox cbWeekendDelivery;
    /**
     * Declared as plain View, so only generic View operations are available on it without a cast.
     */
    public final View divider;
    public final Group groupIntervalSelection;
    public final LinearLayoutCompat llAvailablePickupPoints;
    public final RecyclerView rvProducts;
    public final AppCompatTextView tvCostDisclaimer;
    public final AppCompatTextView tvCurrentPrice;
    public final AppCompatTextView tvEstimation;
    public final AppCompatTextView tvInitialPrice;
    public final AppCompatTextView tvTitle;
    /**
     * Custom components from the app's own packages. Here they are only located by ID and stored;
     * their behaviour lives in their own classes.
     */
    public final ViewCheckoutDeliveryAggregatedCost viewAggregatedCost;
    public final ViewDeliveryPromo viewDeliveryPromo;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private IncludeCheckoutDeliveryEstimationNewBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Barrier barrierEstimation, @NonNull final Barrier barrierPrices,
            @NonNull final Barrier barrierTitle, @NonNull final AppCompatTextView btnIntervalSelection,
            @NonNull final AppCompatCheckBox cbWeekendDelivery, @NonNull final View divider,
            @NonNull final Group groupIntervalSelection,
            @NonNull final LinearLayoutCompat llAvailablePickupPoints, @NonNull final RecyclerView rvProducts,
            @NonNull final AppCompatTextView tvCostDisclaimer, @NonNull final AppCompatTextView tvCurrentPrice,
            @NonNull final AppCompatTextView tvEstimation, @NonNull final AppCompatTextView tvInitialPrice,
            @NonNull final AppCompatTextView tvTitle,
            @NonNull final ViewCheckoutDeliveryAggregatedCost viewAggregatedCost,
            @NonNull final ViewDeliveryPromo viewDeliveryPromo) {
        this.rootView = rootView;
        this.barrierEstimation = barrierEstimation;
        this.barrierPrices = barrierPrices;
        this.barrierTitle = barrierTitle;
        this.btnIntervalSelection = btnIntervalSelection;
        this.cbWeekendDelivery = cbWeekendDelivery;
        this.divider = divider;
        this.groupIntervalSelection = groupIntervalSelection;
        this.llAvailablePickupPoints = llAvailablePickupPoints;
        this.rvProducts = rvProducts;
        this.tvCostDisclaimer = tvCostDisclaimer;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvEstimation = tvEstimation;
        this.tvInitialPrice = tvInitialPrice;
        this.tvTitle = tvTitle;
        this.viewAggregatedCost = viewAggregatedCost;
        this.viewDeliveryPromo = viewDeliveryPromo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so no parent LayoutParams
     * are applied at inflation and the caller places the returned root itself.
     */
    @NonNull
    public static IncludeCheckoutDeliveryEstimationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, addView throws a NullPointerException.
     */
    @NonNull
    public static IncludeCheckoutDeliveryEstimationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root instead of
        // parent. When parent is given, it still supplies the LayoutParams for that root.
        View root = inflater.inflate(R.layout.include_checkout_delivery_estimation_new, parent, false);
        // Attaching is done by hand after inflation, so the view passed to bind is always the
        // ConstraintLayout root and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup fails, the new root stays attached to parent
        // when the exception leaves this method.
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutDeliveryEstimationNewBinding bind(@NonNull View rootView) {
        // After a break, holds the ID of the first child that was not found.
        int viewId;
        missingId: {
            // The sixteen lookups run in field order and stop at the first miss. For example, if
            // the three barriers and btnIntervalSelection are present but cbWeekendDelivery is
            // not, the block exits with viewId = R.id.cbWeekendDelivery and no later view is
            // searched.
            viewId = R.id.barrierEstimation;
            Barrier barrierEstimation = ViewBindings.findChildViewById(rootView, viewId);
            if (barrierEstimation == null) {
                break missingId;
            }

            viewId = R.id.barrierPrices;
            Barrier barrierPrices = ViewBindings.findChildViewById(rootView, viewId);
            if (barrierPrices == null) {
                break missingId;
            }

            viewId = R.id.barrierTitle;
            Barrier barrierTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (barrierTitle == null) {
                break missingId;
            }

            viewId = R.id.btnIntervalSelection;
            // findChildViewById is generic and returns the view cast to the declared type, so an
            // ID that points at a different widget class fails with ClassCastException at this
            // assignment rather than returning null.
            AppCompatTextView btnIntervalSelection = ViewBindings.findChildViewById(rootView, viewId);
            if (btnIntervalSelection == null) {
                break missingId;
            }

            viewId = R.id.cbWeekendDelivery;
            AppCompatCheckBox cbWeekendDelivery = ViewBindings.findChildViewById(rootView, viewId);
            if (cbWeekendDelivery == null) {
                break missingId;
            }

            viewId = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null) {
                break missingId;
            }

            viewId = R.id.groupIntervalSelection;
            Group groupIntervalSelection = ViewBindings.findChildViewById(rootView, viewId);
            if (groupIntervalSelection == null) {
                break missingId;
            }

            viewId = R.id.llAvailablePickupPoints;
            LinearLayoutCompat llAvailablePickupPoints = ViewBindings.findChildViewById(rootView, viewId);
            if (llAvailablePickupPoints == null) {
                break missingId;
            }

            viewId = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, viewId);
            if (rvProducts == null) {
                break missingId;
            }

            viewId = R.id.tvCostDisclaimer;
            AppCompatTextView tvCostDisclaimer = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCostDisclaimer == null) {
                break missingId;
            }

            viewId = R.id.tvCurrentPrice;
            AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            viewId = R.id.tvEstimation;
            AppCompatTextView tvEstimation = ViewBindings.findChildViewById(rootView, viewId);
            if (tvEstimation == null) {
                break missingId;
            }

            viewId = R.id.tvInitialPrice;
            AppCompatTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, viewId);
            if (tvInitialPrice == null) {
                break missingId;
            }

            viewId = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break missingId;
            }

            viewId = R.id.viewAggregatedCost;
            ViewCheckoutDeliveryAggregatedCost viewAggregatedCost = ViewBindings.findChildViewById(rootView, viewId);
            if (viewAggregatedCost == null) {
                break missingId;
            }

            viewId = R.id.viewDeliveryPromo;
            ViewDeliveryPromo viewDeliveryPromo = ViewBindings.findChildViewById(rootView, viewId);
            if (viewDeliveryPromo == null) {
                break missingId;
            }

            // Reached only once every lookup above has returned a view, so all fields of the new
            // binding are non-null.
            return new IncludeCheckoutDeliveryEstimationNewBinding((ConstraintLayout) rootView, barrierEstimation,
                    barrierPrices, barrierTitle, btnIntervalSelection, cbWeekendDelivery, divider,
                    groupIntervalSelection, llAvailablePickupPoints, rvProducts, tvCostDisclaimer, tvCurrentPrice,
                    tvEstimation, tvInitialPrice, tvTitle, viewAggregatedCost, viewDeliveryPromo);
        }
        // Builds the message from the resource's full name, so a missing tvTitle, for instance, is
        // reported by name rather than by its integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
