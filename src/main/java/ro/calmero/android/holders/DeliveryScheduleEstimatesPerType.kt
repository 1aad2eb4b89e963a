/*
 * Holds lists of delivery time intervals grouped by delivery type, read from JSON under the Gson
 * SerializedName keys. Every list defaults to null, so a type missing from the payload stays null
 * rather than empty, and readers must check for it.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery.estimation.data.model.ScheduledDeliveryEtaIntervalEntity

@Deprecated("")
data class DeliveryScheduleEstimatesPerType(
        @SerializedName("default")
        val defaultDeliveryIntervals: List<ScheduledDeliveryEtaIntervalEntity>? = null,

        @SerializedName("same_day")
        val sameDayDeliveryIntervals: List<ScheduledDeliveryEtaIntervalEntity>? = null,

        @SerializedName("scheduled_delivery")
        val scheduledDeliveryIntervals: List<ScheduledDeliveryEtaIntervalEntity>? = null,

        @SerializedName("flexible_schedule")
        val flexibleDeliveryIntervals: List<ScheduledDeliveryEtaIntervalEntity>? = null,

        @SerializedName("courier_6h")
        val courier6hDeliveryIntervals: List<ScheduledDeliveryEtaIntervalEntity>? = null
) : Serializable {
    companion object {
        /**
         * A fixed version id lets stored instances deserialize while the fields stay compatible.
         */
        private const val serialVersionUID = -5275345003594531504L
    }
}
