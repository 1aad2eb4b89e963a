/*
 * Removes a vote from one answer through ProductReviewDataSource.deleteAnswerVote. It is the
 * counterpart of VoteAnswerTask, and both emit an AnswerUpdateResponse wrapped in
 * DataSourceResponse, with constructor checks forwarded to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * [SingleUseCaseWithChecks] implementation that removes the vote on an answer and applies the checks to the response
 */
class DeleteAnswerVoteTask(
        private val productReviewDataSource: ProductReviewDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AnswerUpdateResponse>, DeleteAnswerVoteTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AnswerUpdateResponse>> {
        // Null Params throws IllegalArgumentException here, before deleteAnswerVote is called.
        requireNotNull(params) { "Params cannot be null" }
        return productReviewDataSource.deleteAnswerVote(params.answerId).doChecks()
    }

    /**
     * answerId is a String although Answer.id is an Int, so the caller converts it, for example 42
     * becomes "42".
     */
    data class Params(val answerId: String)
}
