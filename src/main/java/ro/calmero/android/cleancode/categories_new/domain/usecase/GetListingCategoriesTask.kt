/*
 * Fetches listing categories for a category id and an optional nav id. When the nav id is absent,
 * a remote config flag decides whether the request goes out. The flag is read each time the Single
 * is built and is not cached in the task.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Single
import java.io.IOException
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource

class GetListingCategoriesTask(
        private val repo: CategoriesNewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetListingCategoriesResponse>, GetListingCategoriesTask.Params>(
        responseChecks = responseChecks,
        failureChecks = failureChecks
) {

    data class Params(
            val categoryId: String? = null,
            val navId: String? = null,
            val referer: String? = null
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetListingCategoriesResponse>> {
        return params?.let {
            // Without a nav id the request is only made when remote config allows it
            if (it.navId == null && !RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("show_siblings_without_nav_id")) {
                // This branch returns an erroring Single, so subscribers receive the IOException
                // in onError, whereas null params throw directly. Example: navId null with the
                // flag false ends up here.
                Single.error<DataSourceResponse<GetListingCategoriesResponse>>(IOException("Should not make request"))
            } else {
                // A null categoryId is sent as an empty string, and navId and referer pass through
                // as given. For example, Params(null, "7") calls getListingCategories("", "7",
                // null).
                repo.getListingCategories(
                        params.categoryId ?: "",
                        params.navId,
                        params.referer
                ).doChecks()
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
}
