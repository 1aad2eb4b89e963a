/*
 * Wraps the upsell JSON object, read into GeniusUpsellFastCheckout, or null when absent.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Genius(
    @SerializedName("upsell")
    val geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
) : Serializable
