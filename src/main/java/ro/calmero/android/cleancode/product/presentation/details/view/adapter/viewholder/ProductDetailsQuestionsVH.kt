/*
 * Shows the questions card: the listener is attached once when the holder is created, and each
 * bind only pushes the item's data, total question count and first answer into the
 * ViewProductQuestions root view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemQuestions
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions

class ProductDetailsQuestionsVH(
    view: View,
    onQuestionListener: ViewProductQuestions.QuestionsCardListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Set in init because the listener doesn't depend on the item; the cast fails if the layout
     * root is not a ViewProductQuestions.
     */
    init {
        (itemView as ViewProductQuestions).setQuestionsViewListener(onQuestionListener)
    }

    fun bind(item: ProductDetailsItemQuestions) {
        (itemView as ViewProductQuestions).bind(
            item.data,
            item.totalQuestions,
            item.firstAnswer
        )
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_questions
    }
}
