/*
 * Shows a ProductDetailsItemBuyBack by handing it entirely to the ViewProductBuybackNew inside the
 * binding. The nested Delegator inflates the layout, builds the holder and claims items of that
 * type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.databinding.ItemProductDetailsBuybackRedesignBinding

class ProductDetailsBuyBackRedesignVH(
    private val binding: ItemProductDetailsBuybackRedesignBinding,
    private val listener: ViewProductBuybackNew.OnBuyBackListener? = null
) : LiveVH<ProductDetailsItemBuyBack>(binding.root) {

    init {
        // The listener is attached once per holder, not per bind, so every item this holder later
        // shows reports to the same listener.
        binding.clBuyBackView.setBuyBackListener(listener)
    }

    override fun bind(data: ProductDetailsItemBuyBack, payloads: List<Any>?) {
        binding.clBuyBackView.bind(data)
    }

    /**
     * Holders created here use the default null listener, so buy-back events from these holders
     * reach no callback.
     */
    class Delegator : VHDelegator<ProductDetailsItemBuyBack>() {
        override fun create(parent: ViewGroup): ProductDetailsBuyBackRedesignVH {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemProductDetailsBuybackRedesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductDetailsBuyBackRedesignVH(binding)
        }

        /**
         * Matching is by runtime type alone, so every ProductDetailsItemBuyBack goes to this
         * holder.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is ProductDetailsItemBuyBack
        }
    }
}
