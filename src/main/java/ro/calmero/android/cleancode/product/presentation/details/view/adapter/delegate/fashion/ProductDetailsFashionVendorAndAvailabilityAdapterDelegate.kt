/*
 * Connects the vendor-and-availability row to a delegating RecyclerView adapter. isForViewType
 * claims ProductDetailsItemVendorAndAvailability items, and onCreateViewHolder inflates the
 * holder's layout and gives it the vendor and safe-buy callbacks fixed at construction.
 * onBindViewHolder then binds each item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemVendorAndAvailability
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion.ProductDetailsFashionVendorAndAvailabilityVH
import ro.calmero.android.holders.Vendor

/**
 * onVendorClickFn is required and accepts a nullable Vendor. onSafeBuyClickFn may be left out, in
 * which case it reaches the holder as null.
 */
class ProductDetailsFashionVendorAndAvailabilityAdapterDelegate(
    private val onVendorClickFn: (Vendor?) -> Unit,
    private val onSafeBuyClickFn: (() -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemVendorAndAvailability, DisplayableProductDetailsItem, ProductDetailsFashionVendorAndAvailabilityVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemVendorAndAvailability
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFashionVendorAndAvailabilityVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            ProductDetailsFashionVendorAndAvailabilityVH.layout, parent, false
        )
        return ProductDetailsFashionVendorAndAvailabilityVH(view, onVendorClickFn, onSafeBuyClickFn)
    }

    /**
     * Only the item reaches bind, and the payloads list is dropped, so a partial notifyItemChanged
     * leads to the same bind as a full one.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemVendorAndAvailability,
        holder: ProductDetailsFashionVendorAndAvailabilityVH,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }
}
