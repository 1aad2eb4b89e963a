/*
 * Builds the row of section tabs for the product details screen from the items already placed on
 * it. create walks the fixed tab list and keeps a tab only when some item's exact runtime class
 * equals the tab's assigned type. It records that item's index and then orders the tabs by it, so
 * the tabs follow the on-screen order of their sections. Each SectionTab carries a mutable
 * isSelected flag that starts false.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import androidx.annotation.StringRes
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionGallery
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOffersDomain

data class ProductDetailsItemSectionTabs private constructor(val data: List<SectionTab>,
                                                             private val overrideSortId: String? = null) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID: String = overrideSortId ?: "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(items: List<DisplayableProductDetailsItem>, overrideSortId: String? = null): ProductDetailsItemSectionTabs {
            val result: MutableList<SectionTab> = mutableListOf()

            Tab.getAllAsList().forEach { tab ->
                items.firstOrNull { it.javaClass == tab.assignedObjectType }
                        ?.let {
                            val objectPosition = items.indexOf(it)
                            val sectionTab = SectionTab(tab, objectPosition)
                            result.add(sectionTab)
                        }
            }

            // For example, items with a gallery at 0, reviews at 3 and a description at 5 give the
            // tabs PRODUCT(0), REVIEWS(3), DESCRIPTION(5), not the getAllAsList order.
            if (result.size > 1) {
                result.sortBy { it.objectPosition }
            }

            return ProductDetailsItemSectionTabs(result, overrideSortId)
        }
    }

    /**
     * Each tab names the item class that enables it. PRODUCT and FPRODUCT share a label, so either
     * gallery type produces a Product tab.
     */
    enum class Tab(@StringRes val nameResId: Int, val assignedObjectType: Class<*>) {
        PRODUCT(R.string.product_details_section_tab_product, ProductDetailsItemGallery::class.java),
        FPRODUCT(R.string.product_details_section_tab_product, ProductDetailsItemFashionGallery::class.java),
        DESCRIPTION(R.string.product_details_section_tab_description, ProductDetailsItemDescriptionSnippet::class.java),
        CHARACTERISTICS(R.string.product_details_section_tab_characteristics, ProductDetailsItemCharacteristicsSnippet::class.java),
        RESEALED_OFFERS(R.string.product_details_section_tab_resealed_offers, ProductDetailsItemResealedOffer::class.java),
        REVIEWS(R.string.product_details_section_tab_reviews, ProductDetailsItemReviewsDistribution::class.java),
        OTHER_OFFERS(R.string.product_details_section_tab_other_offers, FastestCheapestOffersDomain::class.java),
        DELIVERY_ESTIMATE(R.string.product_details_delivery_tab, ProductDetailsItemDeliveryEstimation::class.java);

        companion object {
            /**
             * Every tab maps to a different class, so matched items have distinct indexes. The
             * final order therefore comes from the sort in create, not from this list.
             */
            fun getAllAsList() = listOf(
                    PRODUCT,
                    FPRODUCT,
                    DESCRIPTION,
                    DELIVERY_ESTIMATE,
                    CHARACTERISTICS,
                    RESEALED_OFFERS,
                    REVIEWS,
                    OTHER_OFFERS,
            )
        }
    }

    data class SectionTab(val tab: Tab, val objectPosition: Int, var isSelected: Boolean = false) : Serializable
}
