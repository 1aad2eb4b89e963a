/*
 * Binds one question row: the asker's avatar, name and profile click, the date and text, a label
 * offering to add or view answers, and a preview of the first answer. The user fields and the
 * preview are set in both the present and absent cases, so a recycled holder shows nothing of its
 * previous question. Like clicks in the preview report this question's row position, which
 * AdapterProductQuestions.updateItem uses to find the answer by id.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewAnswer
import ro.calmero.android.databinding.ItemProductQuestionBinding

class ProductQuestionVH(
    private val onClickAddOrViewAnswersFn: (Question) -> Unit,
    val onClickUserFn: (String) -> Unit,
    private val onClickLikeFn: (Int, Answer) -> Unit,
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID = R.layout.item_product_question
    }

    private val binding = ItemProductQuestionBinding.bind(view)

    fun bind(item: Question) {
        // Without a user, the avatar is made transparent and the name and click area are cleared,
        // so nothing from a previous binding of this recycled holder remains. Alpha is used because
        // groupReviewerInfo sets the avatar visible again when the row is attached.
        item.user?.let { user ->
            binding.customUserAvatar.alpha = 1f
            binding.customUserAvatar.bind(user)
            binding.tvUserName.text = user.name
            // A user without a hash keeps a click listener, but the callback is not called.
            binding.clickAreaUser.setOnClickListener { user.hash?.let { onClickUserFn(it) } }
        } ?: run {
            binding.customUserAvatar.alpha = 0f
            binding.tvUserName.text = ""
            binding.clickAreaUser.setOnClickListener(null)
        }
        binding.tvAddOrViewAnswers.clicksWithThrottle().subscribe { onClickAddOrViewAnswersFn(item) }
        binding.tvQuestionDate.text = item.creationDate
        binding.tvQuestionContent.text = item.content
        // With answers, the label carries their count, e.g. three answers formats the string with
        // 3; with a null or empty list it falls back to the plain add label.
        binding.tvAddOrViewAnswers.text = if (!item.answers.isNullOrEmpty()) {
            itemView.context.getString(R.string.label_add_or_view_responses).format(item.answers!!.size)
        } else {
            itemView.context.getString(R.string.label_add_response)
        }
        bindFirstAnswer(item.answers?.firstOrNull())
    }

    private fun bindFirstAnswer(answer: Answer?) {
        // Hidden first and shown only when an answer exists, so a question without answers never
        // keeps the preview of a previously bound one.
        binding.includeFirstAnswer.rlFirstAnswer.hide()
        answer?.let {
            binding.includeFirstAnswer.rlFirstAnswer.show()
            binding.includeFirstAnswer.viewFirstAnswer.apply {
                bind(answer)
                setListener(object : ViewAnswer.AnswerViewListener {
                    override fun onLikeClick(answer: Answer) {
                        onClickLikeFn(adapterPosition, answer)
                    }

                    override fun onClickUser(userHash: String) {
                        onClickUserFn(userHash)
                    }
                })
            }
        }
    }
}
