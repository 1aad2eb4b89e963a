/*
 * Holds one page of a user's services: the list under the JSON key warranties, plus total and page
 * counters that are 0 when missing.
 */
package ro.calmero.android.cleancode.service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserServicesData(
        @SerializedName("warranties")
        val services: List<UserService>? = null,
        @SerializedName("total")
        val total: Int = 0,
        @SerializedName("page")
        val page: Int = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = 7551335663524268061L
    }
}
