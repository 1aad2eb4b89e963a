/*
 * Describes one installment offer parsed by Gson: identity, provider, its InstallmentType entries,
 * terms and description as text or HTML, hidden field names, a promo flag, a logo and a Currency.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Five parameters have no default, so Kotlin emits no no-argument constructor; Gson then creates
 * instances without calling one, so defaults such as id = -1 apply only when code calls the
 * constructor.
 */
data class InstallmentOption(

        @SerializedName("id")
        val id: Int = -1,

        @SerializedName("name")
        val name: String?,

        @SerializedName("provider")
        val provider: String?,

        @SerializedName("installments")
        val installments: List<InstallmentType>?,

        @SerializedName("terms")
        val terms: String?,

        @SerializedName("terms_html")
        val termsHtml: String? = null,

        @SerializedName("description_html")
        val descriptionHtml: String? = null,

        @SerializedName("hiddenFields")
        val hiddenFields: List<String>?,

        @SerializedName("is_promo")
        val isPromo: Boolean = false,

        @SerializedName("logo")
        val logo: String? = null,

        @SerializedName("currency")
        val currency: Currency? = null): Serializable {

    companion object {
        private const val serialVersionUID = 4583900214048834593L
    }
}
