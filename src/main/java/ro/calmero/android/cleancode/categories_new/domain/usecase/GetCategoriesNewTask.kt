/*
 * Fetches categories for a sefName from the data source's getNewCategories and runs the resulting
 * Single through doChecks, using the optional checks handed to the base class. Callers supply
 * Params: sefName is required, and referer, ref and imageSizes are forwarded as they are, null
 * included. Both check objects default to null.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource

class GetCategoriesNewTask(
        private val repo: CategoriesNewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetCategoriesNewResponse>, GetCategoriesNewTask.Params>(
        responseChecks = responseChecks,
        failureChecks = failureChecks
) {

    data class Params(
            val sefName: String? = null,
            val referer: String? = null,
            val ref: String? = null,
            val imageSizes: String? = null
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetCategoriesNewResponse>> {
        /**
         * If params or sefName is null, the method throws IllegalArgumentException when it is
         * called instead of returning an erroring Single. For example, Params(referer = "x")
         * throws.
         */
        return params?.sefName?.let { sefName ->
            repo.getNewCategories(
                    sefName,
                    params.referer,
                    params.ref,
                    params.imageSizes
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

}
