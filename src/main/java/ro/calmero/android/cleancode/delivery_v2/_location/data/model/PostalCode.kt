/*
 * Holds a postal code that Gson reads from JSON, with the postal_code value also serving as name_.
 * The shared display name then gives, for example, "Sector 1 (010011)" when sub_name is "Sector 1"
 * and postal_code is "010011".
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostalCode(

    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("sub_name")
    override val subName: String? = null,

    @SerializedName("pickup_points")
    override val pickupPointsCount: Int = 0,

    @SerializedName("postal_code")
    val value: String? = null

) : DeliveryLocation, Serializable {

    /**
     * Only id is compared, and a null or non-PostalCode argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        return other
            .let { it as? PostalCode }
            ?.let { it.id == this.id } ?: false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val name_: String?
        get() = value

    override val name: String
        get() = super.name

    companion object {

        private const val serialVersionUID = -5242419207930008242L
    }

}
