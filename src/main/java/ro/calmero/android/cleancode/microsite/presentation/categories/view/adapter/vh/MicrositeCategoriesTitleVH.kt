/*
 * Renders a section title row, with an optional "more" label, for a MicrositeCategoryItemTitle.
 * The Delegator inflates item_microsite_categories_title and claims items by type. bind sets both
 * texts and ties the label's visibility and the row's click to whether the item has a deeplink.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.databinding.ItemMicrositeCategoriesTitleBinding

class MicrositeCategoriesTitleVH(view: View, private val onClickMoreFn: (MicrositeCategoryItemTitle) -> Unit) :
    LiveVH<MicrositeCategoryItemTitle>(view) {
    /**
     * itemView is the same view passed to the constructor, so binding to it is equivalent.
     */
    private val binding = ItemMicrositeCategoriesTitleBinding.bind(itemView)

    override fun bind(data: MicrositeCategoryItemTitle, payloads: List<Any>?) {
        with(binding) {

            tvTitle.setText(data.value)
            tvMoreLabel.apply {
                setText(data.moreLabel)
                // Without a deeplink the label is GONE, so it takes no space and the title row
                // shrinks accordingly.
                visibility = if (data.deeplink != null) View.VISIBLE else View.GONE
            }
        }

        // The whole row is clickable, but the callback fires only when a deeplink exists. This
        // matches the label's visibility, so a row with no visible "more" label does nothing when
        // tapped.
        itemView.setOnClickListener {
            if (data.deeplink != null) {
                onClickMoreFn(data)
            }
        }
    }

    class Delegator(
        private val onClickMoreFn: (MicrositeCategoryItemTitle) -> Unit
    ) : VHDelegator<MicrositeCategoryItemTitle>() {

        override fun create(parent: ViewGroup): MicrositeCategoriesTitleVH {
            return MicrositeCategoriesTitleVH(
                view = parent.newView(RES_ID_LAYOUT),
                onClickMoreFn = onClickMoreFn
            )
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeCategoryItemTitle
        }
    }

    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_categories_title
    }
}
