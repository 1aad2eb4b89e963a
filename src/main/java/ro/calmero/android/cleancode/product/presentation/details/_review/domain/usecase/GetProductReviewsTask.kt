/*
 * Loads one page of a product's reviews through ProductReviewDataSource.getProductReviews, with an
 * optional sort map. Params hold the product id, the paging values, the image sizes and the sort
 * map. buildUseCaseSingle validates Params, forwards every field by name and passes the repository
 * Single through doChecks. Response and failure checks are optional and handed to the base class.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.source.ProductReviewDataSource

class GetProductReviewsTask(
    private val productReviewRepository: ProductReviewDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetProductReviewsResponse>, GetProductReviewsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetProductReviewsResponse>> {
        // This throws IllegalArgumentException on null before any data source call. After the
        // check, params is smart-cast, so the later field reads need no null handling.
        requireNotNull(params) { "Params cannot be null" }

        // Arguments are named, so pageLimit before pageOffset here does not swap them.
        return productReviewRepository.getProductReviews(
            productPnk = params.productPnk,
            pageLimit = params.pageLimit,
            pageOffset = params.pageOffset,
            imageSizes = params.imageSizes,
            sortMap = params.sortMap
        ).doChecks()
    }

    /**
     * sortMap is nullable but has no default, so callers must pass null explicitly when they have
     * no sort entries. Its keys and values are forwarded untouched.
     */
    data class Params(
        val productPnk: String,
        val pageOffset: Int,
        val pageLimit: Int,
        val imageSizes: String,
        val sortMap: Map<String, String>?
    )
}
