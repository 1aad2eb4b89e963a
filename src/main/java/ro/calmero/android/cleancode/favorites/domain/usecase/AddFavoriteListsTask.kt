/*
 * Creates a favorites list by passing a request body to the data source and returning the response
 * as a Single. The caller must supply Params. The optional response and failure checks are handed
 * to the base class, and doChecks applies them to the data source's Single before the result is
 * returned.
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

class AddFavoriteListsTask(private val favoritesDataSource: FavoritesDataSource,
                           responseChecks: ResponseChecks? = null,
                           failureChecks: FailureChecks? = null) :
    SingleUseCaseWithChecks<DataSourceResponse<AddFavoriteListResponse>, AddFavoriteListsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddFavoriteListResponse>> {
        // When params is null, this throws IllegalArgumentException here instead of returning a
        // Single.
        params?.let{ return favoritesDataSource.addFavoriteList(it.requestBodyBody).doChecks()}
            ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val requestBodyBody: AddFavoriteListRequestBody)
}
