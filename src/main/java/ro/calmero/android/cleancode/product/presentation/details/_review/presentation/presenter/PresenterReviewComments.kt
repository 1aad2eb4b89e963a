/*
 * Posts a comment on one review, but only after GetUserTask confirms a logged-in user. postComment
 * passes its posting step to postCommentWithUserChecks. That method runs the step for a valid user
 * and otherwise opens the login screen. The posting step calls PostReviewCommentTask and shows a
 * success dialog for a successful response. Loading is shown from the user check until the post's
 * callbacks hide it.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.PostReviewCommentTask
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.ContractReviewComments
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask
import ro.calmero.android.utils.Utils

class PresenterReviewComments(private val view: ContractReviewComments.View,
                              private val review: Review,
                              private val postReviewCommentTask: PostReviewCommentTask,
                              private val getUserTask: GetUserTask,
                              private val useCaseHandler: UseCaseHandler)
    : ContractReviewComments.Presenter {
    /**
     * Nothing loads when the screen starts; work begins only through postComment.
     */
    override fun start() {

    }

    init {
        view.setPresenter(this)
    }

    /**
     * Reference strings sent with a posted comment, telling whether it came from a page with or
     * without existing comments.
     */
    enum class RefAddCommentFlow(val ref: String) {
        COMMENTS_PAGE("reviews_comments_page"),
        EMPTY_COMMENTS_PAGE("empty_reviews_comments_page")
    }

    override fun onDestroy() {
        // Only the post task is disposed here, so its callbacks stop reaching the view once the
        // screen is gone.
        postReviewCommentTask.dispose()
    }

    override fun postComment(commentContent: String) {
        // An empty comment does nothing: no user check, no request and no loading indicator.
        if (commentContent.isNotEmpty()) {
            postCommentWithUserChecks {

                // Loading is already shown by the user check; this call only repeats it, since
                // this toggleLoading keeps no count.
                toggleLoading(true)
                val comments = review.comments
                // The ref is EMPTY_COMMENTS_PAGE when the review's comments list is empty and
                // COMMENTS_PAGE otherwise.
                postReviewCommentTask.execute(
                        KtDisposableSingleObserver(
                                {
                                    // A response that is not successful shows no dialog.
                                    if (it.data.isRequestSuccessful()) {
                                        if (view.isActive()) {
                                            view.showSuccessDialog()
                                        }
                                    }
                                    toggleLoading(false)
                                },
                                {
                                    // A failed request only hides loading, with no message to the
                                    // user.
                                    toggleLoading(false)
                                }
                        ), PostReviewCommentTask.Params(review.id, commentContent, if (comments?.isEmpty().normalize()) RefAddCommentFlow.EMPTY_COMMENTS_PAGE.ref else RefAddCommentFlow.COMMENTS_PAGE.ref))
            }
        }
    }

    /**
     * Shows loading before the user lookup. For a valid user it leaves loading on for
     * postCommentFn's callbacks to hide; otherwise it hides loading after opening the login
     * screen.
     */
    internal fun postCommentWithUserChecks(postCommentFn: () -> Unit) {
        toggleLoading(true)
        useCaseHandler.execute(getUserTask, GetUserTask.RequestValues(false),
                KtUseCaseCallback { isSuccess, data, _ ->
                    if (isSuccess && Utils.isValidLoggedInUser(data?.response?.data)) {
                        postCommentFn()
                    } else {
                        if (view.isActive()) {
                            view.openLoginScreen()
                            toggleLoading(false)
                        }
                    }
                })
    }

    /**
     * Plain show or hide with no counter, so the first false from any path hides the indicator.
     */
    internal fun toggleLoading(showLoading: Boolean) {
        if (view.isActive()) {
            view.toggleLoadingView(showLoading)
        }
    }


}
