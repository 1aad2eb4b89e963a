/*
 * Requests one page of questions for a product from ProductReviewDataSource. Offset and limit come
 * from Params on each call, so paging is driven by the caller. The result is a
 * ProductQuestionResponse wrapped in DataSourceResponse, with constructor checks forwarded to the
 * base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * [SingleUseCaseWithChecks] implementation that loads a page of product questions and applies the checks to the response
 */
class GetProductQuestionsTask(
        private val userReviewsRepository: ProductReviewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<ProductQuestionResponse>, GetProductQuestionsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ProductQuestionResponse>> {
        // Null Params throws IllegalArgumentException synchronously, so no request is issued.
        requireNotNull(params) { "Params cannot be null" }
        // The argument order differs from the Params declaration. For example, Params(pageOffset =
        // 20, pageLimit = 10, productPnk = "p") becomes getProductQuestions("p", 20, 10), so
        // reordering either side must keep this mapping.
        return userReviewsRepository.getProductQuestions(
                        params.productPnk,
                        params.pageOffset,
                        params.pageLimit
                ).doChecks()
    }

    data class Params(val pageOffset: Int, val pageLimit: Int, val productPnk: String)
}
