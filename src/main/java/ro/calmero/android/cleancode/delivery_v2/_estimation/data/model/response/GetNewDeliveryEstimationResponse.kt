/*
 * Describes the JSON body of the new delivery estimation call, read with Gson through the
 * SerializedName keys. The outer type adds a nullable data object to the fields of
 * BaseResponseEmag, and the remote data source reads data.isError after each attempt to decide
 * whether to retry.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryAggregatedCost
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimatesNew
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.responses.BaseResponseEmag

/**
 * Data stays null when the body has no data object, so readers must handle its absence.
 */
data class GetNewDeliveryEstimationResponse(

    @SerializedName("data")
    val data: Data? = null,

    ) : BaseResponseEmag(), Serializable {
    /**
     * Each field defaults to false or null for keys the server leaves out; sortOrder is read from
     * the deliveries_sort key.
     */
    data class Data(

        @SerializedName("is_error")
        val isError: Boolean = false,

        @SerializedName("estimates")
        val estimates: DeliveryEstimatesNew? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("has_tax")
        val hasTax : Boolean = false,

        @SerializedName("has_cost")
        val hasCost: Boolean = false,

        @SerializedName("has_easybox")
        val hasEasybox: Boolean = false,

        @SerializedName("deliveries_sort")
        val sortOrder: List<String>? = null,

        @SerializedName("eos_delivery_campaign_badge")
        val promoBadgeUrl: String? = null,

        @SerializedName("fastest_delivery")
        val fastestDelivery: DeliveryEstimationInterval? = null,

        @SerializedName("aggregated_cost")
        val aggregatedCost: DeliveryAggregatedCost? = null

    ) : Serializable
}
