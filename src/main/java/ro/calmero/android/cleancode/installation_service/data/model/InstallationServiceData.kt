/*
 * Gson-mapped installation service payload holding a modal message and a region list; either may
 * be missing and then stays null.
 */
package ro.calmero.android.cleancode.installation_service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InstallationServiceData(
        @SerializedName("modal_message")
        val message: String? = null,
        @SerializedName("regions")
        val regions: List<InstallationServiceRegion>? = null
) : Serializable
