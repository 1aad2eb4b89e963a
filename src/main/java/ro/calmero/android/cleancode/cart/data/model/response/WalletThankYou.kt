/*
 * Serializable Gson model holding a nullable wallet thank-you banner URL read from "banner_url".
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletThankYou(
    @field:SerializedName("banner_url")
    val bannerUrl: String? = null
) : Serializable
