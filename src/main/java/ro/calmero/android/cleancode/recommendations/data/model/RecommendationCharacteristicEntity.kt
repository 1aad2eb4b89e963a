package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable, unlike its sibling models, so it cannot be stored in a Serializable field.
 */
data class RecommendationCharacteristicEntity (

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("values")
	val values: List<String>? = null

)
