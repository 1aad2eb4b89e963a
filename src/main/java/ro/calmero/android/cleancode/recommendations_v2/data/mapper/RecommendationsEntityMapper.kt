/*
 * Converts recommendation and flash-deals data entities into Recommendations domain models, and
 * holds no state. Every overload builds its result through Recommendations.create. The collection
 * overload calls the single-item overload once per entity and drops the null results. It forwards
 * only some options, so the rest keep that overload's defaults, such as the RECOMMENDATIONS source
 * area and tracker and the Listing area. The flash-deals path calls a different create and then
 * copies the result to add campaign identity and countdown details.
 */
package ro.calmero.android.cleancode.recommendations_v2.data.mapper

import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

object RecommendationsEntityMapper {

    /**
     * Returns null when type is null. Otherwise every argument goes to Recommendations.create
     * unchanged. Only the first entry of bundleProductCollection becomes bundleProduct, so a null
     * or empty collection gives a null bundleProduct.
     */
    fun fromEntity(
        type: RecommendationItemEntity?,
        index: Int,
        viewType: RecommendationsViewType? = null,
        sortId: String? = null,
        favoritesPnk: List<String>? = null,
        shouldDisplayAddToCartOnArea: Boolean = false,
        titleResId: Int? = null,
        sourceArea: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS,
        refTracker: RefererTrackerLinks = RefererTrackerLinks.RECOMMENDATIONS,
        overrideMoreSubCategory: SubCategory? = null,
        viewMoreResId: Int? = null,
        scenarioName: String? = null,
        scenarioId: Int? = null,
        trackingAlias: String? = null,
        recIdentifier: String? = null,
        hasUserAdultConsent: Boolean = false,
        recArea: AddToCartRecommendationsArea = AddToCartRecommendationsArea.Listing,
        isRecommendationsFavoriteEnabled: Boolean = false
    ): Recommendations? =
        type?.run {
            // Inside run, this is the non-null entity, so item = this and bundleProductCollection
            // both refer to it.
            Recommendations.create(
                item = this,
                index = index,
                viewType = viewType,
                sortId = sortId,
                favoritesPnk = favoritesPnk,
                shouldDisplayAddToCartOnArea = shouldDisplayAddToCartOnArea,
                titleResId = titleResId,
                hasUserAdultConsent = hasUserAdultConsent,
                recArea = recArea,
                sourceArea = sourceArea,
                refTracker = refTracker,
                overrideMoreSubCategory = overrideMoreSubCategory,
                viewMoreResId = viewMoreResId,
                scenarioName = scenarioName,
                scenarioId = scenarioId,
                trackingAlias = trackingAlias,
                recIdentifier = recIdentifier,
                bundleProduct = bundleProductCollection?.firstOrNull(),
                isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled
            )
        }

    /**
     * Each index comes from the entity's 1-based position turned 0-based: position 3 gives index
     * 2. Without a position, the list order index is used, so two entities can end up with the
     * same index. The entities here are non-null, so a null, which mapNotNull drops, can only come
     * from create.
     */
    fun fromEntity(
        typeList: Collection<RecommendationItemEntity>,
        viewType: RecommendationsViewType? = null,
        sortId: String? = null,
        favoritesPnk: List<String>? = null,
        shouldDisplayAddToCartOnArea: Boolean = false,
        hasUserAdultConsent: Boolean = false,
    ): List<Recommendations> =
        typeList
            .mapIndexed { index, type ->
                fromEntity(
                    type = type,
                    index = type.position?.minus(1) ?: index,
                    sortId = sortId,
                    viewType = viewType,
                    favoritesPnk = favoritesPnk,
                    shouldDisplayAddToCartOnArea = shouldDisplayAddToCartOnArea,
                    hasUserAdultConsent = hasUserAdultConsent
                )
            }
            .mapNotNull { it }

    /**
     * Maps a flash deals campaign to a FlashDeals widget: the campaign's products, with its stop
     * time, deep link and image as the countdown. A null entity or campaign, or one without
     * products, gives null.
     */
    fun fromEntity(
        data: FlashDealsItemEntity?,
        isRecommendationsFavoriteEnabled: Boolean = false,
        shouldDisplayAddToCartOnArea: Boolean = false,
        favoritesPnk: List<String>? = null
    ): Recommendations? =
        data?.campaignData?.run {
            // copy runs only when create returns non-null. It overwrites id, provider,
            // scenarioName and favoritesPnk. When the campaign leaves isCountdownVisible null, the
            // countdown defaults to visible.
            Recommendations.create(
                products = products,
                isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled,
                viewType = RecommendationsViewType.FlashDeals,
                shouldDisplayAddToCartOnArea = shouldDisplayAddToCartOnArea,
                trackingAlias = trackingAlias
            )?.copy(
                id = recId,
                provider = provider,
                scenarioName = scenarioName,
                favoritesPnk = favoritesPnk,
                flashDealsDetails = FlashDealsCounter(
                    endDate = countDownStopTime,
                    isCountdownVisible = isCountdownVisible ?: true,
                    deeplink = deeplink,
                    image = centralMobileImage
                )
            )
        }
}
