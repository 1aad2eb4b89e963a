/*
 * Holds a deal's category and product positions from JSON, each zero when its key is missing.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeWowDealEntity(
    @SerializedName("category")
    val categoryPos : Int = 0,
    @SerializedName("product")
    val productPos : Int = 0
)
