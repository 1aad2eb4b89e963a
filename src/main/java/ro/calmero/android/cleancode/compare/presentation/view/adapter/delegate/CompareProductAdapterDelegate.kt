/*
 * Adapter delegate for Product rows in the compare listing, whose layout is chosen by its viewType
 * rather than by the key it is registered under. onCreateViewHolder inflates the regular, grid or
 * big holder and gives it the click listener and display flags. onBindViewHolder casts the holder
 * back to the same class, so both branches must stay in step for a given viewType.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.presentation.view.adapter.CompareListingAdapter
import ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder.CompareBigProductVH
import ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder.CompareGridProductVH
import ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder.CompareRegularProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseLiteProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Product

class CompareProductAdapterDelegate(private val innerProductCallback: ViewHolderClickListener,
                                    private val isSelectionModeEnabled: Boolean,
                                    private val areOptionsVisible: Boolean,
                                    private val isVendorRatingEnabled: Boolean,
                                    var viewType: Int, private val badgesTypesToDisplay: List<String>?)
    : AbsListItemAdapterDelegate<Product, DisplayableCompareListingItem, ListingBaseLiteProductVH>() {

    /**
     * Any Product matches, whatever its position, so this delegate handles every product row.
     */
    override fun isForViewType(item: DisplayableCompareListingItem, items: MutableList<DisplayableCompareListingItem>, position: Int): Boolean {
        return item is Product
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListingBaseLiteProductVH {

        // Any viewType other than regular, grid or big, including browse categories, throws here.
        // The adapter therefore maps browse categories to big before building this delegate.
        return when (viewType) {
            CompareListingAdapter.VIEW_TYPE_REGULAR -> {

                val view = LayoutInflater.from(parent.context).inflate(CompareRegularProductVH.VIEW_LAYOUT, parent, false)
                CompareRegularProductVH(view, innerProductCallback, isSelectionModeEnabled, areOptionsVisible, isVendorRatingEnabled, badgesTypesToDisplay)
            }
            CompareListingAdapter.VIEW_TYPE_GRID -> {

                val view = LayoutInflater.from(parent.context).inflate(CompareGridProductVH.VIEW_LAYOUT, parent, false)
                // The grid holder is the only one built without the vendor-rating flag.
                CompareGridProductVH(view, innerProductCallback, isSelectionModeEnabled, areOptionsVisible, badgesTypesToDisplay)
            }
            CompareListingAdapter.VIEW_TYPE_BIG -> {

                val view = LayoutInflater.from(parent.context).inflate(CompareBigProductVH.VIEW_LAYOUT, parent, false)
                CompareBigProductVH(view, innerProductCallback, isSelectionModeEnabled, areOptionsVisible, isVendorRatingEnabled, badgesTypesToDisplay)
            }
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(item: Product, viewHolder: ListingBaseLiteProductVH, payloads: MutableList<Any>) {

        // Each cast relies on the holder having been created under the same viewType. There is no
        // else branch, because an unknown viewType already throws in onCreateViewHolder. Payloads
        // are not used, so every bind is a full bind.
        when (viewType) {
            CompareListingAdapter.VIEW_TYPE_REGULAR -> {
                (viewHolder as CompareRegularProductVH).run {
                    bind(item)
                }
            }
            CompareListingAdapter.VIEW_TYPE_GRID -> {
                (viewHolder as CompareGridProductVH).run {
                    bind(item)
                }
            }
            CompareListingAdapter.VIEW_TYPE_BIG -> {
                (viewHolder as CompareBigProductVH).run {
                    bind(item)
                }
            }
        }
    }
}
