/*
 * Backs a RecyclerView list of questions that callers replace or extend page by page, giving each
 * ProductQuestionVH the add-or-view, user and like callbacks. A like result comes back through
 * updateItem, which edits the answer inside its question and rebinds only that row.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Question

class AdapterProductQuestions(
    val onClickUserFn: (String) -> Unit,
    private val onClickAddOrViewAnswersFn: (Question) -> Unit,
    private val onClickLikeFn: (Int, Answer) -> Unit
) : RecyclerView.Adapter<ProductQuestionVH>() {
    private var data: MutableList<Question> = mutableListOf()

    fun setData(newData: List<Question>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * An empty list takes the full-refresh path; otherwise only the new range is announced, e.g.
     * 10 rows plus 5 new ones inserts positions 10 to 14.
     */
    fun addData(newData: List<Question>) {
        if (data.isEmpty()) {
            setData(newData)
        } else {
            val oldSize = data.size
            val newDataSize = newData.size
            data.addAll(newData)
            notifyItemRangeInserted(oldSize, newDataSize)
        }
    }

    // Replaces the answer with the same id inside the question at the given position
    fun updateItem(position: Int, item: Answer) {
        if (position >= 0 && position < data.size) {
            // A question whose answers is null gives -1, as does an id that is not found, and then
            // nothing is changed or rebound.
            val firstAnswerIndex = data[position].answers?.indexOfFirst { it.id == item.id } ?: -1
            if (firstAnswerIndex != -1) {
                // Writes into the question's own answers list, so the new answer is there on the
                // next bind of that row.
                data[position].answers?.set(firstAnswerIndex, item)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductQuestionVH {
        return ProductQuestionVH(
            onClickAddOrViewAnswersFn, onClickUserFn, onClickLikeFn,
            LayoutInflater.from(parent.context).inflate(ProductQuestionVH.RES_ID, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProductQuestionVH, position: Int) {
        holder.bind(data[position])
    }
}
