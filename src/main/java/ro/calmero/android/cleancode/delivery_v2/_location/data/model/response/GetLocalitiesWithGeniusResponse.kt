/*
 * Gson reply model that maps the JSON "data" object to a Localities holder, extends the base
 * response class and is Java-serializable.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

data class GetLocalitiesWithGeniusResponse (
    @SerializedName("data") val data: Localities? = null
) : Serializable, BaseResponseEmag() {
    companion object {
        private const val serialVersionUID: Long = 1385276316361744481L
    }
}
