/*
 * Defines the view–presenter pair for a product's questions screen: the presenter loads questions
 * by SKU, pages on scroll, posts questions and answers and toggles likes, and the view receives
 * lists, loading states, success notices and a login prompt.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question
import ro.calmero.android.utils.objects.BaseView

interface ContractProductQuestions {
    interface View : BaseView<Presenter> {
        fun toggleLoadingView(show: Boolean)

        fun toggleLoadingInput(show: Boolean)

        fun openLoginScreen()

        fun showNoQuestions()

        fun setQuestions(questions: List<Question>)

        fun setAnswers(answers: List<Answer>)

        fun showQuestionSuccessfullyAdded()

        fun showAnswerSuccessfullyAdded()

        /**
         * Takes the same position and isFirstAnswer pair as the presenter's like methods, with the
         * same false default, so a changed answer can be put back into the row it came from.
         */
        fun updateAnswerItem(answer: Answer, position: Int, isFirstAnswer: Boolean = false)
    }

    interface Presenter : RxBasePresenter {
        fun getProductQuestions(sku: String)

        fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int)

        fun postQuestion(content: String)

        fun postAnswer(questionId: Int, content: String)

        fun updateLikeStatus(answer: Answer, position: Int, isFirstAnswer: Boolean = false)

        fun likeAnswer(answerId: String, position: Int, isFirstAnswer: Boolean = false)

        fun unlikeAnswer(answerId: String, position: Int, isFirstAnswer: Boolean = false)
    }
}
