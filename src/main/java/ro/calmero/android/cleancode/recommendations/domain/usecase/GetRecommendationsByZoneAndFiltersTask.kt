/*
 * Builds a Single that asks the data source for one zone's recommendations, narrowed by dynamic
 * filter values and optional paging and position. It then maps that zone's entry of the response
 * into Recommendations. The request passes through the base class's doChecks before the mapping
 * step, and the mapping reads only the entry keyed by the requested zone.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

/**
 * Unlike the position task, moduleAvailability has a default here, so callers can leave it out.
 */
class GetRecommendationsByZoneAndFiltersTask(
    private val repo: RecommendationsDataSource,
    private val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : SingleUseCaseWithChecks<Recommendations, GetRecommendationsByZoneAndFiltersTask.Params>(
    responseChecks, failureChecks, moduleAvailability = moduleAvailability
) {

    /**
     * Only zone, identifier, imageSizes and dynamicValues must be given, while paging and position
     * default to null and are passed on unchanged.
     */
    data class Params(
        val zone: String,
        val identifier: String,
        val imageSizes: String?,
        val pageOffset: Int? = null,
        val pageSize: Int? = null,
        val dynamicValues: Map<String, Any>,
        val position: Int? = null,
    )

    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        return if (params != null) {
            // The data source takes identifier before zone, the reverse of their order in Params.
            repo.getRecommendationsByZoneAndFilters(
                params.identifier,
                params.zone,
                params.dynamicValues,
                params.imageSizes,
                params.pageOffset,
                params.pageSize,
                params.position
            ).doChecks()
                .map {
                    // The cast is to a nullable type, so null response data leads to no entity
                    // rather than a cast exception.
                    val recommendationsResponse = it.data as GetRecommendationsByZoneResponse?

                    val entity = recommendationsResponse?.data?.get(params.zone)
                    // The mapper is reached only when the response holds an entry for the
                    // requested zone, and return@map makes its result the value the Single emits.
                    entity?.let {
                        return@map mapper.fromEntity(
                            entity,
                            0,
                            scenarioName = entity.scenarioName ?: "",
                            scenarioId = entity.scenarioId,
                            recIdentifier = params.identifier
                        )
                    }
                }
        } else {
            // Null params are rejected by throwing here, while the Single is being built, not as
            // an error emitted by it.
            throw IllegalArgumentException("Params cannot be null")
        }
    }

}
