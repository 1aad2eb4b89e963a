/*
 * Holds typed references to every view of the cart total footer card: a collapsed row with a
 * header and a total, an expanded grid of subtotal, delivery, voucher discount, loyalty discount
 * and total values each paired with a label, an arrow button and a continue button. inflate builds
 * the hierarchy from the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all of them are found. A layout lacking any of
 * these ids makes bind throw instead of returning a partial binding, so callers can read the
 * public fields without null checks.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemCartTotalFooterBinding implements ViewBinding {
    /**
     * The CardView at the top of the inflated layout, returned by getRoot so callers can place or
     * measure the whole footer.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FontButton btnCartContinue;

    @NonNull
    public final GridLayout glCartExpandedContainer;

    @NonNull
    public final ImageButton ibCartArrow;

    @NonNull
    public final LinearLayout llCartCollapsed;

    @NonNull
    public final LinearLayout llCartContainer;

    @NonNull
    public final FontTextView tvCartCollapsedHeader;

    @NonNull
    public final FontTextView tvCartCollapsedTotal;

    @NonNull
    public final FontTextView tvCartExpandedDelivery;

    @NonNull
    public final FontTextView tvCartExpandedDeliveryLabel;

    @NonNull
    public final FontTextView tvCartExpandedDiscountLoyalty;

    @NonNull
    public final FontTextView tvCartExpandedDiscountLoyaltyLabel;

    @NonNull
    public final FontTextView tvCartExpandedDiscountVoucher;

    @NonNull
    public final FontTextView tvCartExpandedDiscountVoucherLabel;

    @NonNull
    public final FontTextView tvCartExpandedSubtotal;

    @NonNull
    public final FontTextView tvCartExpandedSubtotalLabel;

    @NonNull
    public final FontTextView tvCartExpandedTotal;

    @NonNull
    public final FontTextView tvCartExpandedTotalLabel;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each field
     * is non-null for the life of the binding.
     */
    private ItemCartTotalFooterBinding(@NonNull CardView rootView,
            @NonNull FontButton btnCartContinue, @NonNull GridLayout glCartExpandedContainer,
            @NonNull ImageButton ibCartArrow, @NonNull LinearLayout llCartCollapsed,
            @NonNull LinearLayout llCartContainer, @NonNull FontTextView tvCartCollapsedHeader,
            @NonNull FontTextView tvCartCollapsedTotal,
            @NonNull FontTextView tvCartExpandedDelivery,
            @NonNull FontTextView tvCartExpandedDeliveryLabel,
            @NonNull FontTextView tvCartExpandedDiscountLoyalty,
            @NonNull FontTextView tvCartExpandedDiscountLoyaltyLabel,
            @NonNull FontTextView tvCartExpandedDiscountVoucher,
            @NonNull FontTextView tvCartExpandedDiscountVoucherLabel,
            @NonNull FontTextView tvCartExpandedSubtotal,
            @NonNull FontTextView tvCartExpandedSubtotalLabel,
            @NonNull FontTextView tvCartExpandedTotal,
            @NonNull FontTextView tvCartExpandedTotalLabel) {
        this.rootView = rootView;
        this.btnCartContinue = btnCartContinue;
        this.glCartExpandedContainer = glCartExpandedContainer;
        this.ibCartArrow = ibCartArrow;
        this.llCartCollapsed = llCartCollapsed;
        this.llCartContainer = llCartContainer;
        this.tvCartCollapsedHeader = tvCartCollapsedHeader;
        this.tvCartCollapsedTotal = tvCartCollapsedTotal;
        this.tvCartExpandedDelivery = tvCartExpandedDelivery;
        this.tvCartExpandedDeliveryLabel = tvCartExpandedDeliveryLabel;
        this.tvCartExpandedDiscountLoyalty = tvCartExpandedDiscountLoyalty;
        this.tvCartExpandedDiscountLoyaltyLabel = tvCartExpandedDiscountLoyaltyLabel;
        this.tvCartExpandedDiscountVoucher = tvCartExpandedDiscountVoucher;
        this.tvCartExpandedDiscountVoucherLabel = tvCartExpandedDiscountVoucherLabel;
        this.tvCartExpandedSubtotal = tvCartExpandedSubtotal;
        this.tvCartExpandedSubtotalLabel = tvCartExpandedSubtotalLabel;
        this.tvCartExpandedTotal = tvCartExpandedTotal;
        this.tvCartExpandedTotalLabel = tvCartExpandedTotalLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartTotalFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartTotalFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the CardView root; with true it would return
        // the parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.item_cart_total_footer, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartTotalFooterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error path below turns into a name.
        int id;
        // Each break leaves this block at the first missing view and skips the lookups after it,
        // so only the first absent id is reported. For example, if ibCartArrow is missing, the
        // block exits with id set to the ibCartArrow id, after btnCartContinue and
        // glCartExpandedContainer have already been found.
        missingId: {
            id = hu.emag.android.R.id.btnCartContinue;
            // findViewById searches rootView and its descendants, and the result is assigned to
            // the declared type without a check, so a view with this id but of another class
            // throws ClassCastException here instead of taking the missing-view path.
            FontButton btnCartContinue = rootView.findViewById(id);
            if (btnCartContinue == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.glCartExpandedContainer;
            GridLayout glCartExpandedContainer = rootView.findViewById(id);
            if (glCartExpandedContainer == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.ibCartArrow;
            ImageButton ibCartArrow = rootView.findViewById(id);
            if (ibCartArrow == null) {
                break missingId;
            }

            id = R.id.llCartCollapsed;
            LinearLayout llCartCollapsed = rootView.findViewById(id);
            if (llCartCollapsed == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.llCartContainer;
            LinearLayout llCartContainer = rootView.findViewById(id);
            if (llCartContainer == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartCollapsedHeader;
            FontTextView tvCartCollapsedHeader = rootView.findViewById(id);
            if (tvCartCollapsedHeader == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartCollapsedTotal;
            FontTextView tvCartCollapsedTotal = rootView.findViewById(id);
            if (tvCartCollapsedTotal == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDelivery;
            FontTextView tvCartExpandedDelivery = rootView.findViewById(id);
            if (tvCartExpandedDelivery == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDeliveryLabel;
            FontTextView tvCartExpandedDeliveryLabel = rootView.findViewById(id);
            if (tvCartExpandedDeliveryLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDiscountLoyalty;
            FontTextView tvCartExpandedDiscountLoyalty = rootView.findViewById(id);
            if (tvCartExpandedDiscountLoyalty == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDiscountLoyaltyLabel;
            FontTextView tvCartExpandedDiscountLoyaltyLabel = rootView.findViewById(id);
            if (tvCartExpandedDiscountLoyaltyLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDiscountVoucher;
            FontTextView tvCartExpandedDiscountVoucher = rootView.findViewById(id);
            if (tvCartExpandedDiscountVoucher == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedDiscountVoucherLabel;
            FontTextView tvCartExpandedDiscountVoucherLabel = rootView.findViewById(id);
            if (tvCartExpandedDiscountVoucherLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedSubtotal;
            FontTextView tvCartExpandedSubtotal = rootView.findViewById(id);
            if (tvCartExpandedSubtotal == null) {
                break missingId;
            }

            id = R.id.tvCartExpandedSubtotalLabel;
            FontTextView tvCartExpandedSubtotalLabel = rootView.findViewById(id);
            if (tvCartExpandedSubtotalLabel == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.tvCartExpandedTotal;
            FontTextView tvCartExpandedTotal = rootView.findViewById(id);
            if (tvCartExpandedTotal == null) {
                break missingId;
            }

            id = R.id.tvCartExpandedTotalLabel;
            FontTextView tvCartExpandedTotalLabel = rootView.findViewById(id);
            if (tvCartExpandedTotalLabel == null) {
                break missingId;
            }

            // The root itself is cast to CardView, so a layout whose top-level view is another
            // type fails here with ClassCastException even when every child was found.
            return new ItemCartTotalFooterBinding((CardView) rootView, btnCartContinue,
                    glCartExpandedContainer, ibCartArrow, llCartCollapsed, llCartContainer,
                    tvCartCollapsedHeader, tvCartCollapsedTotal, tvCartExpandedDelivery,
                    tvCartExpandedDeliveryLabel, tvCartExpandedDiscountLoyalty,
                    tvCartExpandedDiscountLoyaltyLabel, tvCartExpandedDiscountVoucher,
                    tvCartExpandedDiscountVoucherLabel, tvCartExpandedSubtotal,
                    tvCartExpandedSubtotalLabel, tvCartExpandedTotal, tvCartExpandedTotalLabel);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
