/*
 * Renders the cart row that lets the user add a voucher, and reports taps on it. Factory inflates
 * whatever layout the view type names. That works because VIEW_TYPE is itself a layout resource
 * id. The click listener is set once at construction, while each bind only swaps the background
 * according to the voucher count.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherAdd
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_ADD_VOUCHER
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.objects.ItemAdapter

class CartVoucherAddViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartVoucherAddItemHolder>(itemView) {

    init {
        // 110: click id for adding a voucher
        itemView.setOnClickListener { notifyItemClicked(CLICK_ID_ADD_VOUCHER) }
    }

    override fun onBindItemView(itemHolder: CartVoucherAddItemHolder, payloads: List<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val voucher = itemHolder.item
        changeBackground(voucher)
    }

    /**
     * A count of 0 picks the top-and-bottom shadow; any other count, for example 2, picks the
     * top-only shadow.
     */
    private fun changeBackground(voucher: DisplayableVoucherAdd) {
        @DrawableRes
        val background =
            if (voucher.vouchersCount == 0) R.drawable.bk_white_with_shadow_top_bottom else R.drawable.bk_white_with_shadow_top
        ViewUtils.setBackgroundWithRetainedPadding(itemView, background)
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {

        override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemAdapter.ItemViewHolder<*> {
            return CartVoucherAddViewHolder(inflater.inflate(viewType, parent, false))
        }

    }

    /**
     * VIEW_TYPE must stay a layout id, because Factory passes viewType straight to inflate.
     */
    companion object {
        @LayoutRes
        const val VIEW_TYPE = R.layout.item_cart_add_voucher
    }

}
