/*
 * Gson model of a response with the list of localities under the "data" key, null when absent.
 */
package ro.calmero.android.cleancode.localities.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.responses.BaseResponseEmag

data class GetLocalitiesResponse(
    @SerializedName("data") var data: List<Locality>? = null
) : Serializable, BaseResponseEmag()
