/*
 * Fetches the home screen's recommendations from the data source as an RxJava Single and maps them
 * into a list of domain Recommendations. The class plugs into SingleUseCaseWithChecks, handing it
 * the optional response and failure checks, the post-execution scheduler and a
 * FirebaseModuleAvailability built for the home recommendations key, while buildUseCaseSingle
 * supplies the stream itself. Params must be non-null: the image sizes go to the data source, and
 * the favorites list and add-to-cart flag go to the mapper.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations.presentation.RecommendationLayout
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

@Deprecated("")
class GetHomeRecommendationsTaskRX constructor(
    private val repo: RecommendationsDataSource,
    val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler
) : SingleUseCaseWithChecks<List<Recommendations>, GetHomeRecommendationsTaskRX.Params>(
    responseChecks,
    failureChecks, postExecutionThread = postExecutionThread,
    moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_recommendations_home")
) {

    data class Params(
        val imageSizes: String?,
        val isRecommendationsFavoriteEnabled: Boolean = false,
        val favoritesPnk: List<String>,
        val shouldDisplayAddToCartOnArea: Boolean = false,
        val isUnfairPriceEnabled: Boolean = false
    )

    override fun buildUseCaseSingle(params: Params?): Single<List<Recommendations>> {
        params?.let {
            // The inherited doChecks step runs on the raw entity before mapping. A missing data
            // payload or recommendations list becomes an empty list rather than an error.
            return repo.getHomeRecommendations(it.imageSizes)
                .doChecks()
                .map { recommendationsEntity ->
                    mapper.fromEntity(
                        recommendationsEntity.data?.recommendations ?: emptyList(),
                        favoritesPnk = it.favoritesPnk,
                        shouldDisplayAddToCartOnArea = it.shouldDisplayAddToCartOnArea,
                    )
                }
        } ?: run {
            // A null Params is rejected by throwing directly from buildUseCaseSingle instead of
            // returning an error Single.
            throw IllegalArgumentException("Params cannot be null")
        }
    }
}
