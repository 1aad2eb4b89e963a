/*
 * Holds typed references to the three child views of the view_delivery_estimation_locality layout
 * and its LinearLayoutCompat root. inflate creates the tree and bind resolves each id under the
 * root, failing on the first absent one. The instance only carries these references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewDeliveryEstimationLocalityBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnChangeLocation;

    @NonNull
    public final AppCompatTextView tvDeliveryAddressHeader;

    @NonNull
    public final AppCompatTextView tvLocationName;

    private ViewDeliveryEstimationLocalityBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnChangeLocation,
            @NonNull AppCompatTextView tvDeliveryAddressHeader,
            @NonNull AppCompatTextView tvLocationName) {
        this.rootView = rootView;
        this.btnChangeLocation = btnChangeLocation;
        this.tvDeliveryAddressHeader = tvDeliveryAddressHeader;
        this.tvLocationName = tvLocationName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeliveryEstimationLocalityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeliveryEstimationLocalityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout's root. Attaching is done by
        // hand afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_delivery_estimation_locality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeliveryEstimationLocalityBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so the error below can name the missing one.
        int id;
        // A missing view breaks out of this block, skipping the constructor, and leads to the
        // exception below. The return runs only if all three lookups succeed.
        missingId: {
            id = R.id.btnChangeLocation;
            AppCompatButton btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeLocation == null) {
                break missingId;
            }

            // The resource id is tv_delivery_address_header while the field is
            // tvDeliveryAddressHeader, so a search of the layout for the field name will not find
            // this view.
            id = R.id.tv_delivery_address_header;
            AppCompatTextView tvDeliveryAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddressHeader == null) {
                break missingId;
            }

            id = R.id.tvLocationName;
            AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new ViewDeliveryEstimationLocalityBinding((LinearLayoutCompat) rootView,
                    btnChangeLocation, tvDeliveryAddressHeader, tvLocationName);
        }
        // Names the id that was being looked up when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
