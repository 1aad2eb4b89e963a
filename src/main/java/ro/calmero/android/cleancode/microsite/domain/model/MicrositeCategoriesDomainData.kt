/*
 * Builds the microsite categories domain model from the raw categories response. createFrom maps
 * the graphics first and then builds the category mapper from them. Only categories of type
 * products are kept, and each kept category gets a title entry by its position. Wow deals are
 * picked from the unfiltered category list by category position and product position. Banner ids
 * are derived from the banner positions in the response.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.cleancode._common.di.provideCategoryMapper
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeGraphicsMapper
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeFlagsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeTermsEntity
import ro.calmero.android.cleancode.microsite.data.model.MicrositeWowDealEntity
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesData
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.holders.Product

/**
 * Domain model for microsite categories response
 */
data class MicrositeCategoriesDomainData(
    val title: String,
    val categories: List<MicrositeCategory>,
    val categoriesTitles: List<MicrositeCategoryItemTitle>,
    val graphics: MicrositeGraphics?,
    val terms: MicrositeTermsEntity?,
    val wowDeals: Recommendations?,
    val dfpBannerIds: List<String>,
    val referer: String?,
    val flags: MicrositeFlagsEntity?
) {
    companion object {

        fun createFrom(
            entity: GetMicrositeCategoriesData,
            graphicsMapper: MicrositeGraphicsMapper,
            isRecommendationsFavoriteEnabled: Boolean = false
        ): MicrositeCategoriesDomainData {
            // Graphics are mapped before anything else because the category mapper below is built
            // from them and the wow deals take their out-of-stock image from them.
            val graphics = graphicsMapper.fromEntity(type = entity.graphics)
            val categoryMapper = provideCategoryMapper(graphics = graphics)

            // Non-product categories are dropped here, so indexes in categories and
            // categoriesTitles refer to this filtered list, not to the order of the response.
            val categories = categoryMapper.fromEntity(typeList = entity
                .categories
                .orEmpty()
                .filter { categoryEntity ->
                    categoryEntity.isProductType()
                })
            val title = entity.title.orEmpty()
            // Each title's id is its index in the filtered list, so the second kept category gets
            // id 1.
            val categoriesTitles = categories.mapIndexed { index, category ->
                MicrositeCategoryItemTitle(
                    id = index,
                    value = category.title,
                    deeplink = category.more?.deepLink,
                    moreLabel = category.more?.label,
                    catSefName = category.safeName
                )
            }
            val terms = entity.terms
            // Wow deal positions are resolved against the unfiltered entity.categories, not
            // against the filtered categories above.
            val wowDeals = Recommendations.create(
                products = getProductsForWowDeals(
                    categories = entity.categories.orEmpty(),
                    wowDeals = entity.wowDeals.orEmpty()
                ),
                isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled,
                viewType = RecommendationsViewType.NewList,
                outOfStockImageUrl = graphics?.images?.outOfStock,
                recommendationType = RecommendationType.WOW_DEALS
            )
            // Position 0 maps to micrositeApp and any other position p maps to micrositeApp
            // followed by p + 1, so position 2 gives micrositeApp3. A missing position list yields
            // an empty list.
            val dfpBannerIds = entity.dfpBannerPositions?.map { position ->
                if (position + 1 != 1) {
                    "micrositeApp${position + 1}"
                } else {
                    "micrositeApp"
                }
            }.orEmpty()
            val referer = entity.url?.formattedUrl
            val flags = entity.flags
            return MicrositeCategoriesDomainData(
                title = title,
                categories = categories,
                categoriesTitles = categoriesTitles,
                graphics = graphics,
                terms = terms,
                wowDeals = wowDeals,
                dfpBannerIds = dfpBannerIds,
                referer = referer,
                flags = flags
            )
        }

        /**
         * Looks up each deal by category position and then by product position. It skips a deal if
         * either index is out of range or if the product is not flagged as a wow deal. Matches
         * keep the order of the deals, and the result is null rather than empty when nothing
         * matches.
         */
        private fun getProductsForWowDeals(
            categories: List<MicrositeCategoryEntity>,
            wowDeals: List<MicrositeWowDealEntity>
        ): List<Product>? {
            val products = mutableListOf<Product>()
            wowDeals.forEach { wowDeal ->
                val product = categories
                    .getOrNull(index = wowDeal.categoryPos)
                    ?.products
                    ?.getOrNull(index = wowDeal.productPos)
                if (product != null && product.flags.isWowDeal) {
                    products.add(product)
                }
            }
            return if (products.isNotEmpty()) products else null
        }

        /**
         * Only an exact, case-sensitive match of type with products counts as a product category.
         */
        fun MicrositeCategoryEntity.isProductType(): Boolean {
            return this.type == "products"
        }
    }
}
