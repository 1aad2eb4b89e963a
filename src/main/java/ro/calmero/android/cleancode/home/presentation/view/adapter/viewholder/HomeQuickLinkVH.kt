/*
 * Shows the home quick-link band. The link callback is given to the band view once in init, and
 * each bind passes it the item's quick-link list.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.home.data.model.HomeQuickLinksItem
import ro.calmero.android.databinding.ItemHomeQuickLinkBandBinding

class HomeQuickLinkVH(
    private val binding: ItemHomeQuickLinkBandBinding,
    onLinkClick: ((String, Int) -> Unit)? = null
) : LiveVH<HomeQuickLinksItem>(binding.root) {

    init {
        binding.quickLinkBand.listener = onLinkClick
    }

    override fun bind(data: HomeQuickLinksItem, payloads: List<Any>?) {
        binding.quickLinkBand.bind(data.quickList)
    }
}
