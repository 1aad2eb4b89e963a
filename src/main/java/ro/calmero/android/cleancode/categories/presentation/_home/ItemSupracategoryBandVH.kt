/*
 * View holder for one supracategory in a band: it loads the category image with Glide, shows its
 * name and forwards row taps to the supplied listener. One holder class serves two layouts, a home
 * one and a menu tree one, so both must contain the ivSupracategoryHome and tvSupracategoryName
 * views.
 */
package ro.calmero.android.cleancode.categories.presentation._home

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.views.FontTextView

class ItemSupracategoryBandVH(
    private val view: View,
    private val onClickListener: (Category) -> Unit
) : SyntheticImportVH(view) {

    companion object {
        const val RES_LAYOUT_ID_HOME = R.layout.item_supracategory_band
        const val RES_LAYOUT_ID_MENU_TREE = R.layout.item_supracategory_band_menu_tree
    }

    fun bind(item: Category) {

        containerView.findViewById<ImageView>(R.id.ivSupracategoryHome).apply {
            Glide.with(view.context).load(item.image).into(this)
            // The image shows only when the category has an image and is not of type CATEGORIES;
            // otherwise toVisibility hides it, though Glide still starts the load.
            visibility = (item.image.isNotEmpty() && item.categoryType != CategoryType.CATEGORIES).toVisibility()
        }

        containerView.findViewById<FontTextView>(R.id.tvSupracategoryName).apply {
            text = item.name
        }

        // The listener is set again on each bind, so a recycled row reports the category it
        // currently shows.
        view.setOnClickListener { onClickListener(item) }
    }
}
