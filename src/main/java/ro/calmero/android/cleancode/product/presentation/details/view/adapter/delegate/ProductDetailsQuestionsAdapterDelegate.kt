/*
 * Adds the questions card to the product details list. This delegate takes any item that is a
 * ProductDetailsItemQuestions, inflates a ProductDetailsQuestionsVH for it and binds the whole
 * item each time. One QuestionsCardListener, set at construction, is given to every view holder
 * this delegate creates, so events from all question cards reach the same listener.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemQuestions
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsQuestionsVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions

class ProductDetailsQuestionsAdapterDelegate(
    private val questionListener: ViewProductQuestions.QuestionsCardListener
) : AbsListItemAdapterDelegate<
        ProductDetailsItemQuestions,
        DisplayableProductDetailsItem,
        ProductDetailsQuestionsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsQuestionsVH {
        return ProductDetailsQuestionsVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsQuestionsVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            questionListener
        )
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemQuestions
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemQuestions,
        viewHolder: ProductDetailsQuestionsVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not passed on, so a partial change notification still rebinds the entire
        // questions card.
        viewHolder.bind(item)
    }
}
