/*
 * Carries the options for a voucher screen and turns them into a Bundle and back under fixed
 * string keys. toBundle writes every field, and fromBundle reads each one with the same key, using
 * defaults for absent entries or a null bundle. A round trip is not exact: a null voucherId comes
 * back as an empty string.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import android.os.Build
import android.os.Bundle

import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams

/**
 * voucherPosition uses -1 for no position, and the referer helpers then leave out the pos
 * parameter.
 */
data class VoucherArgs(
    val isSelection: Boolean = false,
    val voucherId: String? = null,
    val zone: PageName = PageName.unknown,
    val displaySuccessfulInfo: Boolean = false,
    val voucherCode: String? = null,
    val voucherPosition: Int = -1,
    val selectedVouchersIds: List<String> = emptyList(),
    val cartVouchers: List<Voucher> = emptyList(),
    val additionalTrackingParams: AdditionalTrackingParams? = null,
    val shouldOpenDetails: Boolean = false,
) {
    companion object {
        private const val keySelection = "keySelection"
        private const val keyVoucherId = "keyVoucherId"
        private const val keyZone = "keyZone"
        private const val keySuccessfulInfo = "keySuccessfulInfo"
        private const val keyVoucherCode = "keyVoucherCode"
        private const val keyVoucherPosition = "keyVoucherPosition"
        private const val keySelectedVouchers = "keySelectedVouchers"
        /**
         * This key literal does not match the property name, so toBundle and fromBundle must keep
         * sharing this exact string.
         */
        private const val keyCartVouchers = "keyExtraVouchers"
        private const val keyAdditionalTrackingParams = "keyAdditionalTrackingParams"
        private const val keyShouldOpenDetails = "keyShouldOpenDetails"

        fun fromBundle(bundle: Bundle?): VoucherArgs {
            return if (bundle != null) {
                val isSelection = bundle.getBoolean(keySelection, false)
                // An absent id becomes an empty string, while voucherCode stays nullable.
                val voucherId = bundle.getString(keyVoucherId) ?: ""
                // A value of any other type stored under this key throws ClassCastException.
                val zone = bundle.getSerializable(keyZone) as PageName?

                VoucherArgs(
                    isSelection = isSelection,
                    voucherId = voucherId,
                    zone = zone ?: PageName.unknown,
                    displaySuccessfulInfo = bundle.getBoolean(keySuccessfulInfo),
                    voucherCode = bundle.getString(keyVoucherCode),
                    voucherPosition = bundle.getInt(keyVoucherPosition, -1),
                    shouldOpenDetails = bundle.getBoolean(keyShouldOpenDetails),
                    selectedVouchersIds = bundle.getStringArrayList(keySelectedVouchers) ?: emptyList(),
                    cartVouchers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the type-checked overload is used. Both branches
                        // give an ArrayList or null, and the unchecked cast that follows falls
                        // back to an empty list when the value is null or not a list.
                        bundle.getSerializable(
                            keyCartVouchers,
                            ArrayList::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION") bundle.getSerializable(keyCartVouchers) as ArrayList<*>?
                    } as? List<Voucher> ?: emptyList(),
                    additionalTrackingParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The same API-level split applies here, and absent params stay null.
                        bundle.getSerializable(keyAdditionalTrackingParams, AdditionalTrackingParams::class.java)
                    } else {
                        @Suppress("DEPRECATION") bundle.getSerializable(keyAdditionalTrackingParams) as AdditionalTrackingParams?
                    },
                )
            } else {
                // A null bundle gives all defaults.
                VoucherArgs(
                    zone = PageName.unknown,
                )
            }
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean(keySelection, isSelection)
            putString(keyVoucherId, voucherId)
            putSerializable(keyZone, zone)
            putBoolean(keySuccessfulInfo, displaySuccessfulInfo)
            putString(keyVoucherCode, voucherCode)
            putInt(keyVoucherPosition, voucherPosition)
            putBoolean(keyShouldOpenDetails, shouldOpenDetails)
            // The lists are copied because putStringArrayList and putSerializable take an
            // ArrayList, not a List.
            putStringArrayList(keySelectedVouchers, ArrayList(selectedVouchersIds))
            putSerializable(keyAdditionalTrackingParams, additionalTrackingParams)
            putSerializable(keyCartVouchers, ArrayList(cartVouchers))
        }
    }
}
