/*
 * Loads target products for a list of document ids. Params turns the ids into indexed query
 * entries, and the task passes them to the data source with the referer header and image size.
 */
package ro.calmero.android.cleancode.recommendations.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse
import ro.calmero.android.cleancode.recommendations.data.source.RecommendationsDataSource

class GetTgtProductsTask(
    private val repo: RecommendationsDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<GetTgtProductsResponse, GetTgtProductsTask.Params>(errorHandler) {


    /**
     * Null params skip the let block and reach the throw, so the failure happens while the Single
     * is built, not when it is subscribed.
     */
    override fun buildUseCaseSingle(params: Params?): Single<GetTgtProductsResponse> {
        params?.toDocIds()?.let {
            return repo.getTgtProductList(
                it,
                params.headerReferer,
                resizedImages = params.resizedImages
            )
        } ?: throw IllegalArgumentException("doc ids  cannot be null")
    }

    data class Params(
        val headerReferer: String?,
        val docIds: List<String>,
        val resizedImages: String? = null
    ) {
        /**
         * Each id becomes an indexed key, so ["a","b"] gives doc_ids[0]=a and doc_ids[1]=b. An
         * empty list yields an empty map, which is not null and is still passed to the repository.
         */
        fun toDocIds(): Map<String, String> = docIds.withIndex()
            .associate { "doc_ids[${it.index}]" to it.value }
    }
}
