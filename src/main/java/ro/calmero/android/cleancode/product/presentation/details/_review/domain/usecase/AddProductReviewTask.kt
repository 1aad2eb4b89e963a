/*
 * Sends a new product review through ProductReviewDataSource.addProductReview and returns its
 * single response. The caller puts the product, the review body and an optional ref into Params.
 * buildUseCaseSingle unpacks them and passes the data source's Single through doChecks. The
 * optional response and failure checks are handed to the base class.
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

/**
 * Both check arguments default to null, so the task can be built from the data source alone.
 */
class AddProductReviewTask(
    private val productReviewRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddReviewResponse>, AddProductReviewTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddReviewResponse>> {
        // A null params throws IllegalArgumentException here, while the Single is still being
        // built, so the data source is never called. After this line params is smart-cast to
        // non-null.
        requireNotNull(params) { "Params cannot be null" }
        return productReviewRepository.addProductReview(
            productPnk = params.productPnk,
            data = params.reviewData,
            ref = params.ref
        ).doChecks()
    }

    /**
     * ref defaults to null, so callers may leave it out. It is forwarded unchanged as the data
     * source's ref argument.
     */
    data class Params(
        val productPnk: String,
        val reviewData: AddReviewRequestEntity,
        val ref: String? = null
    )
}
