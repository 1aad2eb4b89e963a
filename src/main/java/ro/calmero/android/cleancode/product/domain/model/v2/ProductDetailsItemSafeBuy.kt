/*
 * Marker item for the safe-buy section that carries no data. create returns an instance only when
 * the flag is on, and null otherwise.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem

class ProductDetailsItemSafeBuy private constructor() : DisplayableProductDetailsItem{


    override val SORT_ID = "safebuy"

    companion object {
        fun create(
            isSafeBuyEnabled : Boolean
        ): ProductDetailsItemSafeBuy? {
            return ProductDetailsItemSafeBuy().takeIf {
                isSafeBuyEnabled
            }
        }
    }
}
