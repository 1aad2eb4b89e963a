/*
 * Plain Serializable pair of nullable locality and region names; it is not a data class, so
 * equality is by reference.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model.response

import java.io.Serializable

class GetLocationNameResponse (
    val localityName:String? = null,
    val regionName:String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7506762184519935979L
    }
}
