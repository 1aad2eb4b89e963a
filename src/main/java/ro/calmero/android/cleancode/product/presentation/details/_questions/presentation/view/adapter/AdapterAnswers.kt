/*
 * Backs a RecyclerView list of answers, holding its own list of rows and handing both click
 * callbacks to each AnswerVH it creates.
 */
package ro.calmero.android.cleancode.product.presentation.details._questions.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer

class AdapterAnswers(private val onClickLikeFn: (Int, Answer) -> Unit, val onClickUserFn: (String) -> Unit) :
    RecyclerView.Adapter<AnswerVH>() {
    private val data: MutableList<Answer> = mutableListOf()

    /**
     * Copies the elements of newData into the internal list instead of keeping the caller's list,
     * then rebinds every row.
     */
    fun setData(newData: List<Answer>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored, for example 3 or -1 when there are three answers, so a
     * stale index does nothing.
     */
    fun updateItem(position: Int, item: Answer) {
        if (position >= 0 && position < data.size) {
            data[position] = item
            notifyItemChanged(position)
        }
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerVH {
        return AnswerVH(onClickLikeFn, onClickUserFn, LayoutInflater.from(parent.context).inflate(AnswerVH.RES_ID, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AnswerVH, position: Int) {
        holder.bind(data[position])
    }
}
