/*
 * Binds the include_bundle_display_item layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. It groups the bundle's
 * price texts and barrier, item names and icon list, recycle-warranty row, add-to-cart view and a
 * nested vendor header binding. bind checks thirteen children in declaration order and throws
 * naming the first one absent, so a returned binding has found all of them. There is no overload
 * without a parent and no attach flag.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.FontTextView;

public final class IncludeBundleDisplayItemBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent was given to inflate or the view given
     * to bind, not a view of this layout's own root type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrierPrices;

    /**
     * Wraps the child found under R.id.includeHeader through ItemMetroHeaderVendorBinding.bind, so
     * the header's own views are reached through this nested binding.
     */
    @NonNull
    public final ItemMetroHeaderVendorBinding includeHeader;

    @NonNull
    public final AppCompatImageView ivExpand;

    @NonNull
    public final AppCompatImageView ivInfoRecycleWarranty;

    @NonNull
    public final LinearLayout llBundleItemsNames;

    @NonNull
    public final RelativeLayout rlPriceRecycleWarranty;

    @NonNull
    public final RecyclerView rvBundleItemsIcons;

    @NonNull
    public final Space spaceBelowBundleNames;

    @NonNull
    public final FontTextView tvBundleCurrentPrice;

    @NonNull
    public final FontTextView tvBundleIncentiveMsg;

    @NonNull
    public final FontTextView tvBundleInitialPrice;

    @NonNull
    public final FontTextView tvPriceRecyclerWarranty;

    @NonNull
    public final ListingAddToCartView viewATC;

    private IncludeBundleDisplayItemBinding(@NonNull View rootView,
            @NonNull Barrier barrierPrices,
            @NonNull ItemMetroHeaderVendorBinding includeHeader,
            @NonNull AppCompatImageView ivExpand,
            @NonNull AppCompatImageView ivInfoRecycleWarranty,
            @NonNull LinearLayout llBundleItemsNames,
            @NonNull RelativeLayout rlPriceRecycleWarranty,
            @NonNull RecyclerView rvBundleItemsIcons,
            @NonNull Space spaceBelowBundleNames,
            @NonNull FontTextView tvBundleCurrentPrice,
            @NonNull FontTextView tvBundleIncentiveMsg,
            @NonNull FontTextView tvBundleInitialPrice,
            @NonNull FontTextView tvPriceRecyclerWarranty,
            @NonNull ListingAddToCartView viewATC) {
        this.rootView = rootView;
        this.barrierPrices = barrierPrices;
        this.includeHeader = includeHeader;
        this.ivExpand = ivExpand;
        this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
        this.llBundleItemsNames = llBundleItemsNames;
        this.rlPriceRecycleWarranty = rlPriceRecycleWarranty;
        this.rvBundleItemsIcons = rvBundleItemsIcons;
        this.spaceBelowBundleNames = spaceBelowBundleNames;
        this.tvBundleCurrentPrice = tvBundleCurrentPrice;
        this.tvBundleIncentiveMsg = tvBundleIncentiveMsg;
        this.tvBundleInitialPrice = tvBundleInitialPrice;
        this.tvPriceRecyclerWarranty = tvPriceRecyclerWarranty;
        this.viewATC = viewATC;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Only one inflate overload exists and parent is required, because the layout is attached to
     * parent as it is inflated and parent is then treated as the root.
     */
    @NonNull
    public static IncludeBundleDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check fails before inflation with a message naming the parameter, instead
        // of letting the inflater or bind fail later.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent immediately; its return
        // value is not kept because bind searches parent for the children.
        inflater.inflate(R.layout.include_bundle_display_item, parent);
        // The returned binding's root is parent, so getRoot gives back the caller's own container
        // rather than a newly created view.
        return bind(parent);
    }

    @NonNull
    public static IncludeBundleDisplayItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.barrierPrices;
            Barrier barrierPrices = ViewBindings.findChildViewById(rootView, id);
            if (barrierPrices == null) {
                break missingId;
            }

            id = R.id.includeHeader;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The nested header binding is created as soon as its view is found, before the
            // remaining children are checked, so a failure in ItemMetroHeaderVendorBinding.bind is
            // thrown ahead of any later missing-id error.
            ItemMetroHeaderVendorBinding binding_includeHeader = ItemMetroHeaderVendorBinding.bind(includeHeader);

            id = R.id.ivExpand;
            AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivInfoRecycleWarranty;
            AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoRecycleWarranty == null) {
                break missingId;
            }

            id = R.id.llBundleItemsNames;
            LinearLayout llBundleItemsNames = ViewBindings.findChildViewById(rootView, id);
            if (llBundleItemsNames == null) {
                break missingId;
            }

            id = R.id.rlPriceRecycleWarranty;
            RelativeLayout rlPriceRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
            if (rlPriceRecycleWarranty == null) {
                break missingId;
            }

            id = R.id.rvBundleItemsIcons;
            RecyclerView rvBundleItemsIcons = ViewBindings.findChildViewById(rootView, id);
            if (rvBundleItemsIcons == null) {
                break missingId;
            }

            // The resource id uses space_below_bundle_names while the field is camelCase; a
            // missing spacer is reported under that resource name.
            id = R.id.space_below_bundle_names;
            Space spaceBelowBundleNames = ViewBindings.findChildViewById(rootView, id);
            if (spaceBelowBundleNames == null) {
                break missingId;
            }

            id = R.id.tvBundleCurrentPrice;
            FontTextView tvBundleCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBundleCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvBundleIncentiveMsg;
            FontTextView tvBundleIncentiveMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBundleIncentiveMsg == null) {
                break missingId;
            }

            id = R.id.tvBundleInitialPrice;
            FontTextView tvBundleInitialPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBundleInitialPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceRecyclerWarranty;
            FontTextView tvPriceRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRecyclerWarranty == null) {
                break missingId;
            }

            id = R.id.viewATC;
            ListingAddToCartView viewATC = ViewBindings.findChildViewById(rootView, id);
            if (viewATC == null) {
                break missingId;
            }

            // No cast is applied to rootView here, so any View type is accepted as root, matching
            // the View-typed field.
            return new IncludeBundleDisplayItemBinding(rootView, barrierPrices, binding_includeHeader,
                    ivExpand, ivInfoRecycleWarranty, llBundleItemsNames, rlPriceRecycleWarranty,
                    rvBundleItemsIcons, spaceBelowBundleNames, tvBundleCurrentPrice, tvBundleIncentiveMsg,
                    tvBundleInitialPrice, tvPriceRecyclerWarranty, viewATC);
        }
        // For instance, with all views present except tvBundleIncentiveMsg, every earlier check
        // passes, id holds R.id.tvBundleIncentiveMsg when the break happens, and that resource
        // name is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
