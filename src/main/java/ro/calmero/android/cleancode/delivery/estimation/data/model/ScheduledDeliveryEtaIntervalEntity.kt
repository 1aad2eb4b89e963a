/*
 * Serializable model for one scheduled delivery time window parsed from JSON, with start and stop
 * times as strings, a weekend flag, a tax, an optional cost and optional display texts.
 */
package ro.calmero.android.cleancode.delivery.estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.CostDeliveryEstimate

@Deprecated(message = "")
data class ScheduledDeliveryEtaIntervalEntity(
	@SerializedName("start") val start: String?,
	@SerializedName("stop") val stop: String?,
	@SerializedName("is_weekend_delivery") val isWeekendDelivery: Boolean,
	@SerializedName("tax") val tax: Double,
	@SerializedName("cost") val cost: CostDeliveryEstimate?,
	@SerializedName("texts") val texts: Texts? = null
) : Serializable {

	data class Texts(
		@SerializedName("title") val title: String? = null,
		@SerializedName("description") val description: String? = null
	) : Serializable {

		companion object {
			private const val serialVersionUID = 8056957195450494096L
		}
	}

	companion object {
		/**
		 * Pattern for the start and stop strings: a date and time joined by a literal T, then a
		 * numeric zone offset such as +0200.
		 */
		const val START_STOP_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
		private const val serialVersionUID = 122873932240140365L
	}
}
