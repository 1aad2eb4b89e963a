/*
 * Shows a size guide row in a delegated list. The Delegator claims any item that is a
 * SizeGuideModel, inflates the row's binding and builds the holder with its own optional click
 * callback. bind then makes a tap anywhere on the row hand the bound model back to that callback.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.databinding.ItemProductDetailsSizeGuideBinding

class ProductDetailsSizeGuideVH(
    private val binding: ItemProductDetailsSizeGuideBinding,
    private val onSizeGuideClick: ((SizeGuideModel) -> Unit)? = null
) : LiveVH<SizeGuideModel>(binding.root) {
    /**
     * The listener is replaced on every bind, so a recycled row reports the model it shows now.
     * Payloads are ignored, and without a callback a tap does nothing.
     */
    override fun bind(data: SizeGuideModel, payloads: List<Any>?) {
        binding.root.setOnClickListener {
            onSizeGuideClick?.invoke(data)
        }
    }

    class Delegator(
        private val onSizeGuideClick: ((SizeGuideModel) -> Unit)? = null
    ) : VHDelegator<SizeGuideModel>() {

        override fun matchesViewType(item: Any): Boolean {
            return item is SizeGuideModel
        }

        override fun create(parent: ViewGroup): ProductDetailsSizeGuideVH {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the list adds the row view to the parent itself.
            val binding = ItemProductDetailsSizeGuideBinding.inflate(inflater, parent, false)
            return ProductDetailsSizeGuideVH(binding, onSizeGuideClick)
        }
    }
}
