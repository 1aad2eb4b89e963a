/*
 * Gson response body mapping the JSON "data" object onto geniusBenefits. It is left null when that
 * object is missing.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class ProductGeniusBenefitsResponse(
    @SerializedName("data")
    val geniusBenefits: GeniusBenefitsEntity? = null
) : BaseResponseEmag()
