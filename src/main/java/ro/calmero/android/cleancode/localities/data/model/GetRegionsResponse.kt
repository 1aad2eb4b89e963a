/*
 * Gson model of a response with the list of regions under the "data" key, null when absent.
 */
package ro.calmero.android.cleancode.localities.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.responses.BaseResponseEmag

data class GetRegionsResponse(
    @SerializedName("data") var data: List<Region>? = null
) : Serializable, BaseResponseEmag()
