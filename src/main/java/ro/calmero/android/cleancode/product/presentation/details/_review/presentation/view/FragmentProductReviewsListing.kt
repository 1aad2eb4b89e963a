/*
 * Shows a product's reviews in a scrolling list, with search, sorting, tag filters, likes,
 * comments, picture galleries and an add-review action. The click lambdas declared below are
 * handed to the list adapter in setupRv, and most of them forward to the presenter that init
 * creates. The presenter talks back only through the View contract methods (addData, updateItem,
 * updateHeader, toggleLoading, toggleEmptyState and the navigation methods). Scroll events are
 * sampled and used both to ask the presenter for more data and to show or hide the add-to-cart
 * button. The filter dialog reports back through applyFilters and onClearFilters, which also go to
 * the presenter.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideGetProductReviewsTask
import ro.calmero.android.cleancode._common.di.provideGetReviewByIdTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideProductReviewPictureMapper
import ro.calmero.android.cleancode._common.di.provideReviewMapper
import ro.calmero.android.cleancode._common.di.provideVoteProductReviewTask
import ro.calmero.android.cleancode._common.extensions.setNavigatingToolbar
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.jFragmentCallbackCast
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewPictureEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.PresenterProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.decorator.ProductReviewsItemDecoration
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.comments.ActivityReviewComments
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard.OnReviewsListener
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery.ActivityPictureGallery
import ro.calmero.android.cleancode.product.presentation.details._review.util.displayTooltip
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.x_base.BaseAddToCartProdDetailsFragment

class FragmentProductReviewsListing : BaseAddToCartProdDetailsFragment(), ContractProductReviewsListing.View, ReviewsFilterDialog.ReviewFilterDialogListener {



    override fun shouldDisplayCartBtn(): Boolean = true

    override fun shouldHandleDefaultInsets(): Boolean {
        return true
    }

    /**
     * The position is passed through so the presenter can refresh that one row, which it does
     * through updateItem.
     */
    private val onClickLikeReviewFn: (position: Int, review: Review) -> Unit = { pos, review ->
        presenter.likeReview(pos, review)
    }

    /**
     * Each of the navigation lambdas does nothing when the fragment has no context, so a click
     * after detaching is dropped silently.
     */
    private val onClickAddCommentFn: (position: Int, review: Review) -> Unit = { pos, review ->
        context?.let {
            startActivity(ActivityReviewComments.getStartIntent(it, review))
        }
    }

    private val onClickProdDescItemFn: (itemClicked: ProductDescModel) -> Unit = { itemClicked ->
    }

    private val onClickPictureReviewFn: (reviewPictures: List<ReviewPicture>, pos: Int) -> Unit = { pictures, pos ->
        context?.let {
            startActivity(ActivityPictureGallery.getStartIntent(it, pictures, pos))
        }
    }

    private val onSearchTextSubmit: (String) -> Unit = { query ->
        presenter.search(query)
    }

    private val onSearchClearFn: () -> Unit = {
        presenter.clearSearch()
    }

    private val onClickUserInfoFn: () -> Unit = {}

    private val onFilterClickFn: () -> Unit = {
        showReviewFilterDialog()
    }

    private val onClickClearFilterFn: () -> Unit = {
        presenter.clearFilters()
    }

    private val onClickSortItemFn: (SortOption) -> Unit = { sortOption ->
        presenter.sortItems(sortOption)
    }

    /**
     * An empty userId is ignored, so no user-reviews screen opens for reviewers without an id; the
     * null argument is passed to getStartIntent as given.
     */
    private val onClickUserFn: (userId: String) -> Unit = { userId ->
        context?.let {
            if (userId.isNotEmpty()) {
                startActivity(ActivityUserReviews.getStartIntent(it, null, userId))
            }
        }
    }

    private val onClickClientTypeFn: (view: View, reviewerType: String) -> Unit = { view, reviewerType ->
        view.displayTooltip(reviewerType)
    }

    /**
     * A tag with a null id or an id of -1 is ignored, because -1 is the value onTagDeselected uses
     * for "no tag". The presenter's current filters are changed in place and then re-applied, so
     * other filter fields such as sorting stay as they were.
     */
    private val onTagClicked: (reviewTag: ReviewTag) -> Unit = { reviewTag ->
        reviewTag.id?.takeIf { it != -1 }?.let { tagId ->
            val filters = presenter.getFilters()
            filters.tagId = tagId
            presenter.applyFilters(filters)
        }
    }

    private val onTagDeselected: () -> Unit = {
        val filters = presenter.getFilters()
        filters.tagId = -1
        presenter.applyFilters(filters)
    }

    /**
     * The dialog opens only when the tag info has a url, and it is shown on the parent fragment
     * manager rather than the child one.
     */
    private val onInfoIconClicked: (url: String?) -> Unit = { url ->
        if (url != null) {
            val dialog = ReviewTagsInfoDialog.newInstance(url)
            dialog.show(parentFragmentManager)
        }
    }

    override fun showFilteredItems(filteredItems: List<DisplayableReviewItem>) {
        adapter.setData(filteredItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun linkUi(rootView: View?) {
        super.linkUi(rootView)
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            (activity as? AppCompatActivity)?.setNavigatingToolbar(it, true)
            it.setNavigationOnClickListener(View.OnClickListener { activity?.onBackPressed() })
        }
    }

    /**
     * When the fragment was opened to show one specific review (a RedirectReview with a reviewId),
     * no menu is inflated, so the add-review action is not offered on that screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // check if redirecting to a specific review
        val redirectReview = arguments?.getSerializable(KEY_REVIEW) as RedirectReview?
        if (redirectReview != null && redirectReview.reviewId != null) return

        inflater.inflate(R.menu.menu_reviews_listing, menu)
    }

    /**
     * addReviewStartingFlow is only filled in by the fallback listener built in onAttach. When the
     * host activity supplies its own listener, the field stays null here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_review) {
            presenter.onClickAddReview(addReviewStartingFlow)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_product_reviews_listing
    }

    /**
     * If the host implements OnReviewsListener, its callbacks are used. Otherwise a local listener
     * ignores "more reviews" clicks and only remembers the starting flow, which the add-review
     * menu item uses later. The same reviewsCallback is passed into the adapter and the
     * empty-state click, so it has to be assigned before setupRv runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnReviewsListener) {
            reviewsCallback = jFragmentCallbackCast<OnReviewsListener>(context, OnReviewsListener::class.java)
        } else {
            reviewsCallback = object : OnReviewsListener {
                override fun onMoreReviewsClick(tagId: Int?) {
                    // do nothing
                }

                override fun onAddReviewClick(addReviewStartingFlow: AddReviewStartingFlow?) {
                    this@FragmentProductReviewsListing.addReviewStartingFlow = addReviewStartingFlow
                }
            }
        }
    }

    /**
     * The guard checks whether presenter has been assigned through setPresenter. Until that
     * happens, each call rebuilds the adapter, the scroll subscription and a new presenter. Both
     * KEY_PRODUCT and KEY_REVIEW are cast to non-null types, so the arguments must contain them,
     * as newInstance ensures.
     */
    override fun init() {
        super.init()
        if (!hasBeenInit()) {
            val product = arguments?.getSerializable(KEY_PRODUCT) as Product
            val redirectReview = arguments?.getSerializable(KEY_REVIEW) as RedirectReview
            val tagId = arguments?.getInt(KEY_TAG_ID, -1) ?: -1
            setupRv()
            setupActions()
            val responseChecks = RemoteResponseChecks(mCheckNotificationsCallback)
            val remoteFailureChecks = RemoteFailureChecks(mNetworkErrorsCallback)

            // The picture mapper picks two image sizes from the screen width: one for thumbnails
            // in the list and one for the full-size view.
            val screenWidth = Utils.getScreenWidth(context)
            reviewPictureMapper = provideProductReviewPictureMapper(
                    ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_LISTING, screenWidth),
                    ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_FULL, screenWidth)
            )

            // The presenter is only created when a context is available; start() is called
            // immediately after it is built.
            context?.let { ctx ->
                PresenterProductReviewsListing(this, product, provideReviewMapper(reviewPictureMapper, false, false, ctx.applicationContext), provideGetProductReviewsTask(responseChecks, remoteFailureChecks),
                        provideGetReviewByIdTask(), provideVoteProductReviewTask(responseChecks, remoteFailureChecks), provideGetUserTaskRX(),
                        screenWidth, redirectReview, RemoteConfigInjection.provideRemoteConfigAdapter(), tagId).start()
            }
        }
    }

    /**
     * Disposing here stops sampled scroll events from reaching handleRvEvents once the view is
     * gone. The field is cleared so a later setupRv can store a fresh subscription.
     */
    override fun onDestroyView() {
        scrollDisposable?.dispose()
        scrollDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter only exists if init got far enough to create it, so the isInitialized
        // check avoids a lateinit exception when the fragment is destroyed early.
        if (::presenter.isInitialized) presenter.onDestroy()

        super.onDestroy()
    }

    override fun getLogTag(): String = "FragmentProductReviewsListing"

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun setPresenter(presenter: ContractProductReviewsListing.Presenter) {
        this.presenter = presenter
    }

    override fun toggleLoading(show: Boolean) {
        if (show) showLoadingIndicator() else hideLoadingIndicator()
    }

    /**
     * With replace set, the adapter's contents are swapped for the new list; otherwise the items
     * are appended, as for a page loaded on scroll.
     */
    override fun addData(data: List<DisplayableReviewItem>, replace: Boolean) {
        if (replace) adapter.setData(data) else adapter.addData(data)
    }

    override fun updateItem(position: Int, item: DisplayableReviewItem) {
        adapter.updateItemAtPosition(position, item)
    }

    /**
     * The header row is found by its type rather than by position, so the caller does not need to
     * know where it sits in the list.
     */
    override fun updateHeader(item: DisplayableReviewItem) {
        adapter.updateItemOfSameType(item, true)
    }

    override fun openLoginScreen() {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("fromCart", true)
        startActivity(intent)
    }

    override fun showAddReview(product: Product, addReviewStartingFlow: AddReviewStartingFlow?) {
        context?.let {
            startActivity(AddReviewActivity.getStartIntent(it, product, addReviewStartingFlow))
        }
    }

    override fun trackSearch(term: String, product: TrackableProduct) {
        TrackingManager.trackSearchInReviews(term, product)
    }

    override fun editReview(review: Review) {
        context?.let {
            startActivity(AddReviewActivity.getStartIntent(it, review))
        }
    }

    private lateinit var presenter: ContractProductReviewsListing.Presenter
    private lateinit var adapter: AdapterProductReviewsListing

    private var reviewsCallback: OnReviewsListener? = null
    private var addReviewStartingFlow: AddReviewStartingFlow? = null

    private lateinit var reviewPictureMapper: ReviewPictureEntityMapper

    private var scrollDisposable: Disposable? = null

    /**
     * The adapter and the scroll subscription both depend on view, so nothing is attached when the
     * view does not exist yet. The lambdas are fields, so every adapter built here shares the same
     * callbacks.
     */
    private fun setupRv() {
        adapter = AdapterProductReviewsListing(onClickLikeReviewFn, onClickPictureReviewFn, onClickAddCommentFn,
                onClickProdDescItemFn, onClickUserInfoFn, onClickClearFilterFn, onFilterClickFn, onClickSortItemFn, reviewsCallback, onClickUserFn,
                onSearchTextSubmit = onSearchTextSubmit, onSearchClearFn = onSearchClearFn, onClickClientTypeFn = onClickClientTypeFn,
                onTagClicked = onTagClicked, onTagDeselected = onTagDeselected, onInfoIconClicked = onInfoIconClicked
        )
        val layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView?>(R.id.rvProductReviews)?.let {
            // The decoration spacing is half of the material padding dimension, converted from
            // pixels as a float to an Int by truncation.
            it.addItemDecoration(ProductReviewsItemDecoration(it.getResources().getDimension(R.dimen.material_padding_half).toInt()))
            it.layoutManager = layoutManager
            it.adapter = adapter

            // In order to avoid going through every view item, we only check the visibility once the scroll events are "settled".
            scrollDisposable = RxRecyclerView.scrollEvents(it)
                    .sample(SCROLL_DELAY, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.from { r -> Handler(Looper.getMainLooper()).post(r) })
                    .subscribeWith(KtDisposableObserver({ handleRvEvents() }))

        }
    }

    /**
     * Tapping the empty-state area starts an add-review flow marked as coming from a blank page,
     * through the same listener the adapter uses.
     */
    private fun setupActions() {
        view?.findViewById<View>(R.id.llEmptyState)?.let {
            it.setOnClickListener {
                reviewsCallback?.onAddReviewClick(AddReviewStartingFlow.MAIN_PAGE_BLANK)
            }
        }
    }

    /**
     * Show the review filter dialog.
     */
    private fun showReviewFilterDialog() {
        // The dialog is seeded with the presenter's current filters, and its result comes back
        // through applyFilters or onClearFilters below.
        val dialog = ReviewsFilterDialog.newInstance(presenter.getFilters())
        dialog.isCancelable = true
        // The dialog is added to the child fragment manager, so it can reach this fragment as its
        // ReviewFilterDialogListener.
        dialog.show(childFragmentManager, "ReviewsFilterDialog")
    }

    // region from dialog
    override fun onClearFilters() {
        presenter.clearFilters()
    }

    override fun applyFilters(newFilters: FilterHolderModel) {
        presenter.applyFilters(newFilters)
    }
    // endregion

    override fun toggleEmptyState(show: Boolean) {
        // The empty state and the list are always toggled in opposite directions, so exactly one
        // of the two is visible when both views exist.
        view?.findViewById<View>(R.id.llEmptyState)?.visibility = show.toVisibility()
        view?.findViewById<View>(R.id.rvProductReviews)?.visibility = (!show).toVisibility()
    }

    private fun hasBeenInit() = ::presenter.isInitialized

    private fun handleRvEvents() {
        // A queued event can still arrive after the view is gone or the fragment detached; both
        // cases are skipped.
        if (view?.findViewById<RecyclerView>(R.id.rvProductReviews) == null || !isActive) return

        try {
            // The cast fails if the list uses any other layout manager type, and the catch below
            // then swallows it. findFirstVisibleItemPosition returns -1 when nothing is visible,
            // which is clamped to 0 so the presenter and handleAddToCartVisibility never get a
            // negative index.
            val layoutManager = view?.findViewById<RecyclerView>(R.id.rvProductReviews)?.layoutManager as LinearLayoutManager
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0
            val itemCount = layoutManager.itemCount
            val childCount = layoutManager.childCount

            // Both calls take the same three numbers, so the add-to-cart button and the load-more
            // check always act on one consistent reading of the list.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handleAddToCartVisibility(firstVisibleItemPos, itemCount, childCount)
                presenter.handleLoadMoreLogic(firstVisibleItemPos, itemCount, childCount)
            } else {
                // Scroll events are observed on the main looper, so this branch only serves calls
                // made off the main thread; the UI and presenter work is posted back to the main
                // looper. The counts are read before posting, so the posted block works on that
                // snapshot.
                Handler(Looper.getMainLooper()).post {
                    handleAddToCartVisibility(firstVisibleItemPos, itemCount, childCount)
                    presenter.handleLoadMoreLogic(firstVisibleItemPos, itemCount, childCount)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button is hidden only when the visible rows reach the end of the list. For example, with
     * 20 items, 5 visible rows and the first visible at 15, 5 + 15 = 20, so the button is hidden.
     * With the first visible row at 10 the sum is 15, and the button is shown.
     */
    private fun handleAddToCartVisibility(firstVisibleItemPos: Int, itemCount: Int, childCount: Int) {
        if (itemCount == childCount + firstVisibleItemPos) {
            mAddToCartCallback?.showHideAddToCartBtn(false)
        } else {
            mAddToCartCallback?.showHideAddToCartBtn(true)
        }
    }

    /**
     * SCROLL_DELAY is in milliseconds. It is the sampling window for scroll events, so at most one
     * check runs per second while the list moves.
     */
    companion object {
        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_REVIEW = "KEY_REVIEW"
        private const val KEY_TAG_ID = "KEY_TAG_ID"
        private const val SCROLL_DELAY = 1000L

        @JvmStatic
        fun newInstance(product: Product, redirectReview: RedirectReview, tagId: Int): FragmentProductReviewsListing {
            val fragment = FragmentProductReviewsListing()
            val arguments = Bundle()
            arguments.putSerializable(KEY_PRODUCT, product)
            arguments.putSerializable(KEY_REVIEW, redirectReview)
            arguments.putSerializable(KEY_TAG_ID, tagId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
