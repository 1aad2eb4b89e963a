/*
 * Shows a review's comments in a bottom sheet and lets the user post a new comment. init reads the
 * Review from the intent, builds PresenterReviewComments and starts it. The post task's
 * notification callback sends server errors to the comment input layout. postComment is called on
 * the lateinit presenter, so setPresenter must have run before the post button is tapped. The
 * sheet slides in on the first layout pass, the keyboard opens only when there are no comments,
 * and hiding the sheet, back included, finishes the activity.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.providePostReviewCommentTask
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.hideKeyboardOnTouch
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewComment
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractReviewComments
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.PresenterReviewComments
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.ImeUtils
import ro.calmero.android.utils.NotificationsMessagesUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.views.FontEditText
import ro.calmero.android.x_base.BaseActivity

/**
 * View responsible for displaying comments of a review
 */
class ActivityReviewComments : BaseActivity(), ContractReviewComments.View {

    /**
     * Opens the reviews of the tapped comment's author; an empty hash does nothing, and the
     * adapter already drops null hashes.
     */
    private val onClickUserFn: (userHash: String) -> Unit = { userHash ->
        if (userHash.isNotEmpty()) {
            startActivity(ActivityUserReviews.getStartIntent(this, null, userHash))
        }
    }
    private lateinit var presenter: ContractReviewComments.Presenter
    private lateinit var tilReviewCommentInput: TextInputLayout
    private lateinit var cvBottomSheetContent: CardView
    private lateinit var tvTitle: TextView
    private lateinit var etReviewCommentInput: FontEditText
    private lateinit var rvReviewComments: RecyclerView
    private lateinit var ibPostReview: ImageButton
    private lateinit var loadingView: View
    private lateinit var bottomSheetBeh: BottomSheetBehavior<CardView>

    /**
     * Filled from the review in init; null means the review had no comment list, and setupRV, the
     * title and openKeyboardIfNecessary all treat that as empty.
     */
    private var comments: List<ProductReviewComment>? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_review_comments
    }

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Transparent_NoActionBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same fade pair as finish, so opening and closing the sheet both fade over the
        // screen beneath.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
        NavUtil.getBottomSheetBehaviorDefaultStatusBarConfiguration().set(this)
    }

    override fun linkUI() {
        super.linkUI()
        tilReviewCommentInput = findViewById(R.id.tilReviewCommentInput)
        cvBottomSheetContent = findViewById(R.id.cvBottomSheetContent)
        tvTitle = findViewById(R.id.tvTitle)
        etReviewCommentInput = findViewById(R.id.etReviewCommentInput)
        rvReviewComments = findViewById(R.id.rvReviewComments)
        ibPostReview = findViewById(R.id.ibPostReview)
        loadingView = findViewById(R.id.loadingView)

        EdgeToEdge.applySystemBarInsetsMargin(
            findViewById(R.id.clParent),
            applyTopInsets = true,
            applyBottomInsets = true
        )
    }

    override fun initViewHolder(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back does not finish directly: it hides the sheet, and the STATE_HIDDEN callback
        // registered in init then calls finish.
        hideBottomSheet()
    }

    override fun init() {
        super.init()

        // The cast is non-null, so a missing KEY_REVIEW extra throws here; getStartIntent is what
        // puts it in.
        val review = intent.extras?.getSerializable(KEY_REVIEW) as Review

        // Pairs the name of Review.content with the input layout; displayContextualErrorMsgs gets
        // this map together with the error notifications.
        val contextualErrorsMap = mapOf(
            Review::content.name to tilReviewCommentInput
        )

        PresenterReviewComments(
            this,
            review = review,
            postReviewCommentTask = providePostReviewCommentTask(
                RemoteResponseChecks(object : CheckNotificationsCallback {
                    override fun checkForNotifications(notifications: Notifications) {
                        // Runs the activity's usual notification handling first, then the
                        // comment-field error display, but only when the notifications carry an
                        // error.
                        this@ActivityReviewComments.checkForNotifications(notifications)
                        notifications.error?.let {
                            NotificationsMessagesUtils.displayContextualErrorMsgs(
                                contextualErrorsMap,
                                it
                            )
                        }
                    }

                    override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                        this@ActivityReviewComments.checkForCriticalNotifications(response)
                    }
                }),
                RemoteFailureChecks(this)
            ),
            getUserTask = Injection.provideGetUserTask(),
            useCaseHandler = Injection.provideUseCaseHandler()
        ).start()

        // Set after the presenter starts; the bottom sheet, list and title below all read it.
        comments = review.comments

        // Bottom sheet configuration
        bottomSheetBeh = BottomSheetBehavior.from(cvBottomSheetContent)
        @Suppress("DEPRECATION")
        bottomSheetBeh.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Only the hidden state is handled; every other state leaves the activity
                    // open.
                    finish()
                }
            }
        })
        cvBottomSheetContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Peek height equals the full card height, so the collapsed state shows the whole
                // card.
                bottomSheetBeh.peekHeight = cvBottomSheetContent.height
                showBottomSheet()

                // Removed after the first pass so later layouts do not replay the slide-in or
                // reset the peek height.
                cvBottomSheetContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                openKeyboardIfNecessary()
            }
        })

        setupRV()
        setListeners()

        // Example: with 3 comments the plural string for 3 is picked and comment_count becomes 3;
        // a null or empty list shows the no-comments string instead.
        val commentCount = comments.orEmpty().size
        tvTitle.text =
            if (comments.isNullOrEmpty())
                resources.getString(R.string.no_review_comments)
            else
                Phrase.from(resources.getQuantityString(R.plurals.review_comments, commentCount))
                    .put("comment_count", commentCount)
                    .format()
    }

    /**
     * Open keyboard if there are no existing comments for the review
     * otherwise keep it hidden
     */
    private fun openKeyboardIfNecessary() {
        if (comments.orEmpty().isEmpty()) {
            // Focus is requested at once, while the Handler, bound to the UI thread's looper where
            // onGlobalLayout runs, shows the IME 500 ms later.
            etReviewCommentInput.requestFocus()

            // Show the IME after a short delay
            Handler().postDelayed({
                ImeUtils.showIme(etReviewCommentInput)
            }, 500)
        }
    }

    private fun showBottomSheet() {
        // Moves the card down by its own height, then animates it back up by the same amount to
        // translationY 0, so the sheet slides up from the bottom. Example: a 600 px card goes from
        // 600 to 0.
        cvBottomSheetContent.translationY = cvBottomSheetContent.height.toFloat()
        ViewCompat.animate(cvBottomSheetContent).translationYBy(-cvBottomSheetContent.height.toFloat())
    }

    private fun hideBottomSheet() {
        // Only sets the state; finish runs later from the callback in init once STATE_HIDDEN is
        // reached.
        bottomSheetBeh.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupRV() {
        // orEmpty hands the adapter an empty list when the review has none, so the adapter never
        // gets null.
        rvReviewComments.adapter = AdapterReviewComments(comments.orEmpty(), onClickUserFn)
        rvReviewComments.layoutManager = LinearLayoutManager(this)
        rvReviewComments.hideKeyboardOnTouch()
    }

    private fun setListeners() {
        ibPostReview.setOnClickListener {
            presenter.postComment(etReviewCommentInput.text.toString())
            // Clears the error shown under the input after the text is handed to the presenter.
            tilReviewCommentInput.error = ""
        }
    }

    override fun showSuccessDialog() {
        val message =
            resources.getString(R.string.add_review_comment_success_label)
        this.showAlertDialog(message)
        // Reset text field
        etReviewCommentInput.setText("")
    }

    override fun isActive(): Boolean {
        return Utils.isActivityAlive(this)
    }

    override fun setPresenter(presenter: ContractReviewComments.Presenter) {
        this.presenter = presenter
    }

    override fun toggleLoadingView(show: Boolean) {
        toggleLoading(show)
        loadingView.visibility = show.toVisibility()
        // Hides the post button while loading, so no second post can start until
        // toggleLoadingView(false) runs.
        ibPostReview.visibility = (!show).toVisibility()
    }

    override fun openLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            putExtra("fromCart", true)
        })
    }

    companion object {
        private const val KEY_REVIEW = "KEY_REVIEW"

        /**
         * Puts the Review under KEY_REVIEW, where init reads it back with getSerializable.
         */
        fun getStartIntent(ctx: Context, review: Review): Intent =
            Intent(ctx, ActivityReviewComments::class.java)
                .putExtra(KEY_REVIEW, review)
    }
}
