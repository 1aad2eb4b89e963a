/*
 * Wraps a ServiceItemsGroup together with the ServiceType derived from its type string, so callers
 * read title, deeplink and easy-care info through one object. create derives that type through
 * ServiceType.fromService, and empty uses a fresh default group.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._services.util.getEasyCareInfo
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup

data class ItemService(
    val serviceItemsGroup: ServiceItemsGroup,
    val serviceType: ServiceType
) : Serializable {

    companion object {
        fun empty() = create(ServiceItemsGroup())

        fun create(serviceItemsGroup: ServiceItemsGroup): ItemService {
            return ItemService(
                serviceItemsGroup,
                ServiceType.fromService(serviceItemsGroup)
            )
        }
    }

    fun selectService(serviceItem: ServiceItem) {
        // Mutates the shared group in place, so anyone holding that same group sees the new
        // selection.
        serviceItemsGroup.selectedItem = serviceItem
    }

    fun getTitle() = serviceItemsGroup.title
    fun getDeeplink() = serviceItemsGroup.deeplink

    fun getEasyCareInfo() = serviceItemsGroup.items.getEasyCareInfo(serviceType)
}
