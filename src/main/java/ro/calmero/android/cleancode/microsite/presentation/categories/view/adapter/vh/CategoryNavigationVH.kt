/*
 * Shows one category navigation entry in a list. The Delegator inflates the
 * item_microsite_category_navigation layout, hands it the optional click callback and claims only
 * MicrositeCategoryNavigation items. bind then fills the title and thumbnail from the nested
 * category and reports taps together with the holder's adapter position.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategory
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryNavigation
import ro.calmero.android.databinding.ItemMicrositeCategoryNavigationBinding

class CategoryNavigationVH(
    view: View,
    private val onCategoryClickFn: ((MicrositeCategoryNavigation, Int) -> Unit)? = null
) : LiveVH<MicrositeCategoryNavigation>(view) {
    /**
     * The binding is created once per holder and reused by every later bind, so views are not
     * looked up again on recycling.
     */
    private val binding = ItemMicrositeCategoryNavigationBinding.bind(view)

    override fun bind(data: MicrositeCategoryNavigation, payloads: List<Any>?) {
        // The listener is replaced on every bind so a tap sends the item last bound.
        // adapterPosition is read at tap time, not at bind time. With a null callback, taps do
        // nothing.
        binding.root.setOnClickListener {
            onCategoryClickFn?.invoke(data, adapterPosition)
        }

        binding.tvTitle.text = data.category.title

        // Image is hidden as INVISIBLE (not GONE) when there is nothing to show
        binding.ivCategoryImage.setImageAndVisibility(
            data.category.thumbnailUrl,
            View.INVISIBLE
        )
    }


    class Delegator(
        private val onCategoryClickFn: ((MicrositeCategoryNavigation, Int) -> Unit)? = null
    ) : VHDelegator<MicrositeCategory>() {

        /**
         * Sets the view type to 1 from the companion. It is the only delegator among these holders
         * that assigns viewType.
         */
        init {
            viewType = viewTypeCategory
        }

        override fun create(parent: ViewGroup): CategoryNavigationVH {
            return CategoryNavigationVH(
                view = parent.newView(RES_ID_LAYOUT),
                onCategoryClickFn = onCategoryClickFn
            )
        }

        /**
         * Matching is by runtime type only, so every MicrositeCategoryNavigation item goes to this
         * delegator.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeCategoryNavigation
        }
    }

    companion object {
        val RES_ID_LAYOUT = R.layout.item_microsite_category_navigation
        val viewTypeCategory = 1
    }
}
