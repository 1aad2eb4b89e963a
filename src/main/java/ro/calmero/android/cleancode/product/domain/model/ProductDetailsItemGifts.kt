/*
 * Wraps the gift pack data for product details. create returns null unless the offer is not
 * resealed, its bundle flags report gifts, and the item has a selected gift package config. Only
 * then are the gift models built, using the user's adult consent flag, and paired with that
 * config.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.flagsWithBundle
import ro.calmero.android.cleancode.product.data.model.GiftsModel
import ro.calmero.android.cleancode.product.presentation.listing.util.getGiftPackModelsListFrom

/**
 * data class that keeps the list of gifts which will represent the giftpack
 */
data class ProductDetailsItemGifts private constructor(
    val data: GiftsModel // the UI GiftsModel
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "gift"

    companion object {
        /**
         * static method responsible for creating a gift data class
         */
        fun create(
            item: ProductDomainLayer,
            hasUserAdultConsent: Boolean
        ): ProductDetailsItemGifts? {
            // Comparing with "== true" treats a missing flags object or a null hasGifts as no
            // gifts.
            val selectedGiftPackageConfig = if (!item.isResealedOffer &&
                item.displayOffer.flagsWithBundle?.hasGifts == true
            ) {
                item.selectedGiftPackageConfig
            } else {
                null
            }
            return if (selectedGiftPackageConfig != null) {
                // The consent flag is only passed through here, so the filtering of the gift list
                // happens inside getGiftPackModelsListFrom.
                val items = getGiftPackModelsListFrom(item.displayOffer, hasUserAdultConsent)
                ProductDetailsItemGifts(data = GiftsModel(items, selectedGiftPackageConfig))
            } else {
                null
            }
        }
    }
}
