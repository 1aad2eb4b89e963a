/*
 * Wraps a catalog product as a trackable row in the microsite category list. createAll turns every
 * product of one category into such rows, and stamps the campaign type onto each product when one
 * is given.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.microsite.presentation.categories.util.getSortValueForProductAtCategoryIndex
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.holders.Product

class MicrositeCategoryProductItem(val product: Product, val outOfStockImageUrl: String?, isHeroModeEnabled: Boolean, val productPosition: Int, override val sortValue: Float) : TrackableItem(),
    DisplayableMicrositeCategoriesItem {
    /**
     * True only when hero mode is on and the product's own hero flag says so. A null flags object
     * goes through normalize.
     */
    val isHero = if (isHeroModeEnabled) product.flags?.isHero.normalize() else false

    companion object {
        /**
         * Returns null when the category or its product list is null. All products of a category
         * get the same sortValue, for example categoryIndex 2 gives 3.1, so productPosition is
         * what records their order within the category.
         */
        fun createAll(categoryIndex: Int, category: MicrositeCategory?, outOfStockImageUrl: String?, isHeroModeEnabled: Boolean, campaignType: CampaignType?): List<MicrositeCategoryProductItem>? {
            return category?.products?.mapIndexed { index: Int, product: Product ->
                campaignType?.let {
                    product.apply {
                        this.campaignType = campaignType
                        offer.campaignType = campaignType
                    }
                }
                MicrositeCategoryProductItem(
                        product = product,
                        outOfStockImageUrl = outOfStockImageUrl,
                        isHeroModeEnabled = isHeroModeEnabled,
                        productPosition = index,
                        sortValue = getSortValueForProductAtCategoryIndex(categoryIndex)
                )
            }
        }
    }
}
