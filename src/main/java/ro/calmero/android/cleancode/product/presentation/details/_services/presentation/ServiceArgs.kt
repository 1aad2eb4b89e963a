/*
 * Holds the arguments for a service details screen and converts them to and from an Android Bundle
 * under fixed string keys. Callers either build it directly or use create, which wraps a
 * ServiceItemsGroup in an ItemService and leaves personalInfo null. toBundle writes every field
 * and fromBundle reads them back under the same keys, so both must change together: a renamed key
 * or changed type makes fromBundle read a missing or mistyped entry.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation

import android.os.Bundle
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemServiceInfo
import ro.calmero.android.holders.ServiceItemsGroup

data class ServiceArgs(
    val service: ItemService,
    val personalInfo: ItemServiceInfo? = null,
    val offerId: Int = 0,
    val formOnly: Boolean = false,
    val services: List<ServiceItemsGroup>? = null,
    val vendorLineId: String? = null,
    val lineSingleProductId: String? = null
) {

    /**
     * Null fields are still written, as null entries, under their keys. offerId and formOnly are
     * primitives and are always stored.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(keyService, service)
        bundle.putSerializable(keyPersonalInfo, personalInfo)
        bundle.putInt(keyOfferId, offerId)
        bundle.putBoolean(keyFormOnly, formOnly)
        // The list is copied into an ArrayList so it can be stored as a Serializable. A null list
        // stays null.
        bundle.putSerializable(keyAllServices, services?.let { ArrayList(it) })
        bundle.putString(keyVendorLineId, vendorLineId)
        bundle.putString(keyLineSingleProductId, lineSingleProductId)
        return bundle
    }

    companion object {
        private const val keyService = "keyService"
        private const val keyPersonalInfo = "keyPersonalInfo"
        private const val keyOfferId = "keyOfferId"
        private const val keyFormOnly = "keyFormOnly"
        const val keyAllServices = "keyAllServices"
        const val keyVendorLineId = "keyVendorLineId"
        const val keyLineSingleProductId = "keyLineSingleProductId"

        fun create(
            serviceItemGroup: ServiceItemsGroup,
            offerId: Int = 0,
            formOnly: Boolean = false,
            services: List<ServiceItemsGroup>? = null,
            vendorLineId: String? = null,
            lineSingleProductId: String? = null
        ) = ServiceArgs(
            service = ItemService.create(serviceItemGroup),
            offerId = offerId,
            formOnly = formOnly,
            services = services,
            vendorLineId = vendorLineId,
            lineSingleProductId = lineSingleProductId
        )

        /**
         * A null bundle yields args built on ItemService.empty(), with every other field at its
         * default. A non-null bundle must hold an ItemService under keyService, or the cast
         * throws. Missing int and boolean entries read back as 0 and false.
         */
        fun fromBundle(bundle: Bundle?) = bundle?.run {
            val service = getSerializable(keyService) as ItemService
            val personalInfo = getSerializable(keyPersonalInfo) as ItemServiceInfo?
            val offerId = getInt(keyOfferId)
            val formOnly = getBoolean(keyFormOnly)
            // The safe cast turns an absent entry, or a value that is not an ArrayList, into a
            // null list instead of throwing.
            @Suppress("UNCHECKED_CAST")
            val services = getSerializable(keyAllServices) as? ArrayList<ServiceItemsGroup>
            val vendorLineId = getString(keyVendorLineId)
            val lineSingleProductId = getString(keyLineSingleProductId)
            ServiceArgs(
                service = service,
                personalInfo = personalInfo,
                offerId = offerId,
                formOnly = formOnly,
                services = services,
                vendorLineId = vendorLineId,
                lineSingleProductId = lineSingleProductId
            )
        } ?: ServiceArgs(service = ItemService.empty())
    }
}
