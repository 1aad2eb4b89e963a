/*
 * Posts an answer to an existing question through ProductReviewDataSource.postQuestionAnswer. It
 * returns the generic base response inside DataSourceResponse, and the checks given to the
 * constructor are handed to the base class.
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
 * [SingleUseCaseWithChecks] implementation that posts an answer to a question and applies the checks to the response
 */
class AddQuestionAnswerTask(
        private val productReviewDataSource: ProductReviewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, AddQuestionAnswerTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // Missing Params fail immediately with IllegalArgumentException thrown from this method,
        // so no request is sent.
        requireNotNull(params) { "Params cannot be null" }
        return productReviewDataSource.postQuestionAnswer(params.questionId, params.answerContent).doChecks()
    }

    /**
     * questionId is a String while Question.id is an Int, so callers convert the id before
     * building Params.
     */
    data class Params(val questionId: String, val answerContent: String)
}
