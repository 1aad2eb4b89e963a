/*
 * Holds the JSON response with the total offer count and a product's cheapest and fastest
 * alternative offers and their labels, which FastestCheapestOffersDomain.create turns into widget
 * rows.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.data

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.Offer
import ro.calmero.android.responses.BaseResponseEmag

/**
 * Every field is nullable, so a key missing from the JSON leaves its value null.
 */
data class FastestCheapestOffersData(@SerializedName("total") val total: Int? = null, @SerializedName("fastest_label") val fastestLabel: String? = null, @SerializedName("cheapest_label") val cheapestLabel: String? = null, @SerializedName("cheapest") val cheapestOffer: Offer? = null, @SerializedName("fastest") val fastestOffer: Offer? = null) : BaseResponseEmag() {
    companion object {
        private const val serialVersionUID = 8035613691261364588L
    }
}
