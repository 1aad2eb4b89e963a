/*
 * Loads the product reviews written by the signed-in user, or by another user when a non-empty
 * otherUserHash is given, one page at a time as the list scrolls. The two entity mappers turn each
 * page response into display items, and a user header goes first on the first page. The offset and
 * the count from the response decide whether handleLoadMoreLogic fetches more. Liking a review
 * first checks for a logged-in user, then votes and replaces the item at its position. A counter
 * in toggleLoading lets overlapping requests share one loading indicator, and isLoading blocks new
 * pages while any request runs.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ProdDescEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser.Companion.create
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetOtherUserReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewByIdTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetUserReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.VoteProductReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractUserReviews
import ro.calmero.android.cleancode.product.util.getImageSizesForProductReviews
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask
import ro.calmero.android.holders.User
import ro.calmero.android.utils.Utils

class PresenterUserReviews(private val view: ContractUserReviews.View,
                           private val reviewEntityMapper: ReviewEntityMapper,
                           private val prodDescMapper: ProdDescEntityMapper,
                           private val getUserReviewsTask: GetUserReviewsTask,
                           private val getOtherUserReviewsTask: GetOtherUserReviewsTask,
                           private val getReviewByIdTask: GetReviewByIdTask,
                           private val voteProductReviewTask: VoteProductReviewTask,
                           private val getUserTask: GetUserTask,
                           private val useCaseHandler: UseCaseHandler,
                           remoteConfigAdapter: RemoteConfigAdapter, user: User?,
                           private val otherUserHash: String?,
                           screenWidth: Int)
    : ContractUserReviews.Presenter {

    companion object {
        /**
         * Page size sent with each request, and the step by which the offset advances.
         */
        private const val PAGINATION_ITEM_LIMIT = 20
        /**
         * Number of items left before the end of the list at which the next page is requested.
         */
        private const val PAGINATION_THRESHOLD = 4
    }

    /**
     * Mirror of loadingCount > 0; handleLoadMoreLogic reads it to skip paging while any request is
     * running, not only a page load.
     */
    private var isLoading = false
    private var loadingCount = 0
    /**
     * True until a page with data arrives. It decides whether the header is added and is passed to
     * addData; refreshData resets it.
     */
    var isFirstPage: Boolean
    /**
     * Offset of the next page; it grows by PAGINATION_ITEM_LIMIT once for each page whose data is
     * not null.
     */
    private var paginationStartingItemPos = 0
    private val isBlueReviewsEnabled: Boolean = remoteConfigAdapter.getBoolean("is_blue_reviews_enabled")
    private val productImageSizes: String
    /**
     * Total count from the last page. It starts at PAGINATION_ITEM_LIMIT so the first
     * shouldLoadMore check passes (0 < 20).
     */
    private var dataCount = PAGINATION_ITEM_LIMIT
    /**
     * Built once from the constructor's user and used as the header when no other user header
     * applies.
     */
    private val currentUser: ProductReviewUser? = user?.let { ProductReviewUser.create(it) }

    init {
        // Image size string, computed once from the screen width and sent with every page and vote
        // request.
        productImageSizes = getImageSizesForProductReviews(screenWidth)
        view.setPresenter(this)
        if (view.isActive()) {
            view.showBlueReviewsEmptyState(this.isBlueReviewsEnabled)
        }
        isFirstPage = true
    }

    override fun start() {
        getUserReviews()
    }

    private fun getUserReviews() {
        toggleLoading(true)
        getData(KtDisposableSingleObserver<DataSourceResponse<GetProductReviewsResponse>>(
                {
                    val data = it.data?.data
                    // A response without data only hides loading; the offset and isFirstPage stay
                    // as they were, so the same page can be fetched again.
                    if (data == null) toggleLoading(false)
                    data?.let { reviewsData ->
                        dataCount = reviewsData.count
                        // The offset moves before the mapping so the next request asks for the
                        // following page, e.g. 0, then 20, then 40.
                        paginationStartingItemPos += PAGINATION_ITEM_LIMIT
                        // Reviews without a product are dropped. Each remaining one gives a
                        // product item and then a review item, and either is left out if its
                        // mapper returns null. The pairs are then flattened into one list.
                        val reviewList = reviewsData.reviews?.mapNotNull { reviewEntity ->
                            reviewEntity.product?.let { product ->
                                val productItem = prodDescMapper.fromEntity(Pair(product, reviewEntity))
                                val reviewItem = reviewEntityMapper.fromEntity(reviewEntity)
                                listOfNotNull<DisplayableReviewItem>(productItem, reviewItem)
                            }
                        }?.flatten().orEmpty().toMutableList()

                        if (isFirstPage) {
                            // The header step runs even when the response has no user, since
                            // addUserHeader can fall back to currentUser.
                            reviewsData.user
                                    ?.let { ProductReviewUser.create(it, reviewsData.count, reviewsData.countVoted) }
                                    .let { user -> addUserHeader(reviewList, user) }
                        }

                        toggleLoading(false)
                        if (view.isActive()) {
                            view.addData(reviewList, isFirstPage)
                            // The empty view shows only when the reviews field is null, not when
                            // the list is merely empty.
                            if (reviewsData.reviews == null) {
                                view.showEmptyView()
                            }
                        }

                        // Cleared only after addData, so the first batch is delivered as a first
                        // page.
                        isFirstPage = false
                    }

                },

                {
                    toggleLoading(false)
                }
        ))
    }

    private fun addUserHeader(reviewList: MutableList<DisplayableReviewItem>, user: ProductReviewUser?) {
        // On another user's page the user from the response goes first. Otherwise, including when
        // that user is missing, the stored currentUser is used if present.
        if (isOnOtherUserReviews() && user != null) {
            reviewList.add(0, user)
        } else if (currentUser != null) {
            reviewList.add(0, currentUser)
        }
    }

    private fun getData(observer: KtDisposableSingleObserver<DataSourceResponse<GetProductReviewsResponse>>) {
        // otherUserHash is checked again so it is smart-cast to non-null for the params.
        if (isOnOtherUserReviews() && otherUserHash != null) {
            getOtherUserReviewsTask.execute(observer, GetOtherUserReviewsTask.Params(otherUserHash, paginationStartingItemPos, PAGINATION_ITEM_LIMIT, productImageSizes))
        } else {
            getUserReviewsTask.execute(observer, GetUserReviewsTask.Params(paginationStartingItemPos, PAGINATION_ITEM_LIMIT, productImageSizes))
        }
    }

    /**
     * An empty hash counts as the signed-in user's own page.
     */
    override fun isOnOtherUserReviews() = otherUserHash != null && otherUserHash.isNotEmpty()

    /**
     * More pages exist while the offset is below the count; e.g. a count of 45 gives requests at
     * 0, 20 and 40, then stops at 60.
     */
    private fun shouldLoadMore() = this.paginationStartingItemPos < dataCount

    override fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int) {
        if (shouldLoadMore() && !isLoading) {
            // Example: 40 items with 10 visible from position 27 gives 37 >= 36, so the next page
            // loads.
            if (childCount + firstVisibleItemPos >= itemCount - PAGINATION_THRESHOLD) {
                getUserReviews()
            }
        }
    }

    override fun loadUserDetails() {
        // User details load only on the signed-in user's own page; on another user's page nothing
        // happens.
        if (!isOnOtherUserReviews()) {
            toggleLoading(true)
            useCaseHandler.execute(getUserTask, GetUserTask.RequestValues(false),
                    object : UseCase.UseCaseCallback<GetUserTask.ResponseValue> {
                        override fun onSuccess(response: GetUserTask.ResponseValue) {
                            toggleLoading(false)
                            if (view.isActive()) {
                                view.updateUserData(ProductReviewUser.create(response.response.data))
                            }
                        }

                        override fun onError(failReason: Throwable?) {
                            toggleLoading(false)
                        }
                    })
        }
    }

    override fun getReviewDetails(review: Review) {
        toggleLoading(true)
        getReviewByIdTask.execute(
                KtDisposableSingleObserver<DataSourceResponse<AddReviewResponse>>(
                        { data ->
                            toggleLoading(false)
                            // If the mapper gives null for the returned review, loading is hidden
                            // and nothing opens.
                            reviewEntityMapper.fromEntity(data.data.review)?.let {
                                view.openReviewDetails(it)
                            }
                        },

                        {
                            toggleLoading(false)
                        }
                ), GetReviewByIdTask.Params(review.id))
    }

    override fun onDestroy() {
        getUserReviewsTask.dispose()
        getOtherUserReviewsTask.dispose()
        getReviewByIdTask.dispose()
        voteProductReviewTask.dispose()
    }

    override fun likeReview(position: Int, review: Review) {
        likeReviewWithUserChecks {
            toggleLoading(true)
            // The review's current isVoted is sent with the vote. On a successful response the
            // mapped review replaces the item at position.
            voteProductReviewTask.execute(KtDisposableSingleObserver<DataSourceResponse<AddReviewResponse>>({
                if (it.data.isRequestSuccessful()) {
                    reviewEntityMapper.fromEntity(it.data.review)?.let { review ->
                        if (view.isActive()) {
                            view.updateItem(position, review)
                        }
                    }
                }
                toggleLoading(false)
            }, {
                toggleLoading(false)

            }), VoteProductReviewTask.Params(review.id, productImageSizes, review.isVoted))
        }
    }

    override fun refreshData() {
        // Resets paging to the first page and reloads; dataCount keeps its old value until the new
        // page sets it.
        isFirstPage = true
        paginationStartingItemPos = 0
        start()
    }

    internal fun likeReviewWithUserChecks(likeReviewFn: () -> Unit) {
        toggleLoading(true)
        useCaseHandler.execute(getUserTask, GetUserTask.RequestValues(false)
                , KtUseCaseCallback { isSuccess, data, _ ->
            if (isSuccess && Utils.isValidLoggedInUser(data?.response?.data)) {
                likeReviewFn()
            } else if (view.isActive()) {
                view.openLoginScreen()
            }
            // Releases the user check's hold on loading; a vote started by likeReviewFn keeps it
            // until its callback is done.
            toggleLoading(false)
        })
    }

    internal fun toggleLoading(showLoading: Boolean) {
        // Counts nested show and hide calls, never going below zero. Two shows then one hide leave
        // 1 and the indicator stays up; the second hide reaches 0 and hides it.
        loadingCount = (loadingCount + if (showLoading) 1 else -1).coerceAtLeast(0)
        if (view.isActive()) {
            // Every show reaches the view, but a hide only does so when no other request still
            // holds loading.
            if (showLoading) view.showLoading()
            else if (loadingCount == 0) view.hideLoading()
        }
        isLoading = loadingCount > 0
    }
}
