/*
 * Fetches one page of reviews tied to a user hash through
 * ProductReviewDataSource.getOtherUserReviews. The caller supplies the paging and image-size
 * values in Params. buildUseCaseSingle checks that Params is not null, forwards each field by name
 * and passes the Single through doChecks.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

/**
 * The optional response and failure checks are not kept by this class; they go straight to the
 * base class constructor.
 */
class GetOtherUserReviewsTask(
    private val repo: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetProductReviewsResponse>, GetOtherUserReviewsTask.Params>(responseChecks, failureChecks) {

    /**
     * A null params throws IllegalArgumentException from this method itself, so no request is
     * built.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetProductReviewsResponse>>
        = requireNotNull(params) { "Params cannot be null" }.let {
            repo.getOtherUserReviews(
                userHash = it.userHash,
                pageOffset = it.pageOffset,
                pageLimit = it.pageLimit,
                imageSizes = it.imageSizes
            ).doChecks()
        }

    /**
     * pageOffset and pageLimit go through with no range check. For example, offset 20 and limit 10
     * reach getOtherUserReviews exactly as 20 and 10. imageSizes is one String, not a list.
     */
    data class Params(
        val userHash: String,
        val pageOffset: Int,
        val pageLimit: Int,
        val imageSizes: String
    )
}
