/*
 * Binds the delivery-information section: a LinearLayoutCompat containing a title, an empty-state
 * text, a selection control, an estimation container, a custom recommendation component and an
 * included delivery item. Unlike the other bindings here, one child is not kept as a raw view. The
 * included item is wrapped in its own ItemCheckoutDeliveryItemBinding, so callers reach its inner
 * views through layDeliveryItem. As with the rest, inflate funnels into bind, which resolves each
 * child once and throws on the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryEstimationRecommendation;

/**
 * Generated binding class for include_checkout_delivery_information.xml
 */
public final class IncludeCheckoutDeliveryInformationBinding implements ViewBinding {

    /**
     * Cast from the bound view in bind, so that view must be a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView btnSelection;
    /**
     * Located by ID like any other child and stored as its custom type.
     */
    public final ViewCheckoutDeliveryEstimationRecommendation customEstimationRecommendation;
    /**
     * A nested binding, not a View; its own root is the view found under R.id.layDeliveryItem.
     */
    public final ItemCheckoutDeliveryItemBinding layDeliveryItem;
    public final LinearLayoutCompat llEstimationContainer;
    public final AppCompatTextView tvEmptyState;
    public final AppCompatTextView tvTitle;

    private IncludeCheckoutDeliveryInformationBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final AppCompatTextView btnSelection,
            @NonNull final ViewCheckoutDeliveryEstimationRecommendation customEstimationRecommendation,
            @NonNull final ItemCheckoutDeliveryItemBinding layDeliveryItem,
            @NonNull final LinearLayoutCompat llEstimationContainer,
            @NonNull final AppCompatTextView tvEmptyState, @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnSelection = btnSelection;
        this.customEstimationRecommendation = customEstimationRecommendation;
        this.layDeliveryItem = layDeliveryItem;
        this.llEstimationContainer = llEstimationContainer;
        this.tvEmptyState = tvEmptyState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCheckoutDeliveryInformationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCheckoutDeliveryInformationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, so the returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.include_checkout_delivery_information, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutDeliveryInformationBinding bind(@NonNull View rootView) {
        // After a break, holds the ID of the first missing child.
        int viewId;
        missingId: {
            viewId = R.id.btnSelection;
            AppCompatTextView btnSelection = ViewBindings.findChildViewById(rootView, viewId);
            if (btnSelection == null) {
                break missingId;
            }

            viewId = R.id.customEstimationRecommendation;
            ViewCheckoutDeliveryEstimationRecommendation customEstimationRecommendation = ViewBindings.findChildViewById(rootView, viewId);
            if (customEstimationRecommendation == null) {
                break missingId;
            }

            // The included item is first located as a plain View, so this step only checks that
            // its container exists. Its inner views are resolved by
            // ItemCheckoutDeliveryItemBinding.bind on the next line.
            viewId = R.id.layDeliveryItem;
            View layDeliveryItemView = ViewBindings.findChildViewById(rootView, viewId);
            if (layDeliveryItemView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Any exception from the nested bind propagates as
            // is and never goes through the throw at the end of this method.
            ItemCheckoutDeliveryItemBinding layDeliveryItem = ItemCheckoutDeliveryItemBinding.bind(layDeliveryItemView);

            viewId = R.id.llEstimationContainer;
            LinearLayoutCompat llEstimationContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (llEstimationContainer == null) {
                break missingId;
            }

            viewId = R.id.tvEmptyState;
            AppCompatTextView tvEmptyState = ViewBindings.findChildViewById(rootView, viewId);
            if (tvEmptyState == null) {
                break missingId;
            }

            viewId = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break missingId;
            }

            // Every argument here has passed its null check.
            return new IncludeCheckoutDeliveryInformationBinding((LinearLayoutCompat) rootView, btnSelection,
                    customEstimationRecommendation, layDeliveryItem, llEstimationContainer, tvEmptyState, tvTitle);
        }
        // For example, if every child except tvTitle resolves, the message ends with tvTitle's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
