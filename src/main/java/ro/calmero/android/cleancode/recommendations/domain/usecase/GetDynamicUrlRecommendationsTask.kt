/*
 * Fetches recommendations from a caller-supplied URL and turns the loosely typed payload into
 * domain Recommendations. buildUseCaseSingle passes the URL, the filtered query parameters, the
 * image sizes and the referer link to the data source, then runs the base class checks. It turns
 * the payload back into text and parses it with Gson, first as one entity and then as a map of
 * entities. Each parsed entity is expanded into a flat list, which the mapper converts using the
 * view type and user flags from Params. A null Params throws while the Single is being built, not
 * as an emitted error.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Scheduler
import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.fromCollectionTypeToRecommendationList
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * The response and failure checks passed in here are the ones applied by doChecks in
 * buildUseCaseSingle.
 */
class GetDynamicUrlRecommendationsTask(
    private val repo: RecommendationsDataSource,
    private val mapper: RecommendationsEntityMapper,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler,
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : SingleUseCaseWithChecks<List<Recommendations>, GetDynamicUrlRecommendationsTask.Params>(
    responseChecks,
    failureChecks,
    postExecutionThread = postExecutionThread,
    moduleAvailability = moduleAvailability
) {

    /**
     * Query entries with a null value are dropped instead of sent, so {a=1, b=null} becomes {a=1}.
     * The cast of response.data expects a GetDynamicUrlRecommendationsResponse; any other type
     * throws inside map, and the Single emits that as an error.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<Recommendations>> =
        params?.let { p ->
            repo.getDynamicUrlRecommendations(p.url, p.queryParams.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(), p.imageSizes, p.headerReferer?.link)
                .doChecks()
                .map { response: DataSourceResponse<*> ->
                    val data = (response.data as GetDynamicUrlRecommendationsResponse).data

                    // Gson parses the toString text of data, and a null data becomes an empty
                    // string, which fails both parse attempts below.
                    data?.toString()
                        .orEmpty()
                        .let { rawResponse ->
                            val gson = Gson()
                            // The payload is either a single recommendation or a map of recommendations
                            val recommendations = try {
                                // Any exception here, including a parsed entity with a null id,
                                // sends control to the map attempt.
                                val entity = gson.fromJson(rawResponse, RecommendationItemEntity::class.java)
                                    .takeIf { it.id != null }
                                    ?: throw IllegalArgumentException("Need non null value")
                                listOf(entity)
                            } catch (e: Exception) {
                                try {
                                    // Reads the payload as a JSON object whose values are
                                    // entities; the keys are discarded.
                                    gson.fromJson<Map<String, RecommendationItemEntity>>(
                                        rawResponse,
                                        object : TypeToken<Map<String, RecommendationItemEntity>>() {}.type
                                    ).values.toList()
                                } catch (ignored: Exception) {
                                    // When both parses fail the use case emits an empty list
                                    // rather than an error, so a malformed payload looks the same
                                    // as having no recommendations.
                                    listOf<RecommendationItemEntity>()
                                }
                            }

                            val items = mutableListOf<RecommendationItemEntity>()
                            // Each entity may expand into zero or more recommendations, and a null
                            // expansion adds nothing. Results are appended in entity order, so two
                            // entities yielding 2 and 3 items give 5.
                            recommendations.forEach {
                                items.addAll(it.fromCollectionTypeToRecommendationList().orEmpty())
                            }

                            items
                        }
                }
                .map { response ->
                    mapper.fromEntity(
                        response,
                        p.viewType,
                        favoritesPnk = p.favoritesPnk,
                        shouldDisplayAddToCartOnArea = p.shouldDisplayAddToCartOnArea,
                        hasUserAdultConsent = p.hasUserAdultConsent
                    )
                }
        } ?: throw IllegalArgumentException("Params cannot be null")

    /**
     * Inputs for one request: url and favoritesPnk are required, and the rest default to the
     * NewList view with the flags off. Null values in queryParams are skipped when the request is
     * built.
     */
    data class Params(
        val url: String,
        val queryParams: Map<String, String?>,
        val imageSizes: String?,
        val favoritesPnk: List<String>,
        val shouldDisplayAddToCartOnArea: Boolean = false,
        val viewType: RecommendationsViewType = RecommendationsViewType.NewList,
        val hasUserAdultConsent: Boolean = false,
        val headerReferer: RefererProd? = null
    )
}
