/*
 * Requests the review upload URLs from the data source and runs the result through the inherited
 * checks, using whatever response and failure checks the constructor received.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetUploadUrlResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * Both check arguments default to null, so callers may omit either one.
 */
class GetReviewUploadUrlTask(
    private val userReviewsRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetUploadUrlResponse>, Any>(
    responseChecks, failureChecks
) {

    /**
     * Unlike the other review tasks, params is ignored, so null or any value is accepted.
     */
    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<GetUploadUrlResponse>> {
        return userReviewsRepository.getReviewUploadUrls().doChecks()
    }

}
