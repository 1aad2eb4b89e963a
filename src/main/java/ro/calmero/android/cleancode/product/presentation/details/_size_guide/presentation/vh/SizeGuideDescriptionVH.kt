/*
 * Shows a SizeGuideDescription item as a single text line. The nested Delegator builds the holder
 * from the item_size_guide_description layout and accepts only SizeGuideDescription items. bind
 * copies the description into tvDesc.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideDescription
import ro.calmero.android.databinding.ItemSizeGuideDescriptionBinding

class SizeGuideDescriptionVH(view: View) : LiveVH<SizeGuideDescription>(view) {
    class Delegator : VHDelegator<SizeGuideDescription>() {
        override fun create(parent: ViewGroup): SizeGuideDescriptionVH {
            return SizeGuideDescriptionVH(newView(parent, layout))
        }

        /**
         * This is a type check only, so any SizeGuideDescription is accepted whatever its content.
         */
        override fun matchesViewType(item: Any): Boolean = item is SizeGuideDescription
    }

    /**
     * The binding is resolved once per holder, so every bind call reuses the same views.
     */
    private val binding: ItemSizeGuideDescriptionBinding = ItemSizeGuideDescriptionBinding.bind(view)

    override fun bind(data: SizeGuideDescription, payloads: List<Any>?) {
        binding.tvDesc.text = data.description
    }

    companion object {
        val layout = R.layout.item_size_guide_description
    }

}
