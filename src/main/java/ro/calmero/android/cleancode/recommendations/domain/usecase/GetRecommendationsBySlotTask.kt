/*
 * Fetches slot-based recommendations together with the user's favorite product ids and returns the
 * recommendations response with those ids attached. A favorites failure never fails the result: it
 * falls back to an empty list. The recommendations request, in contrast, goes through doChecks, so
 * it can fail the whole result. zipWith subscribes to both Singles and combines their single
 * values once.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * When firebaseModuleAvailabilityKey is non-null, availability is read from remote config under
 * that key. When it is null, the module is treated as always enabled.
 */
class GetRecommendationsBySlotTask(
    private val recRepo: RecommendationsDataSource,
    private val favRepo: FavoritesDataSource,
    remoteConfigAdapter: RemoteConfigAdapter,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?,
    firebaseModuleAvailabilityKey: String?
) : SingleUseCaseWithChecks
<DataSourceResponse<GetRecommendationsBySlotResponse>, GetRecommendationsBySlotTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability =
        if (firebaseModuleAvailabilityKey != null) FirebaseModuleAvailability(
            remoteConfigAdapter = remoteConfigAdapter,
            moduleKey = firebaseModuleAvailabilityKey
        ) else AlwaysEnabledModuleAvailability
) {

    // positions is sent unchanged. pageType and viewType are sent through toString, so their names
    // become the request values.
    data class Params(
        val identifier: String,
        val pageType: PageType,
        val viewType: ProductViewType,
        val positions: Map<String, String>,
        val resizedImages: String?
    )

    // The lowercase constant names are sent as-is, for example "subdepartment", so renaming a
    // constant changes the request.
    enum class PageType {
        product, family, subdepartment
    }

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRecommendationsBySlotResponse>> {
        params ?: throw IllegalArgumentException("Params cannot be null.")
        // If the response has no data or no items, map produces null, which RxJava 2 turns into an
        // error. That error and any repository failure both become an empty list through
        // onErrorReturnItem.
        val favIds = favRepo.getAllProductPnks(true)
            .map { dataSourceResponse ->
                (dataSourceResponse.data as FavoritesPnksResponse?)
                    ?.data?.items
            }
            .onErrorReturnItem(emptyList())

        // run lets the fields be read unqualified. Only this Single is checked, so a failed check
        // fails the zip.
        val recs = params.run {
            recRepo.getRecommendationsBySlot(
                identifier,
                pageType.toString(),
                viewType.toString(),
                positions,
                resizedImages
            ).doChecks()
        }

        // The response copy carries the favorite ids and keeps the original dataSourceType when
        // rewrapped.
        return favIds.zipWith(recs) { favProductPnks, recData ->
            (recData.data as GetRecommendationsBySlotResponse)
                .copy(favProductPnks = favProductPnks)
                .toDataSourceResponse(recData.dataSourceType)
        }
    }
}
