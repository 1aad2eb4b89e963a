/*
 * Gson model of three boolean platform flags, each false unless the JSON sets it to true.
 */
package ro.calmero.android.cleancode.cart_new.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is Serializable because the Serializable GeniusLocality holds it as a field.
 */
data class Platform(
    @SerializedName("emag") val emag: Boolean = false,
    @SerializedName("fashion_days") val fashionDays: Boolean = false,
    @SerializedName("freshful") val freshful: Boolean = false
) : Serializable
