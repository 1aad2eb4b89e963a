/*
 * Binds a selectable category tile whose layout resId picks by the new-design flag. bind writes
 * the name and a product-count label, shown only when the count is positive and the count flag is
 * on. It also sets the image and its frame, a throttled click that reports position and item to
 * funOnRuptureMenuSelected, and an adult-only mask driven by hasUserAdultConsent.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.getOriginal
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.holders.RuptureItem

class RuptureListingVH(
    val view: View,
    val funOnRuptureMenuSelected: (Int, RuptureItem) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val remoteConfigAdapter =
        RemoteConfigInjection.provideRemoteConfigAdapter()
    /**
     * Read once per holder; resId must get the same value so the layout and the line rule below
     * agree.
     */
    private val isNewV2CategoriesEnabled =
        remoteConfigAdapter.getBoolean("is_rupture_new_design_enabled")
    private val displayFiltersNumberResults =
        remoteConfigAdapter.getBoolean("display_filters_number_results")

    companion object {
        fun resId(isNewV2CategoriesEnabled: Boolean) =
            if (isNewV2CategoriesEnabled) R.layout.item_sibling_v2 else R.layout.item_sibling
    }

    fun bind(item: RuptureItem, hasUserAdultConsent: Boolean) {
        val singleLetter = item.image?.getOriginal().isNullOrEmpty()
        view.findViewById<TextView>(R.id.tvSiblingName)?.apply {
            text = item.name
            // The line count is set only in the old layout: two lines when there is no image, one
            // otherwise.
            if (!isNewV2CategoriesEnabled) setLines(if (singleLetter) 2 else 1)
        }

        val productsNumber: String? =
            if (item.count > 0 && displayFiltersNumberResults) {
                // toInt is used only to pick the plural form, while the raw count fills the label.
                view.resources.getQuantityString(
                    R.plurals.filter_products_number_label,
                    item.count.toInt(),
                    item.count
                )
            } else {
                null
            }

        view.findViewById<TextView>(R.id.tvNrProducts)?.setTextAndVisibility(
            textContent = productsNumber
        )

        view.findViewById<AppCompatImageView>(R.id.ivSiblingPicture)?.setImageAndVisibility(
            url = item.image?.getOriginal(),
            hideVisibility = View.GONE
        )

        view.findViewById<View>(R.id.cvImageContainer)?.visibility =
            if (singleLetter) View.GONE else View.VISIBLE

        // Set again on each bind, replacing the previous listener; adapterPosition is read at tap
        // time.
        itemView.setOnClickListenerWithThrottle {
            funOnRuptureMenuSelected(adapterPosition, item)
        }

        view.findViewById<View>(R.id.ivAdultOnlyMask)?.visibility =
            if (item.isAdultOnly && !hasUserAdultConsent) View.VISIBLE else View.GONE
    }
}
