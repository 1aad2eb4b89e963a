package ro.calmero.android.holders

/**
 * Any non-zero value counts as weekend delivery, not just 1.
 */
val DeliveryEstimate.CourierEstimate.hasWeekendDelivery: Boolean
    get() = weekendValue != 0

fun DeliveryEstimate.isEmagDeliveryVendor(vendorIndex: Int): Boolean {
    // A null list gives false, but an out-of-range index throws.
    val vendorId = (this.courierEstimate?.get(vendorIndex))?.vendorDeliveryEstimateData?.vendorId
    // vendor id 1 identifies eMAG itself
    return if (vendorId != null) vendorId == 1 else false
}

/**
 * returns -1 when no vendor matches and 0 when there are no courier estimates
 * @param vendorId
 * @return vendor index in online estimates
 */
fun DeliveryEstimate.findVendorData(vendorId: Int?): Int {
    // A null list gives 0. An empty list or no match gives -1, because indexOf(null) finds
    // nothing.
    return courierEstimate?.let { estimates ->
        estimates.indexOf(courierEstimate.find { it.vendorDeliveryEstimateData?.vendorId == vendorId })
    } ?: 0
}
