/*
 * Adapter delegate that renders MicrositeCategoryProductItem entries, restricted to either hero or
 * non-hero items by heroMode. The layout comes from
 * MicrositeCategoriesProductVH.getResIdLayout(heroMode). The vendor-rating and unfair-price flags,
 * the listener and the optional badge-type filter are fixed at construction. They are passed to
 * every holder this delegate creates, and binding forwards payloads for partial updates.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryProductItem
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesProductVH

class MicrositeCategoriesProductAdapterDelegate(
    private val heroMode: Boolean,
    private val isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    private var callback: MicrositeCategoriesProductVH.MicrositeProductVhListener,
    private val badgesTypeToDisplay: List<String>? = null
) : AbsListItemAdapterDelegate<MicrositeCategoryProductItem, DisplayableMicrositeCategoriesItem, MicrositeCategoriesProductVH>() {

    /**
     * The layout is picked from heroMode, so all holders from one delegate share a single layout.
     * badgesTypeToDisplay is passed as is, including when it is left at null.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeCategoriesProductVH = MicrositeCategoriesProductVH(
        LayoutInflater.from(parent.context).inflate(MicrositeCategoriesProductVH.getResIdLayout(heroMode), parent, false),
        isVendorRatingEnabled,
        isUnfairPriceEnabled,
        callback,
        badgesTypeToDisplay
    )

    /**
     * Both the type and the hero flag must match. A product with isHero true is claimed only by a
     * delegate built with heroMode true, and one with isHero false only by a delegate built with
     * heroMode false.
     */
    override fun isForViewType(item: DisplayableMicrositeCategoriesItem, items: MutableList<DisplayableMicrositeCategoriesItem>, position: Int): Boolean =
        item is MicrositeCategoryProductItem && (item.isHero == heroMode)

    override fun onBindViewHolder(item: MicrositeCategoryProductItem, viewHolder: MicrositeCategoriesProductVH, payloads: MutableList<Any>) {
        // Forwarding payloads lets the holder refresh only the changed parts. An empty list means
        // a full bind.
        viewHolder.bind(item, payloads)
    }
}
