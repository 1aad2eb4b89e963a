/*
 * Shows the product details item that holds several vouchers. Rows are inflated through view
 * binding. The holder receives that binding plus a voucher click listener and an optional
 * visibility callback, both fixed when the delegate is built. Unlike the other delegates in this
 * package, it forwards the bind payloads, so a change notified with a payload reaches the holder's
 * bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsMultipleVouchersVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.vouchers.domain.model.details.ProductDetailsItemMultipleVouchers
import ro.calmero.android.databinding.ItemProductDetailsMultipleVouchersBinding

class ProductDetailsMultipleVouchersAdapterDelegate(
    private val onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener,
    private val onItemVisibleCallbackFn: ((Int?) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemMultipleVouchers, DisplayableProductDetailsItem, ProductDetailsMultipleVouchersVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsMultipleVouchersVH {
        val binding = ItemProductDetailsMultipleVouchersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductDetailsMultipleVouchersVH(
            binding = binding,
            onVoucherClickListener = onVoucherClickListener,
            onItemVisibleCallbackFn = onItemVisibleCallbackFn,
        )
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemMultipleVouchers,
        viewHolder: ProductDetailsMultipleVouchersVH,
        payloads: MutableList<Any>
    ) {
        // An empty payloads list means the adapter asked for a full bind; a non-empty one carries
        // the payloads given to notifyItemChanged.
        viewHolder.bind(item, payloads)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemMultipleVouchers
    }
}
