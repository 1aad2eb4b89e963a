/*
 * Shows a `TgtProductHeader` row with its title, the product name and the product image. A tap
 * anywhere on the row passes the product to `onProductClick`. The nested `Delegator` inflates
 * `item_tgt_product` for each new holder and gives it the same callback. It claims any item that
 * is a `TgtProductHeader`.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getOriginal
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.model.TgtProductHeader
import ro.calmero.android.databinding.ItemTgtProductBinding
import ro.calmero.android.holders.Product

class TgtProductVH(view: View, private val onProductClick: (Product) -> Unit) :
    LiveVH<TgtProductHeader>(view) {
    companion object {
        private val layout = R.layout.item_tgt_product
    }

    val binding: ItemTgtProductBinding = ItemTgtProductBinding.bind(view)

    override fun bind(data: TgtProductHeader, payloads: List<Any>?) {
        binding.tvLabelProduct.setText(data.title)
        binding.tvProductName.setText(data.product.name)
        // A product without an image passes null to `load`.
        binding.ivProductImage.load(data.product.image?.getOriginal())

        // The listener is set again on every bind, so a recycled row reports its current product
        // rather than the one it showed before.
        itemView.setOnClickListener { onProductClick(data.product) }
    }

    class Delegator(private val onProductClick: (Product) -> Unit) :
        VHDelegator<TgtProductHeader>() {
        override fun create(parent: ViewGroup): TgtProductVH {
            return TgtProductVH(parent.newView(layout), onProductClick)
        }

        /**
         * Only the item's type is checked, so every `TgtProductHeader` is drawn by this holder
         * whatever its contents.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is TgtProductHeader
        }
    }
}
