/*
 * Models a Gson-decoded checkout payment layout: a list of PaymentInstallmentPlanItem entries with
 * an optional summary entry, plus text fields and two nested objects for a link and a promotion.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing key leaves it null and callers must
 * check before use.
 */
data class CheckoutPaymentLayout(
        @SerializedName("items") val items: List<PaymentInstallmentPlanItem>? = null,
        @SerializedName("more") val more: More? = null,
        @SerializedName("summary") val summary: PaymentInstallmentPlanItem? = null,
        @SerializedName("legal") val legal: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("label_text") val labelText: String? = null,
        @SerializedName("promo") val promo: Promo? = null
) : Serializable {
    data class More(
            @SerializedName("title") val title: String? = null,
            @SerializedName("url") val url: String? = null
    ) : Serializable

    data class Promo(
            @SerializedName("label") val label: String? = null,
            @SerializedName("text") val text: String? = null
    ) : Serializable
}
