/*
 * Drives a paginated list of a product's reviews: it builds the fixed header rows once in init,
 * then fetches reviews page by page and pushes headers plus reviews to the view. getReviews picks
 * between loading one redirected review and loading the paged listing. The filter, sort, search
 * and clear methods change filterHolder, reset pagination and fetch again. The shared fields
 * isLoading, paginationStartingItemPos, isFirstPage and response decide whether
 * handleLoadMoreLogic asks for another page. Liking a review and adding a review first check the
 * user through getUserThenExecute. Every view call is guarded by view.isActive, and onDestroy
 * disposes all four tasks.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.setSafe
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewsData
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.EmptyStateFilterModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.SearchReviewsModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetProductReviewsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewByIdTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.VoteProductReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.delegate.ReviewTagsDisplayableItem
import ro.calmero.android.cleancode.product.util.getImageSizesForProductReviews
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SortOption
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.objects.tracking.TrackableProduct

/**
 * tagId seeds selectedTagId and the initial filter, and -1 is treated as no active tag when
 * reviews are stamped; screenWidth is used only to compute productImageSizes once.
 */
class PresenterProductReviewsListing(
    private val view: ContractProductReviewsListing.View,
    private val product: Product,
    private val reviewEntityMapper: ReviewEntityMapper,
    private val getProductReviewsTask: GetProductReviewsTask,
    private val getSingleReviewTask: GetReviewByIdTask,
    private val voteProductReviewTask: VoteProductReviewTask,
    private val getUserTaskRX: GetUserTaskRX,
    screenWidth: Int,
    private val redirectReview: RedirectReview,
    remoteConfigAdapter: RemoteConfigAdapter,
    tagId: Int) : ContractProductReviewsListing.Presenter {

    companion object {
        /**
         * Page size sent with every listing request; each successful response advances the offset
         * by this amount, whatever number of reviews actually came back.
         */
        private const val PAGINATION_ITEM_LIMIT = 20
        /**
         * A new page is requested once the last visible row is within this many rows of the end of
         * the list.
         */
        private const val PAGINATION_THRESHOLD = 4
    }

    /**
     * Set only through toggleLoading, and it blocks scroll-triggered page loads while a request is
     * in flight.
     */
    internal var isLoading = false
    /**
     * Offset sent as the start of the next listing request; shouldLoadMore compares it with the
     * total count from the last response.
     */
    internal var paginationStartingItemPos = 0
    internal var response: GetProductReviewsResponse? = null
    /**
     * While true, the next successful page replaces the list with headers followed by reviews
     * instead of appending.
     */
    private var isFirstPage = true
    private var selectedTagId: Int = tagId
    /**
     * Read once at construction, so a remote-config change only affects presenters created
     * afterwards.
     */
    private val isReviewTagsEnabled: Boolean = remoteConfigAdapter.getBoolean("is_tags_on_reviews_enabled")
    private val productImageSizes = getImageSizesForProductReviews(screenWidth)
    private var filterHolder: FilterHolderModel
    private var searchReviewModel: SearchReviewsModel? = null
    /**
     * Header order is feedback, optional tags row, filter holder, optional search row;
     * getItemPositionForType finds entries here by exact class.
     */
    private val headers: MutableList<DisplayableReviewItem>

    init {
        val feedback: ProductReviewsData? = product.feedback.reviews
        filterHolder = FilterHolderModel(boughtCounterFilter =
        feedback?.boughtCountFilter,
                tagId = selectedTagId)
        view.setPresenter(this)
        headers = mutableListOf()
        headers.add(product.feedback)
        val tags: List<ReviewTag>? = feedback?.tags
        if (isReviewTagsEnabled) {
            // The tags row needs both the remote flag and a non-null, non-empty tag list.
            if (tags.isNullOrEmpty().not()) {
                headers.add(ReviewTagsDisplayableItem(tags, feedback?.tagsMessages, selectedTagId))
            }
        }
        headers.add(filterHolder)
        // The search row exists only for more than 3 reviews, e.g. a count of 4 adds it, while 3
        // or a null count leaves searchReviewModel null and makes updateSearchItem a no-op.
        if ((product.feedback.reviews?.count ?: 0) > 3) {
            val createSearchItem = SearchReviewsModel(filterHolder.query)
            headers.add(createSearchItem)
            searchReviewModel = createSearchItem
        }
    }

    override fun getFilters() = filterHolder

    override fun start() {
        getReviews()
    }

    override fun onDestroy() {
        getProductReviewsTask.dispose()
        voteProductReviewTask.dispose()
        getSingleReviewTask.dispose()
        getUserTaskRX.dispose()
    }

    /**
     * Example: firstVisibleItemPos 10, childCount 8 and itemCount 22 give 18 >= 22 - 4, so the
     * next page is requested.
     */
    override fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int) {
        if (shouldLoadMore() && isLoading.not()) {
            if (childCount + firstVisibleItemPos >= itemCount - PAGINATION_THRESHOLD) {
                getReviews()
            }
        }
    }

    override fun likeReview(position: Int, review: Review) {
        // Loading starts only after the user is confirmed logged in; both the success and error
        // callbacks turn it off.
        getUserThenExecute {
            toggleLoading(true)
            voteProductReviewTask.execute(
                KtDisposableSingleObserver<DataSourceResponse<AddReviewResponse>>({
                    // The row is replaced only when the request reports success and the mapper
                    // yields a non-null review.
                    if (it.data.isRequestSuccessful()) {
                        reviewEntityMapper.fromEntity(it.data.review)?.let { updatedItem ->
                            if (view.isActive) {
                                view.updateItem(position, updatedItem)
                            }
                        }
                    }
                    toggleLoading(false)
                }, {
                    toggleLoading(false)
                }
                ),
                VoteProductReviewTask.Params(review.id, productImageSizes, review.isVoted)
            )
        }
    }

    override fun onClickAddReview(addReviewStartingFlow: AddReviewStartingFlow?) {
        getUserThenExecute {
            view.showAddReview(product, addReviewStartingFlow)
        }
    }

    /**
     * Runs fn only for a logged-in user; a failed user lookup is handled like a logged-out user
     * and opens login.
     */
    internal fun getUserThenExecute(fn: () -> Unit) {
        getUserTaskRX.execute(
            KtDisposableSingleObserver<UserDetailsResponse>({
                if (view.isActive) {
                    if (it.data.isLoggedIn) {
                        fn()
                    } else {
                        view.openLoginScreen()
                    }
                }
            }, {
                if (view.isActive) {
                    view.openLoginScreen()
                }
            }), GetUserTaskRX.Params())
    }

    private fun resetPaginationData() {
        paginationStartingItemPos = 0
        isFirstPage = true
    }

    /**
     * A reviewId that parses as an Int selects single-review mode; then response stays null, so
     * shouldLoadMore is false and scrolling fetches nothing more.
     */
    internal fun getReviews() {
        toggleLoading(true)
        val shouldGetSingleReview = redirectReview.reviewId?.toIntOrNull()
        if (shouldGetSingleReview == null) {
            getProductReviews()
        } else {
            getSingleReview(shouldGetSingleReview)
        }
    }

    private fun getProductReviews() {
        // The request params are built before execute runs, so they carry the offset from before
        // this response; e.g. the first call sends 0 and the success callback raises it to 20.
        getProductReviewsTask.execute(KtDisposableSingleObserver<DataSourceResponse<GetProductReviewsResponse>>({
            response = it.data
            paginationStartingItemPos += PAGINATION_ITEM_LIMIT
            // Sort options are refreshed from every page so the filter header reflects the latest
            // server list.
            filterHolder.sortOptions = response?.data?.sortOptions
            val newReviews = response
                    ?.data
                    ?.reviews
                    ?.let {
                        // Each review is stamped with the current query and with whether a tag
                        // filter is active.
                        reviewEntityMapper.fromEntity(it).map { review ->
                            review.query = filterHolder.query
                            review.hasActiveTag = (selectedTagId != -1)
                            review
                        }
                    }

            // Only a missing reviews list goes to the empty state; an empty list still takes the
            // else branch.
            if (newReviews == null) {
                showEmptyState()
                updateHeadersItemOfSameType(filterHolder)
            } else {
                // The first page is sent as headers plus reviews with isFirstPage true, and the
                // flag is cleared even if the view is inactive, so later pages only append.
                if (isFirstPage) {
                    updateSearchItem(filterHolder.query, response?.data?.count)
                    val dataToAdd = mutableListOf<DisplayableReviewItem>()
                    dataToAdd.addAll(headers)
                    dataToAdd.addAll(newReviews)
                    if (view.isActive) {
                        view.toggleEmptyState(false)
                        view.addData(dataToAdd, isFirstPage)
                    }
                    isFirstPage = false
                } else if (view.isActive) {
                    view.addData(newReviews, isFirstPage)
                }
            }
            toggleLoading(false)
        }, {
            // The offset is not advanced on error, so the next load asks for the same page; only a
            // first-page failure shows the empty state.
            if (isFirstPage) {
                showEmptyState()
            }
            toggleLoading(false)
        }), GetProductReviewsTask.Params(product.partNumberKey, paginationStartingItemPos, PAGINATION_ITEM_LIMIT, productImageSizes, this.filterHolder.asRequest))
    }

    private fun getSingleReview(reviewId: Int) {
        getSingleReviewTask.execute(KtDisposableSingleObserver<DataSourceResponse<AddReviewResponse>>({
            val review = reviewEntityMapper.fromEntity(it.data.review)
            if (review == null) {
                showEmptyState()
            } else {
                if (view.isActive) {
                    view.addData(listOf(review), false)
                }
                // Editing is opened only after the review has been added to the view.
                if (redirectReview.shouldEditReview && view.isActive) {
                    view.editReview(review)
                }
            }
            toggleLoading(false)
        }, {
            toggleLoading(false)
        }), GetReviewByIdTask.Params(reviewId, productImageSizes))
    }

    /**
     * With no filters the view's own empty state shows; with filters the headers stay visible
     * followed by an EmptyStateFilterModel row, sent as a first page.
     */
    private fun showEmptyState() {
        if (view.isActive) {
            if (filterHolder.isEmpty()) {
                view.toggleEmptyState(true)
            } else {
                val data = mutableListOf<DisplayableReviewItem>()
                data.addAll(headers)
                updateSearchItem(filterHolder.query)
                data.add(EmptyStateFilterModel())
                view.addData(data, true)
            }
        }
    }

    /**
     * response is kept, so shouldLoadMore still uses the old count until the new page arrives.
     */
    private fun refreshData() {
        resetPaginationData()
        getReviews()
    }

    /**
     * Leaving totalResults null clears the match count shown on the search row.
     */
    private fun updateSearchItem(query: String?, totalResults: Int? = null) {
        searchReviewModel?.apply {
            this.query = query
            this.match = totalResults
            updateHeadersItemOfSameType(this)
        }
    }

    /**
     * Compares exact classes, so a subclass instance never matches; returns -1 when no header has
     * that type.
     */
    private fun getItemPositionForType(clazz: Class<out DisplayableReviewItem>): Int {
        headers.forEachIndexed { index, item ->
            if (item::class.java == clazz) {
                return index
            }
        }
        return -1

    }

    /**
     * Does nothing when no header of that type exists, e.g. a SearchReviewsModel when the search
     * row was never created.
     */
    private fun <T : DisplayableReviewItem> updateHeadersItemOfSameType(item: T) {
        getItemPositionForType(item.javaClass).takeIf { it >= 0 }?.run {
            headers.setSafe(this, item)
            if (view.isActive) {
                view.updateHeader(item)
            }
        }
    }

    /**
     * The new object replaces filterHolder, so later header updates and requests use it;
     * selectedTagId follows its tagId for the hasActiveTag stamp.
     */
    override fun applyFilters(newFilterData: FilterHolderModel) {
        selectedTagId = newFilterData.tagId
        filterHolder = newFilterData
        updateHeadersItemOfSameType(newFilterData)
        refreshData()
    }

    /**
     * The current holder is changed in place, then its header is refreshed before refetching.
     */
    override fun sortItems(sortOption: SortOption) {
        filterHolder.activeSortOption = sortOption
        updateHeadersItemOfSameType(filterHolder)
        refreshData()
    }

    /**
     * The query is stored on the holder and reaches the request through asRequest on the next
     * fetch.
     */
    override fun search(query: String) {
        if (view.isActive) {
            view.trackSearch(query, TrackableProduct.fromProduct(product))
        }
        filterHolder.query = query
        refreshData()
    }

    override fun clearSearch() {
        // Reloads only when a query was actually set, so clearing an empty search issues no
        // request.
        if (filterHolder.query.isNullOrEmpty().not()) {
            filterHolder.clearQuery()
            refreshData()
        }
    }

    override fun clearFilters() {
        filterHolder.clearFilters()
        updateHeadersItemOfSameType(filterHolder)
        refreshData()
    }

    /**
     * isLoading is updated even when the view is inactive, so the pagination gate stays accurate.
     */
    internal fun toggleLoading(showLoading: Boolean) {
        if (view.isActive) {
            view.toggleLoading(showLoading)
        }
        isLoading = showLoading
    }

    /**
     * False before any listing response; e.g. with a count of 45 the offset goes 20, 40, 60, so a
     * third page loads and then 60 < 45 stops further loads.
     */
    internal fun shouldLoadMore() = response?.data?.let { paginationStartingItemPos < it.count } ?: false
}
