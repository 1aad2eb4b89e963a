/*
 * Binds the selected sibling row with its name, its remote image and the adult-only mask, and
 * attaches no click listener. Unlike SiblingListingVH, it ignores imageRes, so a selected sibling
 * that has only a local drawable shows no image card. The layout depends on the new-design flag.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.view.SiblingBinding

class SiblingSelectedListingVH constructor(
    val view: View
) : RecyclerView.ViewHolder(view) {

    val binding = SiblingBinding.bind(itemView)

    fun bind(item: CategoryNew) {
        binding.tvSiblingName?.text = item.name
        binding.tvNrProducts?.visibility = View.GONE

        binding.ivSiblingPicture?.setImageAndVisibility(item.image, View.GONE)
        // The visibility depends only on whether the URL is blank or null.
        binding.cvImageContainer?.visibility = if (item.image.isNullOrBlank().not()) View.VISIBLE else View.GONE

        binding.ivAdultOnlyMask.visibility = if (item.displayAdultOnlyMask) View.VISIBLE else View.GONE
    }

    companion object {
        fun resId(isNewV2CategoriesEnabled: Boolean) = if (isNewV2CategoriesEnabled) R.layout.item_sibling_selected_v2 else R.layout.item_sibling_selected
    }
}
