/*
 * Holds the payment methods read from a JSON object, parsed by Gson, with one nullable PaymentInfo
 * per method key; any field stays null when its key is missing. Several fields list an alternate
 * key, so Gson fills the same field from either of two JSON names. The class implements
 * Serializable with a fixed version id, so instances can pass through Java serialization.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When a JSON object holds both the main and the alternate key of one field, Gson keeps the value
 * that appears last.
 */
data class PaymentInformation(
    @SerializedName("cash")
    val cash: PaymentInfo? = null,
    @SerializedName(value = "card", alternate = ["card_ott"])
    val card: PaymentInfo? = null,
    @SerializedName("masterpass")
    val masterpass: PaymentInfo? = null,
    @SerializedName("itransfer")
    val internetBanking: PaymentInfo? = null,
    @SerializedName("payment_order")
    val paymentOrder: PaymentInfo? = null,
    @SerializedName("installments")
    val installments: PaymentInfo? = null,
    @SerializedName("google_pay")
    val googlePay: PaymentInfo? = null,
    @SerializedName("wallet_payment_information")
    val wallet: PaymentInfo? = null,
    @SerializedName(value = "slice_it", alternate = ["slice4"])
    val slice: PaymentInfo? = null,
    @SerializedName(value = "slice_it_12", alternate = ["slice12"])
    val slice12: PaymentInfo? = null,
    @SerializedName("bnpl")
    val bnpl: PaymentInfo? = null,
    @SerializedName("bnpl2")
    val bnpl2: PaymentInfo? = null,
    @SerializedName(value = "slice_it_24", alternate = ["slice24"])
    val slice24: PaymentInfo? = null,
    @SerializedName(value = "slice_it_36", alternate = ["slice36"])
    val slice36: PaymentInfo? = null,
    @SerializedName(value = "slice_it_6", alternate = ["slice6"])
    val slice6: PaymentInfo? = null,
    @SerializedName(value = "revolving_slice_it_4", alternate = ["resolving_slice4"])
    val revolvingSlice4: PaymentInfo? = null,
    @SerializedName(value = "revolving_slice_it_6", alternate = ["resolving_slice6"])
    val revolvingSlice6: PaymentInfo? = null,
    @SerializedName("revolving_bnpl")
    val revolvingBnpl: PaymentInfo? = null,
    @SerializedName(value = "revolving_slice_it_12", alternate = ["resolving_slice12"])
    val revolvingSlice12: PaymentInfo? = null,
) : Serializable {
    companion object {
        /**
         * Java serialization compares this id when reading an instance back, so changing it makes
         * earlier serialized forms unreadable.
         */
        private const val serialVersionUID = 818611263290120099L
    }
}
