/*
 * Holds installment figures that Gson maps from snake_case JSON keys. Every field defaults to
 * null, so absent keys stay null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InstallmentSummary(
    @SerializedName("title") val title: String? = null,
    @SerializedName("best_installment") val bestInstallment: Double? = null,
    @SerializedName("interest_percent") val interestPercent: Double? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
) : Serializable
