/*
 * Renders the "see more" button row for a MicrositeCategoryMore item. The Delegator inflates
 * item_microsite_categories_more, passes the required click callback into each holder and claims
 * items by type. bind sets the button label and reports taps with the bound item.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.databinding.ItemMicrositeCategoriesMoreBinding

class MicrositeCategoriesMoreVH(
    view: View,
    private val onClickMoreFn: (MicrositeCategoryMore) -> Unit
) : LiveVH<MicrositeCategoryMore>(view) {
    private val binding = ItemMicrositeCategoriesMoreBinding.bind(view)

    /**
     * Everything acts on the button binding, bntSeeMore, not on the row root, so only the button
     * reacts to taps.
     */
    override fun bind(data: MicrositeCategoryMore, payloads: List<Any>?) = with(binding.bntSeeMore) {
        // A null label becomes empty text, so a recycled button never keeps the previous item's
        // label.
        text = data.label ?: ""
        // Rebinding replaces the listener, so the callback always gets the item currently shown.
        setOnClickListener { onClickMoreFn(data) }
    }

    class Delegator(
        private val onClickMoreFn: (MicrositeCategoryMore) -> Unit
    ) : VHDelegator<MicrositeCategoryMore>() {

        override fun create(parent: ViewGroup): MicrositeCategoriesMoreVH {
            return MicrositeCategoriesMoreVH(
                view = parent.newView(RES_ID_LAYOUT),
                onClickMoreFn = onClickMoreFn
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeCategoryMore
        }
    }

    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_categories_more
    }
}
