/*
 * Gson-mapped installation service region with its stock and availability. Missing fields fall
 * back to id -1, a null name, zero stock and not available.
 */
package ro.calmero.android.cleancode.installation_service.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InstallationServiceRegion(
        @SerializedName("id")
        val id: Int = -1,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("available_stock")
        val availableStock: Int = 0,
        @SerializedName("is_available")
        val isAvailable: Boolean = false,
) : Serializable
