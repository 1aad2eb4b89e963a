/*
 * Binds a layout whose root is a LinearLayoutCompat holding three AppCompatTextView children: two
 * selection-style controls and an estimation text. Inflation always ends in bind, which looks each
 * child up once and throws a NullPointerException naming the first missing ID.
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

/**
 * Generated binding class for include_checkout_delivery_estimation_recommendation.xml
 */
public final class IncludeCheckoutDeliveryEstimationRecommendationBinding implements ViewBinding {

    /**
     * bind casts its argument to LinearLayoutCompat, so binding a view with any other root class
     * throws ClassCastException after the three lookups.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * All three are AppCompatTextView, so an ID that maps to a different widget class fails at the
     * typed assignment in bind.
     */
    public final AppCompatTextView btnBackOnMap;
    public final AppCompatTextView btnRecommendationSelection;
    public final AppCompatTextView tvEstimation;

    private IncludeCheckoutDeliveryEstimationRecommendationBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final AppCompatTextView btnBackOnMap,
            @NonNull final AppCompatTextView btnRecommendationSelection,
            @NonNull final AppCompatTextView tvEstimation) {
        this.rootView = rootView;
        this.btnBackOnMap = btnBackOnMap;
        this.btnRecommendationSelection = btnRecommendationSelection;
        this.tvEstimation = tvEstimation;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and attachToParent false.
     */
    @NonNull
    public static IncludeCheckoutDeliveryEstimationRecommendationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCheckoutDeliveryEstimationRecommendationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root, which the cast in bind
        // requires.
        View root = inflater.inflate(R.layout.include_checkout_delivery_estimation_recommendation, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCheckoutDeliveryEstimationRecommendationBinding bind(@NonNull View rootView) {
        // Lookup order is btnBackOnMap, btnRecommendationSelection, tvEstimation. If the first two
        // resolve and tvEstimation does not, viewId is left as R.id.tvEstimation when the block
        // exits.
        int viewId;
        missingId: {
            viewId = R.id.btnBackOnMap;
            AppCompatTextView btnBackOnMap = ViewBindings.findChildViewById(rootView, viewId);
            if (btnBackOnMap == null) {
                break missingId;
            }

            viewId = R.id.btnRecommendationSelection;
            AppCompatTextView btnRecommendationSelection = ViewBindings.findChildViewById(rootView, viewId);
            if (btnRecommendationSelection == null) {
                break missingId;
            }

            viewId = R.id.tvEstimation;
            AppCompatTextView tvEstimation = ViewBindings.findChildViewById(rootView, viewId);
            if (tvEstimation == null) {
                break missingId;
            }

            return new IncludeCheckoutDeliveryEstimationRecommendationBinding((LinearLayoutCompat) rootView, btnBackOnMap,
                    btnRecommendationSelection, tvEstimation);
        }
        // Reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
