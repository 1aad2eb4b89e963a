/*
 * Builds vouchers referer URLs from a VoucherArgs zone, adding a pos or zone query parameter. Both
 * functions return null when the zone has no referer.
 */
@file:JvmName("VoucherArgsKt")

package ro.calmero.android.cleancode.vouchers.presentation

import ro.calmero.android.utils.objects.tracking.constants.getVouchersReferer
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

fun VoucherArgs.getVoucherRefererWithPosition(selectedPosition: Int? = null): String? {
    // An explicit position overrides the stored one, and -1 from either source leaves out pos.
    val position = selectedPosition ?: voucherPosition
    return zone.getVouchersReferer()?.let { url ->
        if (position != -1) {
            url.addQueryParameterToUrl("pos", position.toString())
        } else {
            url
        }
    }
}

fun VoucherArgs.getVoucherRefererWithZone(): String? {
    return zone.getVouchersReferer()?.let { url ->
        url.addQueryParameterToUrl("zone", "voucher_list")
    }
}
