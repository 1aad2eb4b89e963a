/*
 * Carries the tracking and origin metadata attached to a recommendation, mapped from snake_case
 * JSON keys.
 */
package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except isRecurrentPurchase is nullable, and that one defaults to false.
 */
class RecommendationFlags(

	@SerializedName("provider")
	val provider: String? = null,

	@SerializedName("tracking_alias")
	val trackingAlias: String? = null,

	@SerializedName("recommendation_id")
	val recommendationId: String? = null,

	@SerializedName("recommendation_scenario_id")
	val recommendationScenarioId: Int? = null,

	@SerializedName("is_recurrent_purchase")
	val isRecurrentPurchase: Boolean = false,

	@SerializedName("ref_code")
	val refCode: String? = null

) : Serializable{
	companion object {
		/**
		 * Changing this ID breaks deserializing instances written with the old one.
		 */
		private const val serialVersionUID = -8116903165803876298L
	}
}
