/*
 * Holds one installment plan parsed by Gson: its description, disclaimer and list of plan items,
 * each null when absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInstallmentPlan(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("items")
    val items: List<PaymentInstallmentPlanItem>? = null
) : Serializable
