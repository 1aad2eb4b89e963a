/*
 * Builds serializable product snapshots for tracking from a Product, an Offer or a LineSingle.
 * Each companion factory turns missing source fields into empty strings, 0.0 or -1, using the id
 * and bundle-title helpers from TrackableProductKt.
 */
package ro.calmero.android.utils.objects.tracking

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.getCurrencyDefaultName

/**
 * Defaults let each factory fill only what its source has. A -1 in the rating and count fields
 * marks absent feedback, and sourceArea is the only var, so it can be set after construction.
 */
data class TrackableProduct(
        val name: String = "",
        val pnk: String = "",
        val offerId: String = "",

        val category: String = "",
        val categoryId: String = "",
        val supracategory: String = "",

        val currency: String = "",
        val price: Double = 0.0,
        val quantity: Int = 0,
        val brand: String = "",

        val vendor: String = "",
        val availability: String = "",

        val resealedStatus: String = "",
        var sourceArea: String = "",

        val averageRating: Double = -1.0,
        val nrReviews: Long = -1,
        val nrQuestions: Long = -1
) : Serializable {

    companion object {

        /**
         * Fills every field except sourceArea, with quantity fixed at 1.
         */
        fun fromProduct(prod: Product): TrackableProduct {

            // A bundle title replaces the product name whenever bundleFirst exists: a first item
            // named Mouse gives "Bundle: Mouse", and no items gives "Bundle:".
            val productName = prod.offer?.bundleFirst?.buildBundlesTitle() ?: prod.name ?: ""
            val pnk = prod.partNumberKey ?: ""
            val currency = prod.offer?.price?.currency
            // Null, zero or negative ids become an empty string.
            val offerId = prod.offer?.id.getIdOrEmpty()
            val category = prod.category?.name ?: ""
            val categoryId = prod.category?.id?.toString() ?: ""
            val supracategory = prod.scmSuperCategory?.name ?: ""
            val currencyName = currency.getCurrencyDefaultName()
            val price = prod.offer?.getPriceWithBundle()?.current ?: 0.0
            val brand = prod.brand?.name ?: ""
            val vendor = prod.offer?.vendor?.name?.default ?: ""
            val availability = prod.offer?.availability?.text ?: ""
            // Any usedOffersCount other than 0 counts as resealed, and the flag is stored as the
            // string of its toInt value.
            val resealedStatus = (prod.usedOffersCount != 0).toInt().toString()
            // Without feedback, the rating and both counts stay at -1.
            val averageRating = prod.feedback?.rating?.toDouble() ?: -1.0
            val numberOfReviews = prod.feedback?.reviews?.count?.toLong() ?: -1L
            val numberOfQuestions = prod.feedback?.questions?.count?.toLong() ?: -1L

            return TrackableProduct(
                name = productName, pnk = pnk, offerId = offerId,
                category = category, categoryId = categoryId, supracategory = supracategory,
                currency = currencyName, price = price, quantity = 1,
                brand = brand, vendor = vendor, availability = availability,
                resealedStatus = resealedStatus,
                averageRating = averageRating,
                nrReviews = numberOfReviews,
                nrQuestions = numberOfQuestions
            )
        }

        /**
         * Leaves pnk, categories, brand and feedback at their defaults. With isResealed, the name
         * Phone becomes "Resealed: Phone" and a null name becomes "Resealed: ".
         */
        fun fromOffer(offer: Offer, name: String? = null, isResealed: Boolean = false): TrackableProduct {
            return TrackableProduct(
                    name = if (isResealed) "Resealed: ${name ?: ""}" else name ?: "",
                    offerId = offer.id.getIdOrEmpty(),
                    currency = offer.price?.currency.getCurrencyDefaultName(),
                    price = offer.getPriceWithBundle()?.current ?: 0.0,
                    quantity =  1,
                    vendor = offer.vendor?.name?.default ?: "",
                    availability = offer.availability?.text ?: ""
            )
        }

        /**
         * Quantity is taken from the line instead of being fixed at 1. categoryId, resealedStatus
         * and feedback stay at their defaults, and currency is whatever getCurrencyDefaultName
         * gives for null.
         */
        fun fromLineSingle(lineSingle: LineSingle): TrackableProduct {
            return TrackableProduct(
                name = lineSingle.name ?: "",
                pnk = lineSingle.partNumberKey ?: "",
                offerId = lineSingle.itemId?.toInt()?.getIdOrEmpty() ?: "",
                category = lineSingle.category ?: "",
                supracategory = lineSingle.scmSuperCategory?.name ?: "",
                currency = null.getCurrencyDefaultName(),
                price = lineSingle.priceInfo?.current ?: 0.0,
                quantity = lineSingle.quantity,
                brand = lineSingle.brand ?: "",
                vendor = " ",
                availability = lineSingle.availability ?: ""
            )
        }
    }

}
