/*
 * Holds a region that Gson reads from JSON id, name, sub_name and pickup_points; Locality nests
 * one as its region. Equality and hashing use only id, so two regions with id 3 but different
 * names are equal.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model

import com.google.gson.annotations.SerializedName

data class Region(

    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("name")
    override val name_: String? = null,

    @SerializedName("sub_name")
    override val subName: String? = null,

    @SerializedName("pickup_points")
    override val pickupPointsCount: Int = 0,

    ) : DeliveryLocation {

    override fun equals(other: Any?): Boolean {
        return other is Region && other.id == id
    }

    override fun hashCode(): Int = id

    override val name: String
        get() = super.name

    companion object {

        private const val serialVersionUID = 7722860860786475954L
    }

}
