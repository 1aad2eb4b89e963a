/*
 * Deletes a favorites list by id through the data source and returns the response, wrapped in
 * DataSourceResponse, as a Single. The optional response and failure checks go to the base class,
 * and doChecks applies them to the data source's Single before it reaches the caller.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.responses.BaseResponseEmag

class DeleteFavoriteListTask(private val favoritesRepository: FavoritesDataSource,
                             responseChecks: ResponseChecks? = null,
                             failureChecks: FailureChecks? = null) :
    SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, DeleteFavoriteListTask.Params>(responseChecks,
        failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // When params is null, this throws IllegalArgumentException instead of returning a Single.
        params?.let{ return favoritesRepository.deleteFavoriteList(it.favListId).doChecks()}
            ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val favListId: String)
}
