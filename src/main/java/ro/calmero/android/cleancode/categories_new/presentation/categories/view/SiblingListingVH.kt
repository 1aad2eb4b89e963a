/*
 * Binds one unselected sibling row and forwards taps with the holder's position and the item. A
 * remote image URL takes priority over a local drawable. A URL is shown without card padding,
 * while a drawable gets 8 dp of padding converted to pixels. With neither, the image card is
 * hidden.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.view.SiblingBinding

class SiblingListingVH constructor(
    val view: View,
    private val onSiblingSelectedFn: (Int, CategoryNew) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding = SiblingBinding.bind(itemView)

    fun bind(item: CategoryNew) {
        binding.tvSiblingName?.text = item.name
        binding.tvNrProducts?.visibility = View.GONE

        if (item.image.isNullOrBlank().not()) {
            binding.ivSiblingPicture?.setImageAndVisibility(item.image, View.GONE)
            binding.cvImageContainer?.setContentPadding(0, 0, 0, 0)
        } else if (item.imageRes != null) {
            binding.ivSiblingPicture?.setImageResource(item.imageRes)
            binding.cvImageContainer?.setContentPadding(padding, padding, padding, padding)
        }

        // The card is visible when either image source exists, matching the branches above.
        binding.cvImageContainer?.visibility =
            if (item.image.isNullOrBlank().not() || item.imageRes != null) View.VISIBLE else View.GONE
        // adapterPosition is read when the click happens, not when the row is bound.
        itemView.setOnClickListener { onSiblingSelectedFn.invoke(adapterPosition, item) }

        binding.ivAdultOnlyMask.visibility = if (item.displayAdultOnlyMask) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Computed once for all holders.
         */
        private val padding = 8.toPx()
        fun resId(isNewV2CategoriesEnabled: Boolean) = if (isNewV2CategoriesEnabled) R.layout.item_sibling_v2 else R.layout.item_sibling
    }
}
