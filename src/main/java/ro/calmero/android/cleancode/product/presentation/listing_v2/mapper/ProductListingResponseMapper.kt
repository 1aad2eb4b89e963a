/*
 * Converts a nullable listing response into ProductListingData, copying most fields across and
 * reshaping a few. Each item is built with the shared ProductListingConfig and a normalized
 * adult-consent flag. Filters go through filterValid, which drops items and then drops filters
 * left empty. The menu goes through postProcessed, which works on a deep clone. Campaign labels
 * can gain a trailing entry built from the campaign URL, and DSA labels are kept only when the
 * response has items.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.mapper

import org.apache.commons.lang3.SerializationUtils
import ro.calmero.android.cleancode._common.extensions.displayTitle
import ro.calmero.android.cleancode._common.extensions.isCustomType
import ro.calmero.android.cleancode._common.extensions.isPriceFilter
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.dsa.data.asListingUIModel
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingData
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.responses.ListingResponse

class ProductListingResponseMapper(private val productConfig: ProductListingConfig) {

    fun fromEntity(
        data: ListingResponse.ListingData?,
        hasUserAdultConsent: Boolean? = null
    ): ProductListingData? {

        // A missing response maps to null, not to an empty listing.
        if (data == null) return null

        val result = data

        return ProductListingData(
            items = (result.items ?: emptyList()).map {
                ProductListingModel.create(
                    it,
                    productConfig,
                    hasUserAdultConsent = hasUserAdultConsent.normalize()
                )
            },
            filters = result.filters.filterValid(),
            quickFilters = result.quickFilters,
            shortTitle = result.shortTitle,
            conditions = result.conditions,
            displayData = result.displayData,
            autocorrect = result.autocorrect,
            pagination = result.pagination,
            category = result.category,
            landing = result.landing,
            menu = result.menu?.postProcessed(),
            deeplink = result.deeplink,
            totalItems = result.totalItems,
            offset = result.offset,
            currentPage = result.currentPage,
            totalPages = result.totalPages,
            url = result.url,
            pickupPoints = result.pickupPoints ?: emptyList(),
            flags = result.flags,
            logger = result.logger,
            displayTitle = result.displayTitle,
            adsZone = result.adsListingInfo?.adsZone,
            campaignLabels = result.labelCampaignSection?.labels?.map {
                CategoryNew.create(it)
            }?.toMutableList()?.apply {
                // The campaign URL entry goes after all label entries, only when label campaign
                // navigation is enabled and CategoryNew.create returns non-null for it.
                if (productConfig.isLabelCampaignNavigationEnabled) {
                    result.labelCampaignSection?.campaignUrl?.let { data ->
                        CategoryNew.create(data)?.also {
                            add(it)
                        }
                    }
                }
            },
            dsaListingLabelUIModel = result.dsaLabels?.asListingUIModel()?.takeIf {
                // DSA labels are dropped when the response carries no items, so an empty result
                // shows no DSA label.
                result.items?.isNotEmpty().normalize()
            },
            visualSearchImageToken = result.imageToken,
            voucherCampaignFlags = result.voucherCampaignFlags,
            cmsCampaignId = result.adsListingInfo?.cmsCampaignId
        )
    }

    fun Menu.postProcessed(): Menu {
        // SerializationUtils.clone makes a deep copy through Java serialization, so the changes
        // below touch only the copy, and Menu must be Serializable.
        val result = SerializationUtils.clone(this)
        val items = result.items ?: emptyList()

        // The menu is reshaped only when the first department has children; otherwise the clone
        // comes back unchanged.
        if (items.isNotEmpty() && items.firstOrNull()?.items?.isNotEmpty().normalize()) {
            // a single selected department with no selected child becomes the single selected department
            if (items.size == 1 && items.first().isSelected.normalize()) {
                if ((items.first().items ?: emptyList()).none { it.isSelected.normalize() }) {
                    result.singleSelectedDepartment = items.first()
                }
            }

            // The top level is replaced by the children of the departments that have any.
            // Departments A[a1, a2] and B[b1] become [a1, a2, b1], with a1 and a2 each also
            // gaining a copy of itself.
            val finalList = mutableListOf<RuptureItem>()
            items.filter {
                it.items?.isEmpty().normalize().not()
            }.forEach {
                // when a department has several children, each child gets a copy of itself appended to its sub-items
                if ((it.items ?: emptyList()).size > 1) {
                    it.items?.forEach { child ->
                        val newChild = RuptureItem().apply {
                            type = child.type
                            name = child.name
                            sefName = child.sefName
                            count = child.count
                        }
                        // A new mutable list is assigned so the append works even when the child
                        // had no sub-items.
                        child.items = (child.items ?: emptyList()).toMutableList().apply {
                            add(newChild)
                        }
                    }
                }
                finalList.addAll(it.items ?: emptyList())
            }
            result.items = finalList
        }

        return result
    }

    fun List<Filter>?.filterValid(): List<Filter>? {
        if (this == null) return null

        val result = mutableListOf<Filter>()
        // Each input filter's items list is replaced in place, so the caller's Filter objects
        // change as well.
        this.forEach { filter ->
            filter.items = filter.items?.mapNotNull { item ->
                if ((item.count == 0 && filter.valuesAreComputed == null) ||
                    (filter.isPriceFilter.not() && item.isCustomType)
                ) {
                    null
                } else {
                    item
                }
            }

            // A filter with no surviving items is left out, and the result is a new list that is
            // empty if every filter was removed.
            if (filter.items?.isNotEmpty().normalize()) {
                result.add(filter)
            }
        }

        return result
    }

}
