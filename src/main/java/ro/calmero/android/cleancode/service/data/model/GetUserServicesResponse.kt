/*
 * Wraps the paged service data from the JSON key "data" on top of the base response. data stays
 * null when that key is absent.
 */
package ro.calmero.android.cleancode.service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.responses.BaseResponseEmag

data class GetUserServicesResponse(
        @SerializedName("data")
        val data: UserServicesData? = null
) : BaseResponseEmag(), Serializable {
    companion object {
        private const val serialVersionUID = -6422521292203337663L
    }
}
