/*
 * Holds a locality that Gson reads from JSON fields such as name, sub_name, region and zip_code,
 * and takes its display name from DeliveryLocation. Equality and hashing use only id, so copies
 * with different names or regions still match in sets and maps.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model

import com.google.gson.annotations.SerializedName

data class Locality(

    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("name")
    override val name_: String? = null,

    @SerializedName("sub_name")
    override val subName: String? = null,

    @SerializedName("pickup_points")
    override val pickupPointsCount: Int = 0,

    @SerializedName("region")
    val region: Region? = null,

    @SerializedName("region_name")
    val regionName: String? = null,

    @SerializedName("zip_code")
    val zipCode: String? = null,

    ) : DeliveryLocation {

    override fun equals(other: Any?): Boolean {
        return other is Locality && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

    override val name: String
        get() = super.name

    companion object {

        private const val serialVersionUID = -6845631521228552625L

        /**
         * Builds an instance with only the id set and every other field at its default; it equals
         * any Locality with that id.
         */
        @JvmStatic
        fun createWithId(id: Int): Locality {
            return Locality(id)
        }
    }

}
