/*
 * Groups the progress bar amounts, the slot images and the currency for those amounts; each part
 * is nullable and can be absent on its own.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency

data class VoucherProgressData(
    @SerializedName("state") val state: VoucherProgressBarState? = null,
    @SerializedName("slots") val slots: VoucherProgressSlots? = null,
    @SerializedName("currency") val currency: Currency? = null
) : Serializable
