/*
 * Shows the header of an empty cart: a title and a button whose visibility and label depend on
 * whether the user is logged in. When EmptyMessage is null or its texts are empty, string
 * resources read from the item view's context fill in. Delegator creates holders for
 * EmptyStateHeaderData items and passes in the callback, which receives the login flag on each
 * tap.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.EmptyStateHeaderData
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartEmptyCartHeaderBinding
import ro.calmero.android.holders.EmptyMessage

class CartEmptyStateHeaderVH(
    view: View,
    private val onEmptyStateButtonClick: ((Boolean) -> Unit)? = null
) : LiveVH<EmptyStateHeaderData>(view) {

    val binding = ItemCartEmptyCartHeaderBinding.bind(view)

    override fun bind(data: EmptyStateHeaderData, payloads: List<Any>?) {
        // Only full binds redraw; updates that carry payloads are ignored.
        if (!payloads.isNullOrEmpty()) return

        binding.apply {
            tvCartEmptyTitle.text = data.emptyMessage.getEmptyTitleText()
            btnCartEmpty.apply {
                // Only logged-out users see the button, but its label is set in both cases.
                visibility = if (data.userIsLoggedIn) View.GONE else View.VISIBLE
                text = data.emptyMessage.getEmptyBtnLabelWithDefaultText(data.userIsLoggedIn)
                setOnClickListener {
                    // The flag comes from the data captured at bind time, so the callback gets the
                    // login state of the last full bind.
                    onEmptyStateButtonClick?.invoke(data.userIsLoggedIn)
                }
            }
        }
    }

    /**
     * A null receiver and a null or empty btnLabel both fall back to the default; for example,
     * btnLabel "" for a logged-out user gives the login label.
     */
    private fun EmptyMessage?.getEmptyBtnLabelWithDefaultText(userLoggedIn: Boolean) =
        this?.btnLabel.takeUnless { it.isNullOrEmpty() } ?: getEmptyBtnLabelDefaultText(userLoggedIn)

    private fun getEmptyBtnLabelDefaultText(userLoggedIn: Boolean) =
        itemView.context.getString(if (userLoggedIn) R.string.see_products_in_store else R.string.label_allscreens_login)

    /**
     * Same fallback for the title: a null message or an empty title gives the generic empty-cart
     * title.
     */
    private fun EmptyMessage?.getEmptyTitleText() =
        this?.title.takeUnless { it.isNullOrEmpty() } ?: getEmptyTitleDefaultText()

    private fun getEmptyTitleDefaultText() =
        itemView.context.getString(R.string.title_empty_cart)

    class Delegator(
        private val onEmptyStateButtonClick: ((Boolean) -> Unit)? = null
    ) : VHDelegator<EmptyStateHeaderData>() {
        init {
            viewType = CartViewTypes.EMPTY_STATE_HEADER.id
        }

        override fun create(parent: ViewGroup) =
            CartEmptyStateHeaderVH(newView(parent, R.layout.item_cart_empty_cart_header), onEmptyStateButtonClick)

        override fun matchesViewType(item: Any) = item is EmptyStateHeaderData
    }
}
