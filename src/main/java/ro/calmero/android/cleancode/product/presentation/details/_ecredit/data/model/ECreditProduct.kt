package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Url

/**
 * product_collection detailed info.
 */
data class ECreditProduct(

    @SerializedName("id") val id: Int = -1,

    @SerializedName("product_name") val productName: String? = null,

    @SerializedName("product_url") val productUrl: Url? = null,

    @SerializedName("is_promo") val isPromo: Boolean = false,

    @SerializedName("ifn_name") val ifnName: String? = null,

    @SerializedName("ifn_name_show") val ifnNameShow: Boolean = false,

    @SerializedName("installment_collection") val installmentCollection: List<CreditInstallment>? = null,

    @SerializedName("default_installment") val defaultInstallment: Int? = null,

    @SerializedName("ifn_logo") val ifnLogo: String? = null

) : Serializable
