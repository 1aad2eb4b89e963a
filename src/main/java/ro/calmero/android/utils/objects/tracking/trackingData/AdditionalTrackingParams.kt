package ro.calmero.android.utils.objects.tracking.trackingData

import java.io.Serializable

import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea

/**
 * Serializable, so every field type must also be Serializable, which is why the list is an
 * ArrayList.
 */
data class AdditionalTrackingParams(
    val recSource: String? = null,
    val recDocId: String? = null,
    val recVendorProducts: ArrayList<RecVendorProduct> = arrayListOf(),
    val voucherSourceArea: VoucherSourceArea? = null,
    /**
     * The name of the clicked element that opened the link, and the ref it was opened with.
     */
    val onClickName: String? = null,
    val refParam: String? = null
) : Serializable {
    data class RecVendorProduct(
        val vendorId: String,
        val productId: String,
    ) : Serializable
}
