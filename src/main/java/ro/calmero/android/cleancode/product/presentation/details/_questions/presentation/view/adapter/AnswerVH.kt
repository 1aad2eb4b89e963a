/*
 * Binds one answer row by handing the answer to the ViewAnswer component and turning its like and
 * user clicks into the adapter's callbacks, adding the row position to likes.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewAnswer
import ro.calmero.android.databinding.ItemAnswerBinding

class AnswerVH(private val onClickLikeFn: (Int, Answer) -> Unit, private val onClickUserFn: (String) -> Unit, view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID = R.layout.item_answer
    }

    private val binding = ItemAnswerBinding.bind(view)

    fun bind(item: Answer) {
        binding.customAnswer.apply {
            setListener(object : ViewAnswer.AnswerViewListener {
                override fun onLikeClick(answer: Answer) {
                    // adapterPosition is read at click time; it is -1 when the holder is detached,
                    // which AdapterAnswers.updateItem then ignores.
                    onClickLikeFn(adapterPosition, answer)
                }

                override fun onClickUser(userHash: String) {
                    onClickUserFn(userHash)
                }
            })
            bind(item)
        }
    }
}
