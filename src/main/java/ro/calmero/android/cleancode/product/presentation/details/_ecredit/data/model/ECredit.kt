package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Credit at a glance
 */
data class ECredit(

    @SerializedName("best_installment") val bestInstallment: CreditInstallment? = null,

    @SerializedName("product_collection") val productCollection: List<ECreditProduct>? = null,

) : Serializable
