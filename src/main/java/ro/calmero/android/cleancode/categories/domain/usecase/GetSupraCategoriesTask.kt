/*
 * Use case that fetches supra categories from the data source for the requested image sizes and
 * runs the result through the inherited doChecks(). Unlike the other tasks here, it requires a
 * Scheduler, which it hands to the base class as postExecutionThread alongside the optional
 * checks.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource

/**
 * Use case for obtaining supra categories
 */
 class GetSupraCategoriesTask(
    private val repo: CategoriesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    postExecutionThread: Scheduler
) : SingleUseCaseWithChecks<DataSourceResponse<GetSupraCategoriesResponse>, GetSupraCategoriesTask.Params?>(responseChecks, failureChecks, postExecutionThread = postExecutionThread) {

    override fun buildUseCaseSingle(params: GetSupraCategoriesTask.Params?): Single<DataSourceResponse<GetSupraCategoriesResponse>> {
        if (params != null) {
            // imageSizes is forwarded as is, null included, and a null Params is rejected with
            // IllegalArgumentException thrown synchronously.
            return repo.getSupraCategories(params.imageSizes).doChecks()
        } else {
            throw IllegalArgumentException("Params cannot be null")
        }

    }

    data class Params(val imageSizes: String?)
}
