/*
 * Gson-mapped comparison result: flat characteristics, named characteristic groups, the compared
 * products and a url. Every field is nullable and defaults to null, and unlike the other models
 * here this class is not Serializable.
 */
package ro.calmero.android.cleancode.compare.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.recommendations.data.model.RecommendationCharacteristicEntity
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Url

data class CompareResponse(
    @SerializedName("characteristics")
    val characteristics: List<RecommendationCharacteristicEntity>? = null,

    @SerializedName("characteristics_group")
    val characteristicsGroup: List<CompareCharacteristicsGroup>? = null,

    @SerializedName("products")
    val products: List<Product>? = null,

    @SerializedName("url")
    val url: Url? = null
)
