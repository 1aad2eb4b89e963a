/*
 * Builds a request that updates an existing favorite list, found by id, with new data, and passes
 * the result through doChecks from the base use case. It reuses the add-list request body and
 * response types. Params must be non-null, or building fails with IllegalArgumentException before
 * the data source is called.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse

class UpdateFavoriteListsTask(
    private val favoritesDataSource: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<
        DataSourceResponse<AddFavoriteListResponse>,
        UpdateFavoriteListsTask.Params>(
    responseChecks, failureChecks
) {

    override fun buildUseCaseSingle(params: Params?):
            Single<DataSourceResponse<AddFavoriteListResponse>> {
        // The let block runs only for non-null params, and its result is never null, so the elvis
        // throw is reached only when params is null.
        return params?.let {
            favoritesDataSource.updateFavoriteList(it.favoriteListId, it.updatedDataRequestBody).doChecks()
        }
            ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * The id picks the list to change, and the body holds its new data.
     */
    data class Params(
        val favoriteListId: String,
        val updatedDataRequestBody: AddFavoriteListRequestBody
    )
}
