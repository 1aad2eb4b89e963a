/*
 * Binds one accessories section header in a list: its title, an optional more link and an optional
 * info icon. Delegator creates the holder by inflating the item binding and receives the
 * more-click callback, which it hands to each holder. The list uses matchesViewType to route
 * AccessoriesSection items to it. bind runs on every rebind and resets visibility and click
 * listeners from the current item.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.dsa.DSADialogObserverImpl
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.databinding.ItemProductAccessoriesSectionBinding

class AccessoriesSectionVH(
    private val binding: ItemProductAccessoriesSectionBinding,
    private val onMoreClick: (AccessoriesSection) -> Unit
) : LiveVH<AccessoriesSection>(binding.root) {

    override fun bind(data: AccessoriesSection, payloads: List<Any>?) {
        binding.tvTitle.setTextAndVisibility(data.title)

        // The listener is set even when the link is hidden; it passes the bound section, so each
        // rebind replaces the target.
        binding.tvMore.isVisible = data.isMoreSectionVisible
        binding.tvMore.setOnClickListener { onMoreClick(data) }

        // The icon is looked up by id and may be absent from the layout, in which case this block
        // is skipped.
        itemView.findViewById<View>(R.id.ivDSAInfo)?.run {
            isVisible = data.dsaUIModel != null
            setOnClickListener {
                // A click with no dsaUIModel does nothing, and the icon is hidden in that case
                // anyway.
                data.dsaUIModel?.let {
                    DSADialogObserverImpl.update(it)
                }
            }
        }
    }

    open class Delegator(private val onMoreClick: (AccessoriesSection) -> Unit) : VHDelegator<AccessoriesSection>() {
        override fun create(parent: ViewGroup): AccessoriesSectionVH {
            return AccessoriesSectionVH(
                ItemProductAccessoriesSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onMoreClick
            )
        }

        /**
         * Only AccessoriesSection items match; any other type goes to another delegator.
         */
        override fun matchesViewType(item: Any) = item is AccessoriesSection
    }
}
