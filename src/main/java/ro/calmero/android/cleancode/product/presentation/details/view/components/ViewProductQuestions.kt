/*
 * A card that shows one product question, how many questions there are in total, and one answer to
 * that question. It passes clicks on to a single QuestionsCardListener. The host calls bind(),
 * which hands each part to a private helper that writes into the inflated layout. The listener
 * field is read only when a click happens, so setQuestionsViewListener works the same whether it
 * is called before or after bind().
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question
import ro.calmero.android.databinding.ItemQuestionsAnswersCardBinding

class ViewProductQuestions @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(ctx, attrs, defStyleAttr) {

    private var listener: QuestionsCardListener? = null
    private val binding: ItemQuestionsAnswersCardBinding =
        ItemQuestionsAnswersCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnViewOrAddQuestion.setOnClickListener {
            listener?.onViewOrAddQuestionsClick()
        }
    }

    fun setQuestionsViewListener(listener: QuestionsCardListener?) {
        this.listener = listener
    }

    fun bind(
        question: Question?,
        totalQuestions: Int?,
        firstAnswer: Answer? = null,
    ) {
        // A null question returns straight away and clears nothing, so whatever an earlier bind
        // showed stays on screen.
        if (question == null) return

        // A null count leaves the total label as an earlier bind set it.
        totalQuestions?.let {
            bindTotalQuestions(totalQuestions)
        }

        // When answers is null, the answer section is left untouched, even if firstAnswer was
        // passed. With no firstAnswer and an empty list, null is bound, which hides the section.
        question.answers?.let {
            if (firstAnswer != null) {
                bindFirstAnswer(firstAnswer)
            } else {
                if (it.isNotEmpty()) bindFirstAnswer(it[0]) else bindFirstAnswer(null)
            }
        }

        bindDescription(question.content)
        binding.btnViewOrAddQuestion.text = context.getString(R.string.label_view_all_questions)
    }

    private fun bindTotalQuestions(totalQuestions: Int) =
        with(binding) {
            val total = totalQuestions.toString()
            tvTotalQuestions.apply {
                isVisible = total.isNotEmpty()
                // The plural form is chosen for totalQuestions and then the same number is put
                // into it. For example, 3 picks the form for quantity 3 and formats 3 into it.
                text = String.format(
                    resources.getQuantityString(R.plurals.label_total_questions, totalQuestions),
                    totalQuestions
                )
            }
        }

    private fun bindDescription(questionContent: String?) = with(binding) {
        tvQuestionCardContent.text = questionContent
    }

    private fun bindFirstAnswer(answer: Answer?) = with(binding.firstAnswer.root) {
        // The section is hidden first so that a null answer leaves it hidden. It is shown again
        // only when there is an answer.
        hide()

        if (answer != null) {
            show()
            binding.firstAnswer.viewFirstAnswer.apply {
                bind(answer, true)
                setListener(object : ViewAnswer.AnswerViewListener {
                    override fun onLikeClick(answer: Answer) {
                        // Inside the anonymous object, plain `this` means the AnswerViewListener,
                        // so the card's listener has to be qualified with the card's label.
                        this@ViewProductQuestions.listener?.onLikeClicked(answer)
                    }

                    override fun onClickUser(userHash: String) {
                        this@ViewProductQuestions.listener?.onUserClicked(userHash)
                    }
                })
                // After bind, the like button's selected state is set from the customer's vote
                // flag. If ibLike is not found, the safe call skips this step.
                findViewById<ImageButton>(R.id.ibLike)?.isSelected = answer.currentCustomerHasVoted
            }
        }
    }

    interface QuestionsCardListener {
        fun onViewOrAddQuestionsClick()
        fun onLikeClicked(answer: Answer)
        fun onUserClicked(userHash: String)
    }
}
