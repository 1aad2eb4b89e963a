/*
 * Loads all favorites lists from the data source as a Single, run through doChecks with the
 * optional response and failure checks handed to the constructor.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse

class GetFavoritesListsTask(
    private val favoritesRepository: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<FavoritesResponse>, Any>(
    responseChecks,
    failureChecks
) {

    /**
     * The params argument is ignored, so callers may pass null or any value. Each build invokes
     * getFavoriteLists again.
     */
    override fun buildUseCaseSingle(params: Any?)
            : Single<DataSourceResponse<FavoritesResponse>> {

        return favoritesRepository.getFavoriteLists().doChecks()
    }

}
