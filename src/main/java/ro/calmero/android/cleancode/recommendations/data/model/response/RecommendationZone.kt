/*
 * Serializable model that pairs one recommendation zone, read from any of several JSON keys, with
 * a map of further zones keyed by name.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity

@Deprecated("")
data class RecommendationZone(@SerializedName(value="matc", alternate = ["mcart", "mvm", "mmatc", "mbawl", "mba"])
                              val zone: RecommendationItemEntity? = null,
                              val dynamicZones: Map<String, RecommendationItemEntity>) : Serializable {

	companion object {

		/**
		 * Changing this value stops copies serialized earlier from being read.
		 */
		private const val serialVersionUID = -3154378514199711472L
	}
}
