/*
 * Binds one category tile in a RecyclerView. The owner inflates resId for the holder. bind fills
 * in the name, an optional product-count label and the image, then sets a throttled click on the
 * item view. The click passes the current adapter position and the bound item to
 * funOnRuptureMenuSelected.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.getOriginal
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.holders.RuptureItem

class MoreCategoriesItemVH(
    val view: View,
    val funOnRuptureMenuSelected: (Int, RuptureItem) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Read once when the holder is created, so a later remote config change only affects holders
     * built afterwards.
     */
    private val displayFiltersNumberResults =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("display_filters_number_results")
    companion object {
        @LayoutRes
        val resId = R.layout.item_exploring_categories_sibling
    }

    fun bind(item: RuptureItem) = with(itemView) {
        // True when the item has no original image URL or it is empty; the name then gets two
        // lines instead of one.
        val singleLetter = item.image?.getOriginal().isNullOrEmpty()
        findViewById<AppCompatTextView>(R.id.tvSiblingName).apply {
            text = item.name
            setLines(if (singleLetter) 2 else 1)
        }

        // Example: a count of 3 with the flag on gives the plural label for quantity 3, while a
        // count of 0 or the flag off gives null.
        val productsNumber: String? =
            if (item.count > 0 && displayFiltersNumberResults) {
                view.resources.getQuantityString(
                    R.plurals.filter_products_number_label,
                    item.count.toInt(),
                    item.count
                )
            } else {
                null
            }

        findViewById<TextView>(R.id.tvNrProducts).setTextAndVisibility(
            textContent = productsNumber
        )

        findViewById<ImageView>(R.id.ivSiblingPicture).setImageAndVisibility(
            url = item.image?.getOriginal(),
            hideVisibility = View.GONE
        )
        // A new listener replaces the old one on each bind, and adapterPosition is read at click
        // time, so it reflects moves after binding.
        setOnClickListenerWithThrottle {
            funOnRuptureMenuSelected(adapterPosition, item)
        }
    }
}
