/*
 * Binds a category tile in its selected state, with resId choosing between two layouts by the same
 * remote config flag the holder reads itself. bind fills in the name, an optional product-count
 * label and the image, hides the image frame when there is no image, and overlays an adult-only
 * mask when consent is missing. Unlike RuptureListingVH, it attaches no click listener.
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
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.holders.RuptureItem

class RuptureListingSelectedVH(
    val view: View
) : RecyclerView.ViewHolder(view) {
    private val remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
    /**
     * Both flags are read once at construction; the caller must pass the same value to resId, or
     * the line-count rule below would run against the other layout.
     */
    private val isNewV2CategoriesEnabled =
        remoteConfigAdapter.getBoolean("is_rupture_new_design_enabled")
    private val displayFiltersNumberResults =
        remoteConfigAdapter.getBoolean("display_filters_number_results")

    companion object {
        fun resId(isNewV2CategoriesEnabled: Boolean) =
            if (isNewV2CategoriesEnabled) R.layout.item_sibling_selected_v2 else R.layout.item_sibling_selected
    }

    fun bind(item: RuptureItem, hasUserAdultConsent: Boolean) {
        val singleLetter = item.image?.getOriginal().isNullOrEmpty()

        // Each lookup uses ?. so a view absent from the inflated layout is skipped.
        view.findViewById<TextView>(R.id.tvSiblingName)?.apply {
            text = item.name
            if (!isNewV2CategoriesEnabled) setLines(if (singleLetter) 2 else 1)
        }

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

        view.findViewById<TextView>(R.id.tvNrProducts)?.setTextAndVisibility(
            textContent = productsNumber
        )

        view.findViewById<AppCompatImageView>(R.id.ivSiblingPicture)?.setImageAndVisibility(
            url = item.image?.getOriginal(),
            hideVisibility = View.GONE
        )

        view.findViewById<View>(R.id.cvImageContainer)?.visibility =
            if (singleLetter) View.GONE else View.VISIBLE

        // Example: isAdultOnly true with hasUserAdultConsent false gives VISIBLE; any other pair
        // gives GONE.
        view.findViewById<View>(R.id.ivAdultOnlyMask)?.visibility =
            if (item.isAdultOnly && !hasUserAdultConsent) View.VISIBLE else View.GONE
    }
}
