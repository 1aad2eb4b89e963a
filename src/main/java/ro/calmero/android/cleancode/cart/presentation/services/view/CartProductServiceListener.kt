/*
 * Declares callbacks for cart service actions: opening details by deeplink, deleting a selected
 * service or changing its quantity, showing other recommendations, and adding services with the
 * vendor line, single product id and service type.
 */
package ro.calmero.android.cleancode.cart.presentation.services.view

import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.holders.ServiceItemsGroup

interface CartProductServiceListener {
    fun onSeeDetailsClick(deeplink: String)
    fun onDeleteServiceClick(service: ServicePresentationModel, vendorLineId: String)
    fun onServiceQuantityChanged(vendorLineId: String, serviceId: String, quantity: Int)
    fun onOtherRecommendationsClick(productId: String, productPnk: String)
    fun onAddServiceClick(
        services: List<ServiceItemsGroup>,
        vendorLineId: String,
        lineSingleProductId: String,
        type: ServiceType,
    )
}
