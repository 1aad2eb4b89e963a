/*
 * Gson reply model that LocationDataSource returns for both the by-IP and the by-name locality
 * lookups; the JSON "data" object maps to one Locality, left null when it is absent.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.responses.BaseResponseEmag

data class GetLocalityByIpResponse (
    @SerializedName("data") val data: Locality? = null
) : Serializable, BaseResponseEmag() {
    companion object {
        private const val serialVersionUID: Long = -9195900603600096771L
    }
}
