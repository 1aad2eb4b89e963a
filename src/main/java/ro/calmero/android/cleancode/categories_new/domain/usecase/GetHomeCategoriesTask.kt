/*
 * Requests home categories from the data source and runs the resulting Single through doChecks,
 * using the optional checks handed to the base class. Unlike the other fetch tasks in this
 * package, it accepts null params and still makes the request.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource

class GetHomeCategoriesTask(
    private val repo: CategoriesNewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetHomeCategoriesResponse>, GetHomeCategoriesTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks
) {
    data class Params(
        val imageSizes: String? = null,
        val pageLimit: Int? = null,
        val source: String? = null,
        val referer: String? = null
    ) {
        /**
         * Named values for the pageLimit and source fields. The build method forwards whatever the
         * caller sets and never compares the fields against these constants.
         */
        companion object {
            const val PAGE_LIMIT_CATEGORIES = 99
            const val sourceHome = "home"
            const val sourceProducts = "products"
        }
    }

    /**
     * With params null, all four arguments reach getHomeCategories as null.
     */
    override fun buildUseCaseSingle(params: Params?):
        Single<DataSourceResponse<GetHomeCategoriesResponse>> =
        repo.getHomeCategories(params?.imageSizes, params?.pageLimit, params?.source, params?.referer).doChecks()
}
