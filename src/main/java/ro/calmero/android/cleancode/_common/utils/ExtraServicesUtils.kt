/*
 * Picks the title string resource for a list of service groups. The choice depends on whether any
 * group is an extra warranty and whether any group is an express service.
 */
package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.isExpressService
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.holders.ServiceItemsGroup

fun getExtraWarrantiesServicesTitle(services: List<ServiceItemsGroup>): Int {
    val hasExtraWarranties = services.any { it.isExtraWarranty() }
    val hasExpressService = services.any { it.isExpressService() }
    return if (hasExtraWarranties && hasExpressService) {
        R.string.extra_warranties_and_services
    } else if (!hasExtraWarranties && hasExpressService) {
        R.string.services
    } else if (hasExtraWarranties && !hasExpressService) {
        R.string.extra_warranties
    } else {
        // Reached when neither kind is present, including for an empty list; this case uses the
        // same combined title as when both are present.
        R.string.extra_warranties_and_services
    }
}
