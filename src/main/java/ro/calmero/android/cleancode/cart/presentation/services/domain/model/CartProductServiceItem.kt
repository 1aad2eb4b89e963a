/*
 * Builds one cart service entry per extra service group of a product line, pairing each group with
 * the selected services whose ids match that group's item ids. Two factories do the same mapping,
 * one from a displayable product and one from a line-single model. Each hands every entry the full
 * extra-service list and the line ids. The private constructor means entries are made only through
 * these factories.
 */
package ro.calmero.android.cleancode.cart.presentation.services.domain.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.holders.ServiceItemsGroup

data class CartProductServiceItem private constructor(
    val serviceItemGroup: ServiceItemsGroup,
    val selectedServices: List<ServicePresentationModel>,
    val extraServicesList: List<ServiceItemsGroup>,
    val vendorLineId: String,
    val lineSingleProductId: String
) {

    /**
     * True when at least one selected service matched this entry's group.
     */
    val hasSelectedServices
        get() = selectedServices.isNotEmpty()

    companion object {
        // Yields an empty list when the line has no extra service groups; a group with no matches
        // still gets an entry with an empty selection.
        fun createAll(item: DisplayableProduct): List<CartProductServiceItem> {
            val partialWarranties = item.lineSinglePresentationModel.extraServiceList.map {
                CartProductServiceItem(
                    it,
                    item.selectedServices
                        .groupSelectedWarrantiesByService(it),
                    item.lineSinglePresentationModel.extraServiceList,
                    item.vendorLine.id,
                    item.lineSingleProductId
                )
            }
            return partialWarranties
        }

        // Same mapping as the other factory, but it takes the vendor line id and product id
        // straight from the line model.
        fun createAll(item: LineSinglePresentationModel): List<CartProductServiceItem> {
            val partialWarranties = item.extraServiceList.map {
                CartProductServiceItem(
                    it,
                    item.selectedServices
                        .groupSelectedWarrantiesByService(it),
                    item.extraServiceList,
                    item.vendorLineId,
                    item.id
                )
            }
            return partialWarranties
        }

        // Keeps a selected service when its id equals the string form of any item id in the group,
        // e.g. items 5 and 7 with selected ids "5" and "9" keep only "5". The nullable check is
        // passed through normalize() to give the filter's Boolean.
        private fun List<ServicePresentationModel>.groupSelectedWarrantiesByService(
            service: ServiceItemsGroup
        ) =
            this.filter { warranty ->
                service.items?.map { it.id.toString() }?.contains(warranty.id).normalize()
            }
    }
}
