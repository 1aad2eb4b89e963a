package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Displayed icon for the In App Notifications component
 */
data class Badge(
    @SerializedName("original") val url: String? = null
) : Serializable
