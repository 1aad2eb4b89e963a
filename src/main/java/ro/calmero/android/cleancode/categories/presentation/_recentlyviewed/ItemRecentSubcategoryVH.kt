/*
 * View holder for one recently viewed subcategory row. Binding shows the subcategory name and sets
 * two click targets that report back through ListenerRecentSubcategories: the name opens the
 * subcategory and xButtonArea asks for it to be deleted.
 */
package ro.calmero.android.cleancode.categories.presentation._recentlyviewed

import android.view.View
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class ItemRecentSubcategoryVH(
    view: View,
    private val itemListener: ListenerRecentSubcategories
) : SyntheticImportVH(view) {

    companion object {
        const val RES_LAYOUT_ID = R.layout.item_recently_viewed
    }

    fun bind(subcategory: Category) {
        containerView.findViewById<TextView>(R.id.tvRecentlyViewedName).apply {
            text = subcategory.name
        }

        setListeners(subcategory)
    }

    /**
     * Both listeners are replaced on each bind, so a recycled holder always reports the
     * subcategory it is currently bound to, never an earlier one.
     */
    private fun setListeners(subcategory: Category) {
        containerView.findViewById<TextView>(R.id.tvRecentlyViewedName).setOnClickListener {
            itemListener.onSubcategoryClick(subcategory)
        }

        containerView.findViewById<View>(R.id.xButtonArea).setOnClickListener {
            itemListener.onSubcategoryDeleted(subcategory)
        }
    }
}
