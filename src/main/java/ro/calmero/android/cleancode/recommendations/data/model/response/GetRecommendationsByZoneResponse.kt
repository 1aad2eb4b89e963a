/*
 * Response model for recommendations keyed by string. Gson builds it from the "data" object, and
 * Java serialization can also carry it.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.responses.BaseResponseEmag

data class GetRecommendationsByZoneResponse(@SerializedName("data") val data: Map<String, RecommendationItemEntity>)
	: BaseResponseEmag(), Serializable {

	companion object {

		/**
		 * The fixed serialVersionUID keeps older serialized copies readable after the class
		 * changes, so keep it unchanged unless compatibility must break.
		 */
		private const val serialVersionUID = 5205326293220461085L
	}
}
