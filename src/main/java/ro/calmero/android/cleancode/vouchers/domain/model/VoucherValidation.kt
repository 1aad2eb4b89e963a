/*
 * Maps a remote voucher entity into a domain record of its validity state. It copies the flags,
 * replaces a missing hash with an empty string and replaces any missing date with a default date
 * entity, so no field is null.
 */
package ro.calmero.android.cleancode.vouchers.domain.model

import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherDateRemoteEntity
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity

data class VoucherValidation(
    val expired: Boolean,
    val usable: Boolean,
    val hash: String,
    val canceled: Boolean,
    val validFrom: VoucherDateRemoteEntity,
    val validUntil: VoucherDateRemoteEntity,
    val usedOn: VoucherDateRemoteEntity,
    val canceledOn: VoucherDateRemoteEntity
) {
    companion object {

        fun create(data: VoucherRemoteEntity): VoucherValidation = VoucherValidation(
            data.expired,
            data.usable,
            data.hash.orEmpty(),
            data.canceled,
            data.validFrom.dateOrDefault(),
            data.validUntil.dateOrDefault(),
            data.usedOn.dateOrDefault(),
            data.canceledOn.dateOrDefault()
        )

        /**
         * Substitutes a new default date for null; what that default holds depends on the remote
         * entity's constructor.
         */
        private fun VoucherDateRemoteEntity?.dateOrDefault(): VoucherDateRemoteEntity =
            this ?: VoucherDateRemoteEntity()
    }
}
