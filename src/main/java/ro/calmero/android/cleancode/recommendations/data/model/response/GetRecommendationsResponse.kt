/*
 * Response model that reads a list of RecommendationItemEntity from the "data" array into
 * recommendations.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.responses.BaseResponseEmag

/**
 * recommendations stays null when "data" is missing, so callers must handle null as well as an
 * empty list.
 */
class GetRecommendationsResponse(@SerializedName("data") val recommendations: List<RecommendationItemEntity>? = null) : BaseResponseEmag() {

	companion object {

		/**
		 * Keep this value fixed so serialized copies made earlier can still be read.
		 */
		private const val serialVersionUID = 8872283958070599137L
	}
}
