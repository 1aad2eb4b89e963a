/*
 * Holds the delivery options read from JSON through Gson's SerializedName mapping: courier,
 * electronic and personal pickup, each of which may be null. Each option has availability and
 * required flags plus optional info and notification texts. Both classes are Serializable so they
 * can be passed as serialized objects.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeliveryInformationGroup(

        @SerializedName("courier")
        val courier: DeliveryInformationItem? = null,

        @SerializedName("electronic")
        val electronic: DeliveryInformationItem? = null,

        @SerializedName("personal_pickup")
        val personalPickup: DeliveryInformationItem? = null

) : Serializable {
    data class DeliveryInformationItem(

            @SerializedName("is_available")
            val isAvailable: Boolean = false,


            @SerializedName("is_required")
            val isRequired: Boolean = false,

            @SerializedName("info")
            val info: String? = null,

            @SerializedName("notification")
            val notification: String? = null

    ) : Serializable {
        companion object {
            /**
             * A fixed serialVersionUID keeps stored or passed instances readable while the fields
             * stay compatible.
             */
            private const val serialVersionUID = -2484059842804848960L
        }
    }

    companion object {
        private const val serialVersionUID = -8478618377901741671L
    }
}
