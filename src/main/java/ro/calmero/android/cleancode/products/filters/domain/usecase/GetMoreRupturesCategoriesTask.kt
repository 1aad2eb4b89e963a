/*
 * Wraps the repository call that fetches recommended categories for a filter map and optional
 * image data as a single-shot use case, handing the given error handler to its base class.
 */
package ro.calmero.android.cleancode.products.filters.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource

class GetMoreRupturesCategoriesTask(
    private val repo: FiltersDataSource,
    errorHandler: ErrorHandler?,
) : SingleUseCaseWithErrorHandler<RecommendedCategoriesResponse, GetMoreRupturesCategoriesTask.Params>(errorHandler) {

    data class Params(
        val filtersMap: Map<String, Any>,
        val imageData: VisualSearchImageData? = null,
    )

    override fun buildUseCaseSingle(params: Params?): Single<RecommendedCategoriesResponse> {
        /**
         * Null params throw IllegalArgumentException while the Single is being built, so no
         * request is made; otherwise the repository's Single is passed through doChecks().
         */
        return params?.let {
            repo.getMoreRuptureCategories(it.filtersMap, it.imageData).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")

    }

}
