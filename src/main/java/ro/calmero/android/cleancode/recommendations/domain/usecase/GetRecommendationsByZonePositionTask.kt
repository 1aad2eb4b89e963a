/*
 * Builds a Single that fetches one recommendation block for an identifier, zone and position, runs
 * the base class's doChecks on it, and turns the raw payload into Recommendations. The payload is
 * turned into a string and parsed with Gson into a RecommendationItemEntity. The mapper is then
 * called with that entity whether or not parsing produced one. View type and the add-to-cart flag
 * come only from Params and are passed to the mapper unchanged.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import com.google.gson.Gson
import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

/**
 * Unlike the zone-and-filters task, moduleAvailability has no default here and must be passed in.
 */
class GetRecommendationsByZonePositionTask(
    private val repo: RecommendationsDataSource,
    private val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability
) : SingleUseCaseWithChecks<Recommendations, GetRecommendationsByZonePositionTask.Params>(
    responseChecks, failureChecks, moduleAvailability = moduleAvailability
) {

    /**
     * Position is a string in this task, isAddToCartEnabled defaults to false and viewType
     * defaults to NewList.
     */
    data class Params(
        val identifier: String,
        val zone: String,
        val position: String,
        val isAddToCartEnabled: Boolean = false,
        val viewType: RecommendationsViewType = RecommendationsViewType.NewList
    )

    override fun buildUseCaseSingle(params: Params?): Single<Recommendations> {
        return if (params != null) {
            repo.getRecommendationsByZonePosition(
                params.identifier,
                params.zone,
                params.position
            ).doChecks()
                .map {
                    // When the payload data is null, parsing is skipped and the entity stays null.
                    val entity = (it.data as GetDynamicUrlRecommendationsResponse).data
                        ?.toString()
                        ?.let { json ->
                            val gson = Gson()
                            // Any exception thrown by Gson, not only a syntax error, ends in a
                            // null entity, so the Single does not fail at this step.
                            try {
                                gson.fromJson(json, RecommendationItemEntity::class.java)
                            } catch (e: Exception) { // If json structure is not appropriate it returns null
                                null
                            }
                        }

                    // The mapper runs even with a null entity, and in that case scenarioName falls
                    // back to an empty string and scenarioId to null.
                    return@map mapper.fromEntity(
                        entity,
                        0,
                        scenarioName = entity?.scenarioName ?: "",
                        scenarioId = entity?.scenarioId,
                        recIdentifier = params.identifier,
                        viewType = params.viewType,
                        shouldDisplayAddToCartOnArea = params.isAddToCartEnabled
                    )
                }
        } else {
            // Null params throw while the Single is being built rather than being emitted as an
            // error.
            throw IllegalArgumentException("Params cannot be null")
        }
    }

}
