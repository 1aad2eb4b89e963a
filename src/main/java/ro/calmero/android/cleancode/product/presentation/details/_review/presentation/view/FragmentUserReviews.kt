/*
 * Shows a list of reviews in a RecyclerView, either the signed-in user's own or, when a non-empty
 * other-user hash is passed, another user's. setupView reads the arguments, builds the adapter
 * with click lambdas, picks image sizes for the picture mapper, then builds and starts a
 * PresenterUserReviews inside runWithCallbacks. The presenter field is filled only through
 * setPresenter, and results come back through the ContractUserReviews.View methods that fill the
 * adapter or switch the empty state. Scroll events, sampled once a second, drive paging through
 * presenter.handleLoadMoreLogic. onDestroyView stops that stream, drops the binding and releases
 * the presenter.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideGetOtherUserReviewsTask
import ro.calmero.android.cleancode._common.di.provideGetReviewByIdTask
import ro.calmero.android.cleancode._common.di.provideGetUserReviewsTask
import ro.calmero.android.cleancode._common.di.provideProductReviewPictureMapper
import ro.calmero.android.cleancode._common.di.provideReviewMapper
import ro.calmero.android.cleancode._common.di.provideReviewProdDescriptionMapper
import ro.calmero.android.cleancode._common.di.provideVoteProductReviewTask
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.account_edit.ActivityAccountEdit
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewPictureEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductDescModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractUserReviews
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.PresenterUserReviews
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterProductReviewsListing
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.decorator.MyReviewsItemDecoration
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.comments.ActivityReviewComments
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery.ActivityPictureGallery
import ro.calmero.android.cleancode.product.presentation.details._review.util.displayTooltip
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.FragmentUserReviewsBinding
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SortOption
import ro.calmero.android.holders.User

/**
 * Every click lambda and View callback that touches presenter relies on setPresenter having run
 * first; reading the lateinit field earlier throws UninitializedPropertyAccessException.
 */
class FragmentUserReviews : EmagFragment(), ContractUserReviews.View {

    companion object {
        /**
         * Sampling window in milliseconds: a fling that emits forty scroll events within one
         * second lets only the latest one through to the load-more check.
         */
        private const val SCROLL_DELAY = 1000L
        private const val KEY_USER = "KEY_USER"
        private const val KEY_OTHER_USER_HASH = "KEY_OTHER_USER_HASH"
        /**
         * Request codes returned through onActivityResult: CHANGE_USER_INFO_REQUEST reloads user
         * details whatever the result code, while REFRESH_DATA_REQUEST refreshes only on
         * RESULT_OK.
         */
        const val CHANGE_USER_INFO_REQUEST = 321
        const val REFRESH_DATA_REQUEST = 322

        /**
         * Both values may be null; setupView reads them back under the same keys, and a null or
         * empty hash means the user's own reviews.
         */
        fun newInstance(user: User?, otherUserHash: String? = null): FragmentUserReviews {
            val userReviewsFragment = FragmentUserReviews()
            val args = Bundle()
            args.putSerializable(KEY_USER, user)
            args.putString(KEY_OTHER_USER_HASH, otherUserHash)

            userReviewsFragment.arguments = args
            return userReviewsFragment
        }
    }

    private var _binding: FragmentUserReviewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    internal lateinit var presenter: ContractUserReviews.Presenter
    private lateinit var adapter: AdapterProductReviewsListing
    private lateinit var reviewPictureMapper: ReviewPictureEntityMapper
    private var scrollDisposable: Disposable? = null

    /**
     * The lambdas read presenter at click time, not when the adapter is built, so it is enough
     * that the presenter exists before the first click.
     */
    private val onClickLikeReviewFn: (Int, Review) -> Unit = { index, review ->
        presenter.likeReview(index, review)
    }

    private val onClickAddCommentFn: (Int, Review) -> Unit = { _, review ->
        runWithContext { startActivity(ActivityReviewComments.getStartIntent(it, review)) }
    }

    private val onClickPictureReviewFn: (List<ReviewPicture>, Int) -> Unit = { pictures, index ->
        runWithContext { startActivity(ActivityPictureGallery.getStartIntent(it, pictures, index)) }
    }

    /**
     * Opens product details in standalone mode from a fresh Product that carries only the part
     * number key taken from the description item.
     */
    private val onClickProdDescItemFn: (ProductDescModel) -> Unit = { product ->
        val bundle = ProductArgs.create(
            product = Product().apply { partNumberKey = product.pnk },
            destinationType = ProductDetailsDestinationType.Standalone
        )
        runWithContext { ProductDetailsHelper.open(it, bundle) }
    }

    /**
     * Account editing opens only on the user's own reviews; its result comes back under
     * CHANGE_USER_INFO_REQUEST and triggers loadUserDetails.
     */
    private val onClickUserInfoFn: () -> Unit = {
        if (!presenter.isOnOtherUserReviews()) {
            runWithContext { startActivityForResult(ActivityAccountEdit.getStartIntent(it), CHANGE_USER_INFO_REQUEST) }
        }
    }

    private val onClickEditReviewFn: (Int, Review) -> Unit = { _, review ->
        presenter.getReviewDetails(review)
    }

    private val onClickClearFiltersFn: () -> Unit = {
        // TODO IMPLEMENT DISPLAY FILTERS
    }

    private val onClickSortItemFn: (SortOption) -> Unit = { sortOption ->
        // TODO IMPLEMENT DISPLAY FILTERS
    }
    /**
     * Shows the client-type name as a tooltip anchored to the tapped view.
     */
    private val onClickClientTypeFn: (View, String) -> Unit = { view, name ->
        view.displayTooltip(name)
    }

    override var shouldHandleDefaultInsets: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUserReviewsBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    /**
     * The when picks only the first matching branch; other request codes fall through and do
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == CHANGE_USER_INFO_REQUEST -> presenter.loadUserDetails()
            requestCode == REFRESH_DATA_REQUEST && resultCode == Activity.RESULT_OK -> presenter.refreshData()
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // The safe cast gives null both when the key is missing and when the stored value is not a
        // User.
        val user = arguments?.getSerializable(KEY_USER) as? User
        val otherUserHash = arguments?.getString(KEY_OTHER_USER_HASH)

        // The adapter is built before the presenter is created, because addData and updateItem use
        // the lateinit adapter as soon as the presenter starts sending data.
        setupRv()

        // Both the listing size and the full size are picked from the current screen width, so the
        // thumbnails and the gallery images can differ.
        val listingImageType = ProductImageUtil.getBestImageSize(
            imageType = ProductImageType.REVIEWS_LISTING,
            screenWidth = FragmentUtils.getScreenWidth(this)
        )
        val fullImageType = ProductImageUtil.getBestImageSize(
            imageType = ProductImageType.REVIEWS_FULL,
            screenWidth = FragmentUtils.getScreenWidth(this)
        )
        reviewPictureMapper = provideProductReviewPictureMapper(listingImageType, fullImageType)

        // Both remote-check objects wrap the callbacks given by runWithCallbacks and are shared by
        // every remote task passed below.
        runWithCallbacks { notificationCallback, errorCallback ->
            val successChecks = RemoteResponseChecks(notificationCallback)
            val errorChecks = RemoteFailureChecks(errorCallback)

            // The mapper's third argument is the negated result of otherUserHash?.isNotEmpty()
            // passed through normalize, since the safe call yields Boolean?; so it takes different
            // values for own and other users' lists.
            PresenterUserReviews(
                this@FragmentUserReviews,
                provideReviewMapper(reviewPictureMapper, true, !(otherUserHash?.isNotEmpty()).normalize(), view.context.applicationContext),
                provideReviewProdDescriptionMapper(),
                provideGetUserReviewsTask(successChecks, errorChecks),
                provideGetOtherUserReviewsTask(successChecks, errorChecks),
                provideGetReviewByIdTask(),
                provideVoteProductReviewTask(successChecks, errorChecks),
                Injection.provideGetUserTask(),
                Injection.provideUseCaseHandler(),
                Injection.provideRemoteConfigAdapter(),
                user,
                otherUserHash,
                FragmentUtils.getScreenWidth(this@FragmentUserReviews)
            ).start()

            binding.btnMoreDetails.setOnClickListener {
                // The button opens the terms page in a WebViewActivity; showEmptyView hides it
                // when another user's list is empty.
                WebViewActivity.launch(it.context, "https://shop.example/help/altalanos-felhasznalasi-feltetelek/")
            }
        }
    }

    private fun setupRv() {
        adapter = AdapterProductReviewsListing(
            onClickLikeReviewFn = onClickLikeReviewFn,
            onClickReviewPictureFn = onClickPictureReviewFn,
            onClickAddCommentFn = onClickAddCommentFn,
            onClickProdDescItemFn = onClickProdDescItemFn,
            onClickUserInfoFn = onClickUserInfoFn,
            onClickClearFilter = onClickClearFiltersFn,
            onClickFilterFn = onClickClearFiltersFn,
            onSortChangeItemFn = onClickSortItemFn,
            null,
            null,
            onClickEditReviewFn = onClickEditReviewFn,
            null,
            null,
            onClickClientTypeFn = onClickClientTypeFn
        )

        // The layout manager is kept in a local val so the scroll handler below can read its
        // positions.
        val layoutManager = LinearLayoutManager(binding.rvUserReviews.context)
        binding.rvUserReviews.layoutManager = layoutManager
        // getDimension returns pixels as a float; toInt drops the fraction, so 16.5px of spacing
        // becomes 16.
        binding.rvUserReviews.addItemDecoration(MyReviewsItemDecoration(resources.getDimension(R.dimen.material_padding).toInt()))
        // recycler view callbacks
        binding.rvUserReviews.adapter = adapter
        // Each sampled scroll event is checked against the current list to decide whether the
        // presenter loads the next page.
        scrollDisposable = RxRecyclerView.scrollEvents(binding.rvUserReviews)
            .sample(SCROLL_DELAY, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .subscribeWith(KtDisposableObserver(onNext = {
                fun handleMainThread() {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out; it is
                    // clamped to 0 below, so an empty list reports position 0, itemCount 0,
                    // childCount 0.
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    val visibleItemCount = layoutManager.childCount
                    presenter.handleLoadMoreLogic(
                        firstVisibleItemPos = if(firstVisiblePos < 0) 0 else firstVisiblePos,
                        itemCount = totalItemCount,
                        childCount = visibleItemCount
                    )
                }

                if (Looper.myLooper() == Looper.getMainLooper()) { // If we do not have to swap thread
                    // Because of observeOn(computation) the event usually arrives off the main
                    // thread, so the posted branch is the normal path and this branch covers a
                    // main-thread delivery.
                    handleMainThread()
                } else {
                    // The layout manager values are read inside the posted block, on the main
                    // thread, so they reflect the positions at the moment it runs.
                    @Suppress("DEPRECATION") Handler(Looper.getMainLooper()).post {
                        handleMainThread()
                    }
                }
            }))
    }

    override fun onDestroyView() {
        // The scroll subscription is disposed and the binding cleared first so no view is held past this point, then the presenter is
        // released. The presenter is set from inside setupView, so it may not exist if the view
        // was destroyed before setup finished.
        scrollDisposable?.dispose()
        scrollDisposable = null
        _binding = null
        if (::presenter.isInitialized) { presenter.onDestroy() }
        super.onDestroyView()
    }

    /**
     * forceRefresh is passed to the adapter unchanged; the adapter decides whether to replace or
     * append.
     */
    override fun addData(data: List<DisplayableReviewItem>, forceRefresh: Boolean) {
        adapter.addData(data, forceRefresh)
    }

    override fun updateUserData(newUserData: ProductReviewUser) {
        // The user header is written to index 0, so that slot is expected to hold the
        // ProductReviewUser item.
        adapter.updateItemAtPosition(0, newUserData)
    }

    /**
     * On the user's own list the layout's title, subtitle and button stay as they are; on another
     * user's list the title is replaced and the other two are hidden, and hideEmptyView does not
     * restore them.
     */
    override fun showEmptyView() {
        binding.emptyStateView.visibility = View.VISIBLE

        if (presenter.isOnOtherUserReviews()) {
            binding.tvEmptyStateTitle.setText(R.string.empty_view_other_user_reviews_description)
            binding.tvEmptyStateSubtitle.visibility = View.GONE
            binding.btnMoreDetails.visibility = View.GONE
        }
    }

    override fun hideEmptyView() {
        binding.emptyStateView.visibility = View.GONE
    }

    override fun showBlueReviewsEmptyState(isBlueReviewEnabled: Boolean) {
        // With no attached context the drawable is null, and setImageDrawable(null) clears the
        // image.
        val emptyStateDrawable: Drawable? = context?.let {
            if (isBlueReviewEnabled) it.getDrawableCompat(R.drawable.empty_state_reviews_blue)
            else it.getDrawableCompat(R.drawable.empty_state_reviews)
        }
        // emptyView is the empty-state image, separate from the emptyStateView container toggled
        // above.
        binding.emptyView.setImageDrawable(emptyStateDrawable)
    }

    override fun openReviewDetails(review: Review) {
        runWithContext {
            // A successful result under REFRESH_DATA_REQUEST makes onActivityResult call
            // presenter.refreshData.
            startActivityForResult(AddReviewActivity.getStartIntent(it, review), REFRESH_DATA_REQUEST)
        }
    }

    override fun openLoginScreen() {
        runWithContext {
            val intent = Intent(it, LoginActivity::class.java).apply {
                // The extra is read by LoginActivity; this screen only sets it.
                putExtra("fromCart", true)
            }
            startActivity(intent)
        }
    }

    override fun updateItem(position: Int, item: DisplayableReviewItem) {
        adapter.updateItemAtPosition(position, item)
    }

    override fun isActive(): Boolean {
        // The presenter can call this to check whether the fragment is still showing before it
        // updates the view.
        return isPresented()
    }

    override fun setPresenter(presenter: ContractUserReviews.Presenter) {
        // This is the only place the lateinit presenter is assigned.
        this.presenter = presenter
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

}
