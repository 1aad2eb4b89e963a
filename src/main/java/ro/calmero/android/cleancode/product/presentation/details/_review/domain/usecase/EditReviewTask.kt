/*
 * Updates an existing review through ProductReviewDataSource.editReview and returns a Single of
 * the data source response. Params carry the review id, the new body and a ref. buildUseCaseSingle
 * checks them and passes the resulting Single through doChecks. The optional checks given to the
 * constructor go to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

class EditReviewTask(
    private val productReviewRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddReviewResponse>, EditReviewTask.Params>(responseChecks, failureChecks) {

    /**
     * In this expression body, requireNotNull returns the non-null Params and let binds it as it.
     * A null throws IllegalArgumentException before editReview is reached.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddReviewResponse>>
        = requireNotNull(params) { "Params cannot be null" }.let {
            // The arguments are passed by name, so their order here need not match the fields in
            // Params.
            productReviewRepository.editReview(
                    reviewId = it.reviewId,
                    ref = it.ref,
                    request = it.updatedData
                ).doChecks()
        }

    /**
     * Unlike the Params for adding, ref here is required and non-null. updatedData reuses
     * AddReviewRequestEntity, and the response type is the same AddReviewResponse.
     */
    data class Params(
        val reviewId: String,
        val updatedData: AddReviewRequestEntity,
        val ref: String
    )
}
