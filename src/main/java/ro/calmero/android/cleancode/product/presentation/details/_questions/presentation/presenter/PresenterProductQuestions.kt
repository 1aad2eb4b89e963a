/*
 * Drives a paginated questions-and-answers screen for one sku: it loads question pages, toggles
 * likes on answers, and posts new questions and answers. Each request runs a task with an
 * observer, and both its success and error branches clear the loader they set. The view is touched
 * only while view.isActive. Every write action goes through postWithUserChecks, which looks up the
 * user first. handleLoadMoreLogic and getProductQuestions share the pagination fields isLoading,
 * paginationStartingItemPos and dataCount. onDestroy disposes the question-related tasks.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.presenter

import androidx.annotation.VisibleForTesting
import ro.calmero.android.cleancode._common.di.provideProductQuestionMapper
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.AddProductQuestionTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.AddQuestionAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.DeleteAnswerVoteTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.GetProductQuestionsTask
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.usecase.VoteAnswerTask
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.ContractProductQuestions
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask
import ro.calmero.android.utils.Utils

class PresenterProductQuestions(
        private val view: ContractProductQuestions.View,
        private val sku: String,
        private val getProductQuestionsTask: GetProductQuestionsTask,
        private val addProductQuestionTask: AddProductQuestionTask,
        private val addQuestionAnswerTask: AddQuestionAnswerTask,
        private val voteAnswerTask: VoteAnswerTask,
        private val deleteVoteAnswerTask: DeleteAnswerVoteTask,
        private val getUserTask: GetUserTask,
        private val useCaseHandler: UseCaseHandler
) : ContractProductQuestions.Presenter {

    companion object {
        /**
         * The next page is requested once the last visible item is within this many items of the
         * end of the list.
         */
        private const val PAGINATION_THRESHOLD = 4
        /**
         * Page size sent with each request, and the step by which the offset grows after each
         * loaded page.
         */
        private const val PAGINATION_ITEM_LIMIT = 20
    }

    /**
     * Set only through toggleLoading, so votes and user lookups also block pagination while they
     * run.
     */
    @VisibleForTesting
    private var isLoading = false
    /**
     * Offset sent with the next page request. It is advanced only on success, so a failed page is
     * requested again.
     */
    @VisibleForTesting
    private var paginationStartingItemPos = 0
    /**
     * Total reported by the server. It is seeded with PAGINATION_ITEM_LIMIT in init so the first
     * check passes (0 < 20), and it becomes 0 when the response has no count, which stops further
     * loads.
     */
    @VisibleForTesting
    private var dataCount = 0

    /**
     * Example with count 45: the offset goes 20, 40, 60, so loading stops after the third page
     * because 60 < 45 is false.
     */
    private fun shouldLoadMore(): Boolean = paginationStartingItemPos < dataCount

    override fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int) {
        // Example: itemCount 20, firstVisibleItemPos 10, childCount 6 gives 16 >= 20 - 4, so the
        // next page loads if no request is running.
        if (shouldLoadMore() && !isLoading && childCount + firstVisibleItemPos >= itemCount - PAGINATION_THRESHOLD) getProductQuestions(sku)
    }

    override fun updateLikeStatus(answer: Answer, position: Int, isFirstAnswer: Boolean) {
        // A vote already cast by this customer is removed; otherwise a vote is added.
        if (answer.currentCustomerHasVoted) unlikeAnswer(answer.id.toString(), position, isFirstAnswer)
        else likeAnswer(answer.id.toString(), position, isFirstAnswer)
    }

    override fun unlikeAnswer(answerId: String, position: Int, isFirstAnswer: Boolean) = postWithUserChecks {
        // Sets the loader again because postWithUserChecks clears it just before running this
        // action.
        toggleLoading(true)
        deleteVoteAnswerTask.execute(
                KtDisposableSingleObserver(
                        {
                            // Only a successful response refreshes the row; a failed one just
                            // clears the loader.
                            if (it.data.isRequestSuccessful()) if (view.isActive) updateAnswerItem(it.data, position, isFirstAnswer)

                            toggleLoading(false)
                        },
                        {
                            toggleLoading(false)
                        }
                ),
                DeleteAnswerVoteTask.Params(answerId)
        )
    }

    private fun updateAnswerItem(updatedAnswer: AnswerUpdateResponse, pos: Int, isFirstAnswer: Boolean) {
        // A response without data leaves the row unchanged.
        updatedAnswer.data?.let { view.updateAnswerItem(Answer.create(it), pos, isFirstAnswer) }
    }

    override fun likeAnswer(answerId: String, position: Int, isFirstAnswer: Boolean) = postWithUserChecks {
        toggleLoading(true)

        voteAnswerTask.execute(
                KtDisposableSingleObserver(
                        {
                            if (it.data.isRequestSuccessful()) if (view.isActive) updateAnswerItem(it.data, position, isFirstAnswer)

                            toggleLoading(false)
                        },
                        {
                            toggleLoading(false)
                        }
                ),
                VoteAnswerTask.Params(answerId)
        )
    }

    /**
     * The request uses the offset held at call time, because the params are built before the task
     * executes.
     */
    override fun getProductQuestions(sku: String) {
        toggleLoading(true)

        getProductQuestionsTask.execute(
                KtDisposableSingleObserver(
                        { baseResponse ->
                            with(baseResponse.data as ProductQuestionResponse) {
                                dataCount = this.data?.count ?: 0
                                // The offset advances even when the page has no items.
                                paginationStartingItemPos += PAGINATION_ITEM_LIMIT
                            }

                            toggleLoading(false)

                            // Null data or null items show the empty state. Otherwise this page's
                            // items are mapped and handed to the view.
                            if (view.isActive) (baseResponse.data as ProductQuestionResponse).data?.items?.let { items ->
                                view.setQuestions(provideProductQuestionMapper().fromEntity(items))

                            } ?: view.showNoQuestions()
                        },
                        {
                            // The offset and count stay unchanged, so the next scroll past the
                            // threshold retries the same page.
                            toggleLoading(false)
                        }
                ),
                GetProductQuestionsTask.Params(paginationStartingItemPos, PAGINATION_ITEM_LIMIT, sku)
        )
    }

    override fun onDestroy() {
        // Disposing the tasks stops their observers from calling into the view after it is
        // destroyed.
        addProductQuestionTask.dispose()
        addQuestionAnswerTask.dispose()
        getProductQuestionsTask.dispose()
        voteAnswerTask.dispose()
        deleteVoteAnswerTask.dispose()
    }

    override fun start() {
        // The first call sends offset 0 because paginationStartingItemPos starts at 0.
        getProductQuestions(sku)
    }

    override fun postAnswer(questionId: Int, content: String) = postWithUserChecks {
        // Uses the input loader rather than toggleLoading, so isLoading and pagination are
        // unaffected while the answer is posted.
        toggleLoadingInput(true)
        addQuestionAnswerTask.execute(
                KtDisposableSingleObserver(
                        {
                            if (it.data.isRequestSuccessful()) if (view.isActive) view.showAnswerSuccessfullyAdded()

                            toggleLoadingInput(false)
                        },
                        {
                            toggleLoadingInput(false)
                        }
                ),
                AddQuestionAnswerTask.Params(questionId.toString(), content)
        )
    }

    /**
     * The question is posted against the sku this presenter was created with.
     */
    override fun postQuestion(content: String) = postWithUserChecks {
        toggleLoadingInput(true)
        addProductQuestionTask.execute(
                KtDisposableSingleObserver(
                        {
                            if (it.data.isRequestSuccessful()) if (view.isActive) view.showQuestionSuccessfullyAdded()
                            toggleLoadingInput(false)
                        },
                        {
                            toggleLoadingInput(false)
                        }
                ),
                AddProductQuestionTask.Params(sku, content)
        )
    }

    // Runs the action only for a valid logged-in user, otherwise opens the login screen
    @VisibleForTesting
    internal fun postWithUserChecks(action: () -> Unit) {
        // Blocks pagination during the user lookup; the flag is cleared before the action runs,
        // and the action may set it again.
        toggleLoading(true)

        useCaseHandler.execute(
                getUserTask,
                GetUserTask.RequestValues(false),
                KtUseCaseCallback { isUserLoggedIn: Boolean, responseValue: GetUserTask.ResponseValue?, _: Throwable? ->
                    val users = responseValue?.response?.data
                    toggleLoading(false)
                    // The action runs even if the view is inactive. A missing or invalid user
                    // opens login only while the view is active.
                    if (isUserLoggedIn && Utils.isValidLoggedInUser(users)) action() else if (view.isActive) view.openLoginScreen()
                }
        )
    }

    @VisibleForTesting
    internal fun toggleLoadingInput(show: Boolean) {
        // Only forwards to the view; it keeps no state.
        if (view.isActive) view.toggleLoadingInput(show)
    }

    @VisibleForTesting
    internal fun toggleLoading(show: Boolean) {
        if (view.isActive) view.toggleLoadingView(show)
        // Updated even when the view is inactive, so pagination stays consistent with running
        // requests.
        isLoading = show
    }

    init {
        // Runs after the property initializers, so this value replaces the initial 0.
        dataCount = PAGINATION_ITEM_LIMIT
        view.setPresenter(this)
    }
}
