/*
 * Holds a title and description linked to a voucher through voucherId.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

data class VoucherExtraInfoLocalEntity(
    val id: Int,
    val voucherId: Int,
    val title: String = "",
    val description: String = ""
) {
    // Creates an entry with id 0
    constructor(
        voucherId: Int,
        title: String = "",
        description: String = ""
    ) : this(0, voucherId, title, description)
}
