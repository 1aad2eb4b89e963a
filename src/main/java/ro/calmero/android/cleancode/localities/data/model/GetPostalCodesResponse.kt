/*
 * Gson model of a response whose "data" key holds the postal codes, exposed as postalCodes and
 * null when absent.
 */
package ro.calmero.android.cleancode.localities.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.responses.BaseResponseEmag

data class GetPostalCodesResponse(
    @SerializedName("data") val postalCodes: List<PostalCode>? = null
) : Serializable, BaseResponseEmag()
