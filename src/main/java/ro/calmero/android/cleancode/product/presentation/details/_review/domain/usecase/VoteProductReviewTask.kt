/*
 * Chooses between voting and un-voting a product review. buildUseCaseSingle reads Params and calls
 * the matching data source method with the review id and image sizes. It then passes the returned
 * Single through doChecks, using the optional response and failure checks given to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

class VoteProductReviewTask(private val productReviewRepository: ProductReviewDataSource,
                            responseChecks: ResponseChecks? = null,
                            failureChecks: FailureChecks? = null)
    : SingleUseCaseWithChecks<DataSourceResponse<AddReviewResponse>, VoteProductReviewTask.Params>(responseChecks, failureChecks) {

    // define params
    data class Params(val reviewId: Int, val imageSizes: String, val shouldUnVote: Boolean = false)

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddReviewResponse>> {
        /**
         * A non-null Params returns from inside let, so only a null Params reaches the throw
         * below.
         */
        params?.let { p ->
            return if (p.shouldUnVote) {
                productReviewRepository.unVoteProductReview(p.reviewId, p.imageSizes).doChecks()
            } else {
                productReviewRepository.voteProductReview(p.reviewId, p.imageSizes).doChecks()
            }
        }

        throw IllegalArgumentException("Params cannot be null")
    }
}
