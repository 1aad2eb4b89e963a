/*
 * Holds the inputs for the voucher bottom sheet and converts them to and from a Bundle for
 * fragment arguments. toBundle and fromBundle use the same four keys, so a round trip restores
 * each field, and null fields come back as null.
 */
package ro.calmero.android.cleancode.vouchers.presentation.dialog

import android.os.Bundle
import ro.calmero.android.cleancode.vouchers.presentation.dialog.model.VoucherPopupModel
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupArea

/**
 * @param voucherData containing information for the voucher to display
 * @param headerReferer used to track flow origin
 * @param productReferer used to track product details loading flow origin
 */
data class VoucherPopupArgs (
    val voucherData: VoucherPopupModel? = null,
    val area: VoucherPopupArea? = null,
    val headerReferer: String? = null,
    val productReferer: String? = null
) {

    companion object {
        const val KEY_VOUCHER_DATA = "KEY_VOUCHER_DATA"
        const val KEY_VOUCHER_AREA = "KEY_VOUCHER_AREA"
        const val KEY_HEADER_REFERER = "KEY_HEADER_REFERER"
        const val KEY_PRODUCT_REFERER = "KEY_PRODUCT_REFERER"

        /**
         * Returns null only for a null bundle. A voucher entry that is not a VoucherPopupModel
         * becomes null through the safe cast instead of throwing.
         */
        fun fromBundle(bundle: Bundle?): VoucherPopupArgs? =
            bundle?.run {
                VoucherPopupArgs(
                    voucherData = getSerializable(KEY_VOUCHER_DATA) as? VoucherPopupModel,
                    area = getParcelable(KEY_VOUCHER_AREA),
                    headerReferer = getString(KEY_HEADER_REFERER),
                    productReferer = getString(KEY_PRODUCT_REFERER)
                )
            }
    }

    fun toBundle(): Bundle = Bundle().apply {
        // voucherData must be Serializable and area Parcelable for these puts to accept them.
        putSerializable(KEY_VOUCHER_DATA, voucherData)
        putParcelable(KEY_VOUCHER_AREA, area)
        putString(KEY_HEADER_REFERER, headerReferer)
        putString(KEY_PRODUCT_REFERER, productReferer)
    }
}
