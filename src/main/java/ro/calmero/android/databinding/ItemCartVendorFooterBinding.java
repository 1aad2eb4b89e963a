/*
 * Binds the vendor footer layout, a FrameLayout root holding four FontTextViews: a label and a
 * value for shipping, and a label and a value for the total. bind checks the four ids in order
 * (shipping label, shipping price, total label, total price) and constructs the binding only when
 * all four exist. Otherwise it throws, naming the first id it could not find. Both inflate
 * overloads go through bind, so the same checks apply to freshly inflated views and to views that
 * already exist.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartVendorFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FontTextView tvItemCartVendorFooterShippingLabel;

    @NonNull
    public final FontTextView tvItemCartVendorFooterShippingPrice;

    @NonNull
    public final FontTextView tvItemCartVendorFooterTotalLabel;

    @NonNull
    public final FontTextView tvItemCartVendorFooterTotalPrice;

    private ItemCartVendorFooterBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView tvItemCartVendorFooterShippingLabel,
            @NonNull FontTextView tvItemCartVendorFooterShippingPrice,
            @NonNull FontTextView tvItemCartVendorFooterTotalLabel,
            @NonNull FontTextView tvItemCartVendorFooterTotalPrice) {
        this.rootView = rootView;
        this.tvItemCartVendorFooterShippingLabel = tvItemCartVendorFooterShippingLabel;
        this.tvItemCartVendorFooterShippingPrice = tvItemCartVendorFooterShippingPrice;
        this.tvItemCartVendorFooterTotalLabel = tvItemCartVendorFooterTotalLabel;
        this.tvItemCartVendorFooterTotalPrice = tvItemCartVendorFooterTotalPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartVendorFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no parent-generated layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartVendorFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the FrameLayout root; with true inflate would return the
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_cart_vendor_footer, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartVendorFooterBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below jumps past the return to the error path, with id set to the
        // view that was not found. For example, a missing total label leaves id at that label's id
        // while both shipping views have already been found.
        missingId: {
            id = R.id.tv_item_cart_vendor_footer_shipping_label;
            FontTextView tvItemCartVendorFooterShippingLabel = rootView.findViewById(id);
            if (tvItemCartVendorFooterShippingLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tv_item_cart_vendor_footer_shipping_price;
            FontTextView tvItemCartVendorFooterShippingPrice = rootView.findViewById(id);
            if (tvItemCartVendorFooterShippingPrice == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tv_item_cart_vendor_footer_total_label;
            FontTextView tvItemCartVendorFooterTotalLabel = rootView.findViewById(id);
            if (tvItemCartVendorFooterTotalLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tv_item_cart_vendor_footer_total_price;
            FontTextView tvItemCartVendorFooterTotalPrice = rootView.findViewById(id);
            if (tvItemCartVendorFooterTotalPrice == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException after
            // all four lookups have passed.
            return new ItemCartVendorFooterBinding((FrameLayout) rootView,
                    tvItemCartVendorFooterShippingLabel, tvItemCartVendorFooterShippingPrice,
                    tvItemCartVendorFooterTotalLabel, tvItemCartVendorFooterTotalPrice);
        }
        // getResourceName converts the numeric id into its full resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
