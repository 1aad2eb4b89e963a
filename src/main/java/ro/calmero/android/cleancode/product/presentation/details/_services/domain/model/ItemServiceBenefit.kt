/*
 * Tags each benefit of a service group with the group's ServiceType; createAll returns an empty
 * list when the group's benefits are null.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.model

import ro.calmero.android.holders.ServiceBenefit

data class ItemServiceBenefit(val benefit: ServiceBenefit, val type: ServiceType) {

    companion object {
        fun createAll(itemService: ItemService): List<ItemServiceBenefit> {
            return itemService.serviceItemsGroup.benefits?.map { ItemServiceBenefit(it, itemService.serviceType) }
                ?: emptyList()
        }
    }

}
