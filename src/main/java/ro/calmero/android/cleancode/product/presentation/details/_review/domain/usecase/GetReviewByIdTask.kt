/*
 * Fetches a single review by id through ProductReviewDataSource.getReviewById and returns a Single
 * of that response. Params carry the id and optional image sizes. buildUseCaseSingle rejects null
 * Params, calls the data source and passes the Single through doChecks, using the optional checks
 * given to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

class GetReviewByIdTask(
    private val userReviewsRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddReviewResponse>, GetReviewByIdTask.Params>(responseChecks, failureChecks) {

    /**
     * requireNotNull throws IllegalArgumentException on null and otherwise hands the Params to
     * let, which makes the call.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddReviewResponse>>
        = requireNotNull(params) { "Params cannot be null" }.let {
            userReviewsRepository.getReviewById(
                reviewId = it.reviewId,
                imageSizes = it.imageSizes
            ).doChecks()
        }

    /**
     * reviewId is an Int here, while the edit task takes a String id. imageSizes defaults to null
     * and is passed to getReviewById as null when left out.
     */
    data class Params(
        val reviewId: Int,
        val imageSizes: String? = null
    )
}
