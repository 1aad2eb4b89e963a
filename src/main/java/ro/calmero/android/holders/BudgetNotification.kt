/*
 * Immutable label and description pair read by Gson, each null when its key is missing.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BudgetNotification(
  @SerializedName("label") val label: String? = null,
  @SerializedName("description") val description: String? = null
) : Serializable
