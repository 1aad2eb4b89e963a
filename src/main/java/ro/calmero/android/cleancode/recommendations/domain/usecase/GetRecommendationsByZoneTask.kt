/*
 * Fetches recommendations for one zone and turns them into a Recommendations model. The data
 * source is queried with the identifier, zone, ref and image size, and the base class's doChecks
 * step is applied to the result. The entry for the requested zone is then picked from the response
 * and handed to the mapper, together with display settings taken from Params.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Single
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class GetRecommendationsByZoneTask(
    private val repo: RecommendationsDataSource,
    private val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability,
) : SingleUseCaseWithChecks<Recommendations, GetRecommendationsByZoneTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability = moduleAvailability
) {

    companion object {
        /**
         * Key under which Params.identifier is sent in the query map passed to the data source.
         */
        private const val identifierQueryParam = "identifier"
    }

    /**
     * Null params throw IllegalArgumentException here, while the Single is being built, rather
     * than as an error emitted by it. The zone string is used twice: as the zone sent to the
     * repository and as the key that picks the matching entry out of the response data.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        return params?.let {
            repo.getRecommendationsByZone(
                mapOf(identifierQueryParam to params.identifier),
                zones = params.zones.zone,
                ref = params.zones.ref,
                imagesSize = params.resizedImages
            ).doChecks()
                .map { response ->
                    (response.data as GetRecommendationsByZoneResponse?)?.data?.get(params.zones.zone)?.let {
                        // Only the entry for the requested zone is mapped, and any other zones in
                        // the response are ignored. A null sourceArea falls back to
                        // RECOMMENDATIONS, and a missing scenario name becomes an empty string.
                        mapper.fromEntity(
                            it,
                            0,
                            viewType = params.viewType,
                            viewMoreResId = R.string.view_details,
                            scenarioName = it.scenarioName.orEmpty(),
                            scenarioId = it.scenarioId,
                            recIdentifier = params.identifier,
                            shouldDisplayAddToCartOnArea = params.isAddToCartEnabled,
                            sourceArea = params.sourceArea ?: RefererProd.SourceArea.RECOMMENDATIONS,
                            hasUserAdultConsent = params.hasUserAdultConsent
                        )
                    }
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * Only identifier, zones and resizedImages must be given. The rest default to no add-to-cart,
     * no adult consent, the NewList view type and a null source area.
     */
    data class Params(
        val identifier: String,
        val zones: RecommendationZone,
        val resizedImages: String?,
        val isAddToCartEnabled: Boolean = false,
        val sourceArea: RefererProd.SourceArea? = null,
        val viewType: RecommendationsViewType = RecommendationsViewType.NewList,
        val hasUserAdultConsent: Boolean = false
    )

}
