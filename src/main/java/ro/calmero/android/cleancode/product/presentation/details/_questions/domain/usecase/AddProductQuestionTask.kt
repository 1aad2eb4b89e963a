/*
 * Sends a new question about the product identified by pnk through ProductReviewDataSource. The
 * returned Single carries the generic base response wrapped in DataSourceResponse, with the
 * optional response and failure checks passed on to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource
import ro.calmero.android.responses.BaseResponseEmag

/**
 * [SingleUseCaseWithChecks] implementation that posts a product question and applies the checks to the response
 */
class AddProductQuestionTask(
        private val productReviewDataSource: ProductReviewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, AddProductQuestionTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // A null Params throws IllegalArgumentException synchronously from this method, before any
        // request starts, rather than surfacing as an error on the Single.
        requireNotNull(params) { "Params cannot be null" }
        return productReviewDataSource.postQuestion(params.pnk, params.questionContent).doChecks()
    }

    /**
     * Both values go to postQuestion exactly as given; no trimming or empty-text check happens
     * here.
     */
    data class Params(val pnk: String, val questionContent: String)
}
