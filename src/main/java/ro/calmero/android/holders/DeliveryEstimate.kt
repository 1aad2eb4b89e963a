/*
 * Deprecated Gson-mapped, Java-serializable model of delivery estimates: a "courier" list of
 * per-location entries with a weekend flag and label, and a "pickup" list. Every entry carries
 * schedule estimates and vendor data.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region

/**
 * delivery estimate holder
 */
@Deprecated("")
data class DeliveryEstimate(
    @SerializedName("courier") val courierEstimate: List<CourierEstimate>? = null,
    @SerializedName("pickup") val pickupPointEstimate: List<PickupPointEstimate>? = null
) : Serializable {
    /**
     * JSON keys come from SerializedName, not the property names, so renaming a property keeps the
     * mapping. weekendValue is the only parameter without a default, so Kotlin callers must pass
     * it.
     */
    data class CourierEstimate(
        @SerializedName("locality") val locality: Locality? = null,
        @SerializedName("region") val region: Region? = null,
        @SerializedName("estimates") val deliveryScheduleEstimate: DeliveryScheduleEstimatesPerType? = null,
        @SerializedName("has_weekend") val weekendValue: Int,
        @SerializedName("weekend_delivery_label") val weekendDeliveryLabel: String? = null,
        @SerializedName("vendor") val vendorDeliveryEstimateData: VendorDeliveryEstimateData? = null
    ) : Serializable {
        companion object {
            /**
             * A fixed serialVersionUID keeps earlier serialized instances readable; changing it
             * makes deserializing them fail.
             */
            private const val serialVersionUID = -5232429375994090682L
        }
    }

    /**
     * Pickup entries carry no locality or region, only estimates and vendor.
     */
    data class PickupPointEstimate(
        @SerializedName("estimates") val deliveryScheduleEstimate: DeliveryScheduleEstimatesPerType? = null,
        @SerializedName("vendor") val vendorDeliveryEstimateData: VendorDeliveryEstimateData? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 7236721131885386436L
        }
    }

    /**
     * Both fields are nullable, so a vendor object without "id" or "name" still maps.
     */
    data class VendorDeliveryEstimateData(
        @SerializedName("id") val vendorId: Int? = null,
        @SerializedName("name") val vendorName: Name? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 5092584005627804922L
        }
    }

    companion object {
        private const val serialVersionUID = 2717790020859973111L
    }
}
