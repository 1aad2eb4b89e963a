/*
 * Builds flat string maps of request parameters from cart and delivery-selection data, with
 * bracketed keys such as products[0][offer_id] or delivery_methods[vendor id]. It also reshapes
 * carts so warranty services appear as their own vendor lines. The list-level builders merge
 * per-item maps with putAll, so a later item overwrites an earlier one that has the same vendor
 * id.
 */
package ro.calmero.android.cleancode.checkout_new.util

import ro.calmero.android.cleancode._common.extensions.formatWithDecimals
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.utils.isBuybackChecked
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInformationItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.holders.VendorLine

/**
 * Sums every line total into total_value, and the initial prices of lines and gifts into
 * insured_value, both passed through formatWithDecimals(2). One counter runs across all vendors,
 * numbering products and gifts in sequence. For example, a bundle of two products where the first
 * has one gift yields indexes 0, 1 for the gift, and 2. With no vendor cart, both totals are zero.
 */
fun CartData.getDeliveryEstimationParams(): Map<String, String> {
    var totalPrice = 0.0
    var totalInsuranceValue = 0.0
    val map = mutableMapOf<String, String>()
    var counter = 0
    vendorCart?.forEach { vendorCart ->
        vendorCart.vendorLines?.forEach { vendorLine ->
            totalPrice += vendorLine.total
            totalInsuranceValue += vendorLine.pricingInfo?.initial ?: 0.0
            // Bundle products win. Only an empty bundle list falls back to the primary product,
            // and a line with neither adds no products.
            val products = vendorLine.bundleProductsList.ifEmpty { null } ?: vendorLine.primaryProduct?.let { listOf(it) }.orEmpty()
            products.forEach { product ->
                addProduct(map, counter++, product, vendorLine.bundleInfo?.packageId)
                product.gifts?.forEach { gift ->
                    addProduct(map, counter++, gift)
                    totalInsuranceValue += gift.priceInfo?.initial ?: 0.0
                }
            }
        }
    }
    map["total_value"] = totalPrice.formatWithDecimals(2)
    map["insured_value"] = totalInsuranceValue.formatWithDecimals(2)
    return map
}

/**
 * A missing item id is written as an empty string, and the package_id key appears only when a
 * package id is given.
 */
private fun addProduct(map: MutableMap<String, String>, counter: Int, product: LineSingle, packageId: String? = null) {
    val itemId = product.itemId.orEmpty()
    val quantity = product.quantity.toString()
    map["products[${counter}][offer_id]"] = itemId
    map["products[${counter}][quantity]"] = quantity
    packageId?.let { map["products[${counter}][package_id]"] = it }
}

fun CheckoutDeliveryInformationItem.getDeliveryTypeParams(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    vendors.forEach { vendor ->
        val deliveryTypeCode = vendor.deliveryTypeParam
        val vendorDeliveryType = "delivery_methods[${vendor.sellerVendor.id}]"
        // Pickup always sends delivery_point, and courier types send the vendor's own code.
        // Electronic delivery yields null, which is handed to putIfNotNull.
        val deliveryType = when (type) {
            CheckoutDeliveryType.Pickup -> "delivery_point"
            CheckoutDeliveryType.Courier,
            CheckoutDeliveryType.CourierWithPickup -> deliveryTypeCode
            CheckoutDeliveryType.Electronic -> null
        }
        map.putIfNotNull(vendorDeliveryType, deliveryType)
    }
    return map
}

fun CheckoutDeliveryInformationItem.getWeekendDeliveryParams(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    vendors.forEach { vendor ->
        val vendorDeliveryType = "weekend_delivery_by_vendor[${vendor.sellerVendor.id}]"
        val isChecked = vendor.selectedInterval
            ?.isWeekendDeliveryChecked
            ?.toInt()
            ?.toString()
        val isStandardCourier = vendor.selectedInterval?.type == CheckoutDeliveryInterval.IntervalType.Standard
        // The checked flag, converted with toInt, is sent only for a Standard interval. Any other
        // interval, or a missing interval or flag, sends "0".
        val parameterValue = isChecked.takeIf { isStandardCourier } ?: "0"
        map.putIfNotNull(vendorDeliveryType, parameterValue)
    }
    return map
}

fun List<CheckoutDeliveryInformationItem>.getDeliveryTypeParams() = mutableMapOf<String, String>().apply {
    this@getDeliveryTypeParams.forEach {
        val deliveryTypeParams = it.getDeliveryTypeParams()
        putAll(deliveryTypeParams)
    }
}

fun List<CheckoutDeliveryInformationItem>.getWeekendDeliveryParams() = mutableMapOf<String, String>().apply {
    // Only items whose type is a courier type contribute weekend parameters.
    this@getWeekendDeliveryParams.filter { it.type.isCourierType }.forEach {
        val weekendDeliveryParams = it.getWeekendDeliveryParams()
        putAll(weekendDeliveryParams)
    }
}

fun getDefaultCourierParams() = mapOf(
    "courier_types[default]" to "best_time",
    "courier_types[same_day]" to "all_times",
    "courier_types[scheduled_delivery]" to "all_times",
    "courier_types[6h]" to "best_time"
)

fun CartInfo.getBuyBackParams(): Map<String, String> {
    val isBuybackChecked = cartData.isBuybackChecked().toInt().toString()
    return mapOf(
        "is_buyback_checked" to isBuybackChecked
    )
}

fun VendorCart.getAllServicesLines(): List<LineSingle> {
    val servicesLines = mutableListOf<LineSingle>()
    vendorLines?.forEach { vendorLine ->
        if (vendorLine.primaryProduct?.itemId.isNullOrEmpty()) {
            vendorLine.bundleProductsList.forEach { product ->
                servicesLines.addAll(product.warranties.orEmpty())
            }
        } else {
            servicesLines.addAll(vendorLine.primaryProduct?.warranties.orEmpty())
        }
    }
    return servicesLines
}

fun CartData.addServiceLines(): CartData {
    val newVendorCart = vendorCart.orEmpty().map { vendorCart ->
        val servicesLines: List<LineSingle> = vendorCart.getAllServicesLines()
        val currentVendorLines = vendorCart.vendorLines.orEmpty().toMutableList()
        // Service lines borrow the vendor of the cart's first existing line, so a vendor cart with
        // no lines gives them a null vendor.
        val vendorDetails = currentVendorLines.firstOrNull()?.vendor
        val transformedServicesLinesInVendorLines = servicesLines.map { service ->
            VendorLine(vendor = vendorDetails, isService = true, primaryProduct = service)
        }
        // Service lines are appended after the existing lines, which keep their order.
        vendorCart.copy(vendorLines = currentVendorLines + transformedServicesLinesInVendorLines)
    }
    return copy(vendorCart = newVendorCart)
}
