/*
 * Shows one applied voucher in the cart with its name, its price and a remove button. The remove
 * listener is attached once, at construction. Each bind then sets the name, the price and the
 * background from the item holder. Factory inflates the layout id passed as viewType, which
 * matches VIEW_TYPE.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherDetails
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_REMOVE_VOUCHER
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.objects.ItemAdapter
import ro.calmero.android.views.FontTextView

class CartVoucherDetailsViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartVoucherDetailsItemHolder>(itemView) {

    /**
     * The listener is set once per view, not on every bind, so rebinding a recycled view adds no
     * extra listeners.
     */
    init {
        // 111: click id for removing a voucher
        containerView.findViewById<ImageButton>(R.id.ib_voucher_remove)
                .setOnClickListener { notifyItemClicked(CLICK_ID_REMOVE_VOUCHER) }
    }

    override fun onBindItemView(itemHolder: CartVoucherDetailsItemHolder, payloads: List<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val displayableVoucherDetails = itemHolder.item
        bindName(displayableVoucherDetails)
        bindPrice(displayableVoucherDetails)
        setBackground()
    }

    /**
     * A null or empty name hides the label with INVISIBLE, so the label still takes up its space.
     * Its previous text is left in place but not shown.
     */
    private fun bindName(data: DisplayableVoucherDetails) {
        containerView.findViewById<FontTextView>(R.id.tv_voucher_name).apply {
            visibility = if (data.voucher.name.isNullOrEmpty()) View.INVISIBLE else {
                text = data.voucher.name
                View.VISIBLE
            }
        }
    }

    /**
     * The price builder may return null. A null or empty result sets the label to GONE, which
     * removes it from the layout, unlike the name label.
     */
    private fun bindPrice(displayableVoucher: DisplayableVoucherDetails) {
        val value = displayableVoucher.voucher.value
        val currency = displayableVoucher.currency
        val price = PricesUtils.buildSpannableStringPrice(value, currency, false)
        containerView.findViewById<FontTextView>(R.id.tv_voucher_price).apply {
            visibility = if (price?.isEmpty() == false) {
                text = price
                View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * Reads isLastVoucher from the base class's itemHolder. Both branches set a background, so a
     * recycled view never keeps the last-row drawable.
     */
    private fun setBackground() {
        if (itemHolder.isLastVoucher) {
            ViewUtils.setBackgroundWithRetainedPadding(itemView, R.drawable.bk_cart_item_last)
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.white))
        }
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {

        override fun createViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): ItemAdapter.ItemViewHolder<*> {
            return CartVoucherDetailsViewHolder(inflater.inflate(viewType, parent, false))
        }

    }

    companion object {
        const val VIEW_TYPE = R.layout.item_voucher_details
    }

}
