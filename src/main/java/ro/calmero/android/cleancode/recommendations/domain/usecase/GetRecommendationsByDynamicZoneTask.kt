/*
 * Loads recommendations for a single zone, filtered by a document identifier, and turns that
 * zone's entry into a Recommendations domain model. The request goes through
 * repo.getRecommendationsByZone, its payload is cast to the zone response, passed through doChecks
 * from the base class (built with the optional error handler), and then handed to the mapper.
 * Params supplies both the request values and the display options the mapper needs.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Single
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class GetRecommendationsByDynamicZoneTask(
    private val repo: RecommendationsDataSource,
    private val mapper: RecommendationsEntityMapper,
    errorHandler: ErrorHandler? = null
) : SingleUseCaseWithErrorHandler<Recommendations, GetRecommendationsByDynamicZoneTask.Params>(errorHandler) {

    /**
     * identifier is both sent as the filter value and passed to the mapper as recIdentifier. zone
     * selects both the request and the response entry. sourceArea falls back to RECOMMENDATIONS
     * when null.
     */
    data class Params(
        val identifier: String,
        val zone: String,
        val ref: String? = null,
        val resizedImages: String? = null,
        val productLimit: Int? = null,
        val isAddToCartEnabled: Boolean = false,
        val sourceArea: RefererProd.SourceArea? = null,
        val viewType: RecommendationsViewType = RecommendationsViewType.NewList,
        val sendRequestedProduct: Boolean = false
    )

    companion object {
        /**
         * Key of the single filter entry sent with each request, so identifier "123" goes out as
         * filters[doc_id] -> "123".
         */
        private const val identifierQueryParam = "filters[doc_id]"
    }

    /**
     * Fails with a NullPointerException when the response has no entry under params.zone, as a
     * Single cannot emit null; only the entry keyed by the requested zone is mapped.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        // Null params throw while the Single is being built, so the caller gets the exception
        // directly rather than an error emission.
        params ?: throw IllegalArgumentException("Params cannot be null")

        // Arguments are positional and must keep the data source's order: filter map, zone, limit,
        // ref, resized images, requested-product flag.
        return repo.getRecommendationsByZone(
            mapOf(identifierQueryParam to params.identifier),
            params.zone,
            params.productLimit,
            params.ref,
            params.resizedImages,
            params.sendRequestedProduct
        ).map {
            // The cast runs inside map, so a payload of another type ends the Single with an error
            // instead of throwing to the caller.
            it.data as GetRecommendationsByZoneResponse
        }.doChecks().map { response ->
            response.data?.get(params.zone)?.let { recs ->
                mapper.fromEntity(
                    type = recs,
                    0,
                    viewMoreResId = R.string.view_details,
                    scenarioName = recs.scenarioName.orEmpty(),
                    scenarioId = recs.scenarioId,
                    recIdentifier = params.identifier,
                    viewType = params.viewType,
                    shouldDisplayAddToCartOnArea = params.isAddToCartEnabled,
                    sourceArea = params.sourceArea ?: RefererProd.SourceArea.RECOMMENDATIONS
                )
            }
        }
    }
}
