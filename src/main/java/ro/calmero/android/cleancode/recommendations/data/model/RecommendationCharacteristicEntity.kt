package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like its sibling models, so it can be stored in a Serializable field.
 */
data class RecommendationCharacteristicEntity (

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("values")
	val values: List<String>? = null

) : Serializable
