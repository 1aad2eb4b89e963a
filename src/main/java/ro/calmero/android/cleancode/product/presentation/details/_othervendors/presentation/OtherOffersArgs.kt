/*
 * Holds a product, an optional offer, a header referer, two display flags and an offers type, and
 * moves them in and out of an Android Bundle. toBundle writes each field under a private key from
 * the companion and fromBundle reads the same keys back, so both sides must keep using these
 * constants. A null bundle gives empty() instead.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation

import android.os.Bundle
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

data class OtherOffersArgs(
    val product: Product,
    val displayOffer: Offer?,
    val headerReferer: String? = null,
    val isFromFairPriceArea: Boolean = true,
    val displayToolbarOffers: Boolean = true,
    val offersType: OtherOffersType = OtherOffersType.Offer
) {
    /**
     * Every value goes in under its own key so that fromBundle can read it back.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable(keyProductPnk, product)
        putSerializable(keyDisplayOffer, displayOffer)
        putString(keyHeaderReferer, headerReferer)
        putBoolean(keyIsFromFairPriceArea, isFromFairPriceArea)
        putBoolean(keyDisplayToolbarOffers, displayToolbarOffers)
        putSerializable(keyOffersType, offersType)
    }

    companion object {
        private const val keyProductPnk = "keyProductPnk"
        private const val keyDisplayOffer = "keyDisplayOffer"
        private const val keyHeaderReferer = "keyHeaderReferer"
        private const val keyIsFromFairPriceArea = "keyIsFromFairPriceArea"
        private const val keyDisplayToolbarOffers = "keyDisplayToolbarOffers"
        private const val keyOffersType = "keyOffersType"

        /**
         * Read defaults differ from the constructor's: a missing fair-price flag reads as false,
         * not true, and a null headerReferer comes back as an empty string rather than null. A
         * bundle lacking the product or offers type entry fails the non-null casts and throws.
         */
        fun fromBundle(bundle: Bundle?): OtherOffersArgs = bundle?.run {
            OtherOffersArgs(
                product = getSerializable(keyProductPnk) as Product,
                displayOffer = getSerializable(keyDisplayOffer) as Offer?,
                headerReferer = getString(keyHeaderReferer) ?: "",
                isFromFairPriceArea = getBoolean(keyIsFromFairPriceArea, false),
                displayToolbarOffers = getBoolean(keyDisplayToolbarOffers, true),
                offersType = getSerializable(keyOffersType) as OtherOffersType,
            )
        } ?: empty()

        /**
         * Built from default Product and Offer objects, so every other field takes its constructor
         * default, for example offersType becomes OtherOffersType.Offer.
         */
        fun empty() = OtherOffersArgs(Product(), Offer())
    }
}
