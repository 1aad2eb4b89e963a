/*
 * Immutable budget block read by Gson: icon url, budget text, a deeplink or url target, and a
 * button's text and type, each null when its key is missing.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("LongParameterList")
data class BudgetLayout(
  @SerializedName("icon_url") val icon: String? = null,
  @SerializedName("available_budget_description") val budgetDescription: String? = null,
  @SerializedName("deeplink") val deeplink: String? = null,
  @SerializedName("url") val url: String? = null,
  @SerializedName("button_text") val buttonText: String? = null,
  @SerializedName("button_type") val buttonType: String? = null
) : Serializable
