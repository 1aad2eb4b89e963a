/*
 * Gson-mapped, Java-serializable link with optional name, uri, deeplink and type, plus checks of
 * the type string against "none" and "voucher".
 */
package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Link(
    @SerializedName("name") val name: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable {
    /**
     * A null type counts as valid, because only the exact "none" string fails.
     */
    fun isValidType() = type != typeNone

    companion object {
        private const val serialVersionUID = 7642467478277681250L
        private const val typeNone = "none"
        const val typeVoucher = "voucher"
    }

    fun isVoucherType() = type == typeVoucher
}
