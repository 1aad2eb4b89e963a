/*
 * Fetches flash deals for a named campaign from the recommendations data source and turns the
 * response into a Recommendations model. The base SingleUseCaseWithChecks receives the optional
 * response and failure checks, plus a module-availability object keyed by a flash-deals flag name.
 * buildUseCaseSingle chains repo.getFlashDeals, doChecks and the mapper. It copies the favorite,
 * add-to-cart and favorites-list options from Params into the mapping step.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals_v2.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

class GetFlashDealsTask(
    private val repo: RecommendationsDataSource,
    val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<Recommendations, GetFlashDealsTask.Params>(
    responseChecks,
    failureChecks,
    moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_flash_deals_home")
) {
    /**
     * A null params throws IllegalArgumentException straight from this call, before any Single
     * exists, rather than arriving later as an error emission.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        return params?.let { param ->
            repo.getFlashDeals(param.campaignName)
                .doChecks()
                .map {
                    // Only the nested data.data payload reaches the mapper, and it is read without
                    // safe calls, unlike the recurrent task's mapping.
                    mapper.fromEntity(
                        data = it.data.data,
                        isRecommendationsFavoriteEnabled = param.isRecommendationsFavoriteEnabled,
                        shouldDisplayAddToCartOnArea = param.shouldDisplayAddToCartOnArea,
                        favoritesPnk = param.favoritesPnk
                    )
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    class Params(val campaignName: String,
                 val isRecommendationsFavoriteEnabled: Boolean = false,
                 val shouldDisplayAddToCartOnArea: Boolean = false,
                 val favoritesPnk: List<String>?,
                 val isUnfairPriceEnabled: Boolean = false
    )
}
