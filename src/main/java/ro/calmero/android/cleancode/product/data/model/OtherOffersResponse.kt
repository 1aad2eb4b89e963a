/*
 * Gson response body whose "items" JSON array maps to a list of Offer. The list stays null when
 * that key is absent.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Offer
import ro.calmero.android.responses.BaseResponseEmag

data class OtherOffersResponse(
    @SerializedName("items")
    val items: List<Offer>? = null
) : BaseResponseEmag(), Serializable
