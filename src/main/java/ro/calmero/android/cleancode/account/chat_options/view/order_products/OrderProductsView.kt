/*
 * Shows an order's products as a RecyclerView carousel with fixed spacing between items. `bind`
 * caps long lists: only a few products are kept and a single "more" item carrying the count of
 * hidden products is appended. The resulting mixed list goes to a LiveAdapter whose two delegators
 * draw products and the "more" item with different holders.
 */
package ro.calmero.android.cleancode.account.chat_options.view.order_products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProduct
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProductsMore
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatProductDisplayableData
import ro.calmero.android.cleancode.account.chat_options.view.order_products.vh.PreChatProductMoreVH
import ro.calmero.android.cleancode.account.chat_options.view.order_products.vh.PreChatProductVH
import ro.calmero.android.databinding.ViewPreChatOrderProductsBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class OrderProductsView @JvmOverloads constructor(ctx: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var binding = ViewPreChatOrderProductsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter holds both product and "more" items under their common type, and each delegator
     * picks the items it can draw.
     */
    private val productsAdapter = LiveAdapter<PreChatProductDisplayableData>()
        .withDelegator(PreChatProductVH.Delegator())
        .withDelegator(PreChatProductMoreVH.Delegator())

    init {
        // The 8 is converted with `toPx` before being used as item spacing. The decoration is
        // added once here, so repeated `bind` calls do not stack spacing.
        binding.rvProductsImages.addItemDecoration(HorizontalSpaceItemDecorator(8.toPx()))
        binding.rvProductsImages.adapter = productsAdapter
    }

    /**
     * Example: 5 products exceed the limit of 3, so the first 2 are kept plus a "more" item with 5
     * - 2 = 3. Exactly 3 products are all shown. An empty list submits an empty carousel.
     */
    fun bind(data: List<PreChatOrderProduct>) {
        val productsList = mutableListOf<PreChatProductDisplayableData>()

        // With 4 or more products, the carousel holds two products plus the "more" item. So at
        // most three items are ever shown.
        if (data.size > maxProductsToShow) {
            // get the first X items
            productsList.addAll(data.take(viewMoreProductsToShow))
            // append the pre-defined last element
            productsList.add(PreChatOrderProductsMore(data.size - viewMoreProductsToShow))
        } else {
            productsList.addAll(data)
        }

        // A new list is built and submitted on each call, replacing whatever the adapter held
        // before.
        productsAdapter.submitList(productsList)
    }

    companion object {
        // amount of products to be shown in the carousel under orders / claim cards
        const val maxProductsToShow = 3
        // amount of products to be shown in case there is a "View more" element
        const val viewMoreProductsToShow = 2
    }
}
