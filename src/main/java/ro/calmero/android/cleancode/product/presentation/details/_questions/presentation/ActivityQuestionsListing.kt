/*
 * Shows a product's questions in a paged list and uses one bottom sheet either to post a new
 * question or to read and answer a single question's answers. init builds a
 * PresenterProductQuestions from the DI task providers and starts it, and the presenter field
 * itself is filled only through setPresenter. Results come back through the
 * ContractProductQuestions.View overrides: setQuestions, setAnswers, updateAnswerItem, the loading
 * toggles and the success callbacks. currentFlow and questionId are set whenever the sheet is
 * opened, and the post button reads them to decide whether it sends a question or an answer.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideDeleteVoteAnswerTask
import ro.calmero.android.cleancode._common.di.provideGetProductQuestionsTask
import ro.calmero.android.cleancode._common.di.providePostProductQuestionTask
import ro.calmero.android.cleancode._common.di.providePostQuestionAnswerTask
import ro.calmero.android.cleancode._common.di.provideVoteAnswerTask
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.hideKeyboardOnTouch
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.ActivityQuestionsListing.Flow.ADD_ANSWER
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.ActivityQuestionsListing.Flow.ADD_QUESTION
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.presenter.PresenterProductQuestions
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.ContractProductQuestions
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter.AdapterAnswers
import ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter.AdapterProductQuestions
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.ImeUtils
import ro.calmero.android.utils.NotificationsMessagesUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityQuestionsListing : BaseToolbarActivity(), ContractProductQuestions.View {

    companion object {
        /**
         * Extra key for the product SKU; getStartIntent writes it and init reads it back with
         * getSerializableExtra and a cast to String.
         */
        private const val KEY_PRODUCT_SKU = "KEY_PRODUCT_SKU"

        private const val SCROLL_DELAY = 1000L

        @JvmStatic
        fun getStartIntent(ctx: Context, sku: String): Intent {
            return Intent(ctx, ActivityQuestionsListing::class.java).apply {
                putExtra(KEY_PRODUCT_SKU, sku)
            }
        }
    }

    /**
     * Selects what the post button does; it is switched only by showQuestionsBottomSheet and
     * showAnswersBottomSheet.
     */
    enum class Flow {
        ADD_QUESTION, ADD_ANSWER
    }

    private lateinit var presenter: ContractProductQuestions.Presenter

    private lateinit var tvBottomSheetTitle: TextView

    private lateinit var etInput: TextInputEditText

    private lateinit var tilQuestionAnswerInput: TextInputLayout

    private lateinit var bottomSheetBeh: BottomSheetBehavior<CardView>

    private lateinit var questionsAdapter: AdapterProductQuestions

    private lateinit var answersAdapter: AdapterAnswers

    private lateinit var rvProductQuestions: RecyclerView

    private lateinit var cvBottomSheetContentQuestions: CardView

    private lateinit var rvAnswers: RecyclerView

    private lateinit var ibPost: ImageButton

    private lateinit var loadingView: View

    /**
     * Starts in ADD_QUESTION, so a post made before any sheet was opened is sent as a question.
     */
    private var currentFlow = ADD_QUESTION

    private var scrollDisposable: Disposable? = null

    /**
     * Id of the question whose answers are in the sheet; it is null in the question flow, and in
     * the answer flow a post is dropped while it is null.
     */
    var questionId: Int? = null

    private val onClickAddOrViewAnswersFn = fun(question: Question) = showAnswersBottomSheet(question)

    private val onClickUserFn = fun(userHash: String) = startActivity(ActivityUserReviews.getStartIntent(this, null, userHash))

    /**
     * Bound to the answers adapter, so position indexes the answers list and updateAnswerItem
     * later routes the result to answersAdapter.
     */
    private val onClickLikeFn = fun(position: Int, answer: Answer) = presenter.updateLikeStatus(answer, position)

    /**
     * Bound to the questions adapter; the extra true flag makes updateAnswerItem update the
     * questions list at that position instead of the answers list.
     */
    private val onClickLikeFirstAnswerFn = fun(position: Int, answer: Answer) = presenter.updateLikeStatus(answer, position, true)

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_questions
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setSupportActionBar(toolbar)
    }

    /**
     * Disposes the scroll subscription so sampled scroll events stop reaching the presenter once
     * the activity is gone.
     */
    override fun onDestroy() {
        scrollDisposable?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first closes an open sheet, but when the question list is empty the sheet is the
        // whole screen (see showNoQuestions), so back leaves the activity instead.
        if (bottomSheetBeh.state != BottomSheetBehavior.STATE_HIDDEN && questionsAdapter.itemCount != 0) {
            hideBottomSheet()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_question_listing, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_question -> {
                showQuestionsBottomSheet()
                return true
            }
            // Home goes through onBackPressed so the toolbar arrow follows the same sheet-first
            // rule.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun linkUI() {
        super.linkUI()
        rvProductQuestions = findViewById(R.id.rvProductQuestions)
        cvBottomSheetContentQuestions = findViewById(R.id.cvBottomSheetContentQuestions)
        rvAnswers = findViewById(R.id.rvAnswers)
        ibPost = findViewById(R.id.ibPost)
        tvBottomSheetTitle = findViewById(R.id.tvBottomSheetTitle)
        etInput = findViewById(R.id.etInput)
        tilQuestionAnswerInput = findViewById(R.id.tilQuestionAnswerInput)
        loadingView = findViewById(R.id.loadingView)
        applyInsets()
    }

    override fun initViewHolder(): Boolean {
        return false
    }

    /**
     * Answers are replaced as a whole with setData, while questions arrive through addData.
     */
    override fun setAnswers(answers: List<Answer>) {
        answersAdapter.setData(answers)
    }

    override fun setQuestions(questions: List<Question>) {
        questionsAdapter.addData(questions)
    }

    private fun applyInsets() {
        val rootView = findViewById<View>(R.id.flContent)
        val scrimView = findViewById<View>(R.id.scrimView)

        //  apply insets
        EdgeToEdge.fitChildToSystemBarHeight(rootView, scrimView)
        // Bottom system-bar inset is padding on the list so the last items can scroll clear of the
        // navigation bar.
        EdgeToEdge.applySystemBarBottomInsetsPadding(rvProductQuestions)
        EdgeToEdge.applySystemBarInsetsMargin(findViewById<View>(R.id.clParent), true, true)
    }

    /**
     * Switches the sheet to answer mode for one question. The id kept here is what the post button
     * sends with the answer text.
     */
    private fun showAnswersBottomSheet(question: Question) {
        currentFlow = ADD_ANSWER
        questionId = question.id
        setAnswers(question.answers ?: emptyList())

        // With 3 answers the plural string for quantity 3 is picked and formatted with 3. With a
        // null or empty list the no-response label is shown instead.
        tvBottomSheetTitle?.text = if (question.answers != null && question.answers?.isNotEmpty() == true)
            String.format(resources.getQuantityString(R.plurals.total_answers, question.answers!!.size), question.answers!!.size)
        else
            getString(R.string.label_no_response)

        etInput.hint = getString(R.string.label_add_response)

        showBottomSheet()
    }

    private fun showQuestionsBottomSheet() {
        currentFlow = ADD_QUESTION
        questionId = null
        // Clearing answers brings the item count to 0, which makes openKeyboardIfNecessary focus
        // the input once the sheet expands.
        answersAdapter.clear()
        tvBottomSheetTitle.text = getString(R.string.label_add_question)
        etInput.hint = getString(R.string.label_write_a_question)

        showBottomSheet()
    }

    override fun init() {
        super.init()

        val sku = intent.getSerializableExtra(KEY_PRODUCT_SKU) as String
        // Maps the field key "content" to the input layout so contextual server errors for that
        // field show under the text box.
        val contextualErrorMap = mapOf("content" to tilQuestionAnswerInput)
        // Runs the activity's own notification check first, then puts any error messages on the
        // mapped input fields.
        val callback = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                this@ActivityQuestionsListing.checkForNotifications(notifications)
                notifications.error?.let { NotificationsMessagesUtils.displayContextualErrorMsgs(contextualErrorMap, it) }
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                this@ActivityQuestionsListing.checkForCriticalNotifications(response)
            }
        }
        // The same response and failure checks are shared by the question and answer post tasks.
        // The list and vote tasks are built without them.
        val responseCheck = RemoteResponseChecks(callback)
        val failureCheck = RemoteFailureChecks(this)

        PresenterProductQuestions(
                view = this,
                sku = sku,
                getProductQuestionsTask = provideGetProductQuestionsTask(),
                addProductQuestionTask = providePostProductQuestionTask(responseCheck, failureCheck),
                addQuestionAnswerTask = providePostQuestionAnswerTask(responseCheck, failureCheck),
                voteAnswerTask = provideVoteAnswerTask(),
                deleteVoteAnswerTask = provideDeleteVoteAnswerTask(),
                getUserTask = Injection.provideGetUserTask(),
                useCaseHandler = Injection.provideUseCaseHandler()
        ).start()
        // Sheet and adapters are set up after the presenter is started; the view callbacks that
        // touch them rely on these lateinit fields.
        initBottomSheet()
        setupQuestionsRV()
        setupAnswersRV()

        setListeners()
    }

    private fun initBottomSheet() {
        // Starts hidden so the list is visible until a sheet is requested.
        bottomSheetBeh = BottomSheetBehavior.from(cvBottomSheetContentQuestions).apply { state = STATE_HIDDEN }
        bottomSheetBeh.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Each expansion clears the input, so text typed in one flow is not posted
                        // in the other.
                        etInput.setText("")
                        openKeyboardIfNecessary()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Hiding the sheet clears the field error and closes the keyboard, so both
                        // are gone the next time the sheet opens.
                        tilQuestionAnswerInput.error = ""
                        ImeUtils.hideIme(etInput)
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // One-shot listener: after the first layout the peek height is set to the card's full
        // measured height, and the listener removes itself so later layouts do not reset it.
        cvBottomSheetContentQuestions.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bottomSheetBeh.peekHeight = cvBottomSheetContentQuestions.height
                cvBottomSheetContentQuestions.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun openKeyboardIfNecessary() {
        // The keyboard is opened only when no answers are listed, for example when asking a
        // question or answering an unanswered one. With answers present the list stays uncovered.
        if (answersAdapter.itemCount <= 0) {
            etInput.requestFocus()
            ImeUtils.showIme(etInput)
        }
    }

    private fun showBottomSheet() {
        bottomSheetBeh.state = STATE_EXPANDED
    }

    private fun hideBottomSheet() {
        bottomSheetBeh.state = STATE_HIDDEN
    }

    private fun setupQuestionsRV() {
        // Clicks on the first answer shown in a question row use the flagged like callback, so
        // vote results update the questions list.
        questionsAdapter = AdapterProductQuestions(onClickUserFn, onClickAddOrViewAnswersFn, onClickLikeFirstAnswerFn)
        val layoutMgr = LinearLayoutManager(this)
        val spaceItemDecoration = resources.getDimensionPixelSize(R.dimen.material_padding_half)

        rvProductQuestions.run {
            layoutManager = layoutMgr
            addItemDecoration(VerticalSpaceItemDecoration(spaceItemDecoration))
            adapter = questionsAdapter
        }

        // Scroll events are sampled at most once per SCROLL_DELAY (1000 ms) so paging is checked
        // at most once a second; the counts are read and the presenter is called on the main
        // thread with runOnUiThread.
        RxRecyclerView.scrollEvents(rvProductQuestions)
                .sample(SCROLL_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .doOnSubscribe { scrollDisposable = it }
                .subscribe(KtDisposableObserver(
                        onNext = {
                            runOnUiThread {
                                // findFirstVisibleItemPosition gives -1 (NO_POSITION) when nothing
                                // is laid out; that is turned into 0 before being passed on.
                                val firstVisibleItemPosition = layoutMgr.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0
                                val visibleItemCount = layoutMgr.childCount
                                val totalItemCount = layoutMgr.itemCount

                                // The presenter decides from these three counts whether to request
                                // the next page.
                                presenter.handleLoadMoreLogic(firstVisibleItemPosition, totalItemCount, visibleItemCount)
                            }
                        }
                ))
    }

    private fun setupAnswersRV() {
        // Answers share the user-click callback with questions, but their likes use the unflagged
        // callback.
        answersAdapter = AdapterAnswers(onClickLikeFn, onClickUserFn)
        rvAnswers.run {
            adapter = answersAdapter
            layoutManager = LinearLayoutManager(this@ActivityQuestionsListing)
        }

        // Touching the answers list hides the keyboard so it does not cover the answers.
        rvAnswers.hideKeyboardOnTouch()

    }

    private fun setListeners() {
        // The keyboard is hidden and the old error cleared before posting, so only errors from
        // this attempt are shown.
        ibPost.setOnClickListener {
            etInput.hideIme()
            tilQuestionAnswerInput.error = ""
            if (currentFlow == ADD_QUESTION) {
                presenter.postQuestion(etInput.text.toString())
            } else if (currentFlow == ADD_ANSWER) {
                // In answer mode nothing is sent while questionId is null.
                questionId?.let { presenter.postAnswer(it, etInput.text.toString()) }
            }
        }
    }

    /**
     * With no questions to list, the question sheet is opened right away, which also makes back
     * exit instead of closing it.
     */
    override fun showNoQuestions() {
        showQuestionsBottomSheet()
    }

    override fun isActive(): Boolean {
        // Presenter callbacks can check this before touching views after the activity has ended.
        return Utils.isActivityAlive(this)
    }

    override fun setPresenter(presenter: ContractProductQuestions.Presenter) {
        this.presenter = presenter
    }

    override fun toggleLoadingView(show: Boolean) {
        toggleLoading(show)
    }

    /**
     * While a post is in flight the loading view replaces the post button, so the button is not
     * visible to be pressed again.
     */
    override fun toggleLoadingInput(show: Boolean) {
        loadingView.visibility = show.toVisibility()
        ibPost.visibility = (!show).toVisibility()
    }

    /**
     * isFirstAnswer picks the list: true updates the question row at position, false updates the
     * answers list at position.
     */
    override fun updateAnswerItem(answer: Answer, position: Int, isFirstAnswer: Boolean) {
        if (isFirstAnswer) {
            questionsAdapter.updateItem(position, answer)
        } else {
            answersAdapter.updateItem(position, answer)
        }
    }

    override fun openLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // Login is opened with the "fromCart" extra set to true.
            putExtra("fromCart", true)
        })
    }

    /**
     * Closes the sheet and clears both the text and the field error for the next post.
     */
    private fun resetInput() {
        hideBottomSheet()
        etInput.setText("")
        tilQuestionAnswerInput.error = ""
    }

    /**
     * After an answer is added the sheet is closed and a toast confirms it.
     */
    override fun showAnswerSuccessfullyAdded() {
        resetInput()
        toast(R.string.success_add_answer_message)
    }

    /**
     * The toast is shown first, then exitIfEmptyQuestions decides whether to stay or to close.
     */
    override fun showQuestionSuccessfullyAdded() {
        toast(R.string.success_add_question_message)
        exitIfEmptyQuestions()
    }

    /**
     * When the list was empty, the question sheet was the whole screen, so after 500 ms the
     * activity finishes. Otherwise only the sheet is reset and the list stays open.
     */
    private fun exitIfEmptyQuestions() {

        if (questionsAdapter.itemCount == 0) {
            // finish() is posted to the main thread after the timer.
            Completable.timer(500, MILLISECONDS)
                    .observeOn(Schedulers.computation())
                    .subscribe(KtDisposableCompletableObserver(onComplete = { runOnUiThread { finish() } }))
        } else {
            // With questions present, the sheet is closed and the input cleared instead of
            // finishing.
            resetInput()
        }
    }
}
