/*
 * Holds one optional extra price entry, with keys mapped through Gson's SerializedName.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field but isVisible defaults to null, and isVisible defaults to false.
 */
data class PriceAdditionalData(
  @SerializedName("amount") val amount: Double? = null,
  @SerializedName("is_visible") val isVisible: Boolean = false,
  @SerializedName("label") val label: String? = null,
  @SerializedName("tooltip") val tooltip: String? = null,
  @SerializedName("info") val info: String? = null
) : Serializable
