/*
 * Binds the cart row that lets the user add or change applied loyalty points. Each bind reads the
 * points, picks the label and the click behaviour in bindTitle, and picks the background with the
 * same applied check, so the text and the style always agree. The whole row is the click target.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setBackgroundWithRetainedPadding
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_ADD_MODIFY_LOYALTY
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.utils.objects.ItemAdapter

class CartLoyaltyAddModifyViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartLoyaltyAddModifyItemHolder>(itemView) {


    override fun onBindItemView(itemHolder: CartLoyaltyAddModifyItemHolder, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val loyaltyPoints = itemHolder.item.loyaltyPoints
        bindTitle(loyaltyPoints)
        setBackgroundUiStyle(hasLoyaltyApplied = isApplied(loyaltyPoints))
    }

    private fun bindTitle(loyalty: LoyaltyPoints) {

        val context = itemView.context
        // With applied = 0 the label asks to add points, and with applied = 3 it asks to change
        // them. Negative counts also count as not applied.
        val titleText = if (isApplied(loyalty)) {
            context.getString(R.string.label_change_loyalty_points)
        } else {
            context.getString(R.string.label_add_loyalty_points)
        }

        (itemView as TextView).run {
            text = titleText
            // Replaced on every bind so the click uses the currently bound points. Inactive
            // loyalty shows a toast instead of notifying the click.
            setOnClickListener {
                if (loyalty.isActive()) {
                    notifyItemClicked(CLICK_ID_ADD_MODIFY_LOYALTY)
                } else {
                    showLoyaltyInactiveMsg()
                }
            }
        }

    }

    private fun showLoyaltyInactiveMsg() {
        Toast.makeText(itemView.context, R.string.loyalty_inactive_msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * The title and the background both use this rule, so they treat only strictly positive
     * applied points as applied.
     */
    private fun isApplied(points: LoyaltyPoints) = points.applied > 0


    private fun setBackgroundUiStyle(hasLoyaltyApplied: Boolean) {

        // Applied points get a shadow on top only. Otherwise the row gets shadows on top and
        // bottom.
        val background = if (hasLoyaltyApplied) {
            R.drawable.bk_white_with_shadow_top
        } else {
            R.drawable.bk_white_with_shadow_top_bottom
        }

        itemView.setBackgroundWithRetainedPadding(background)

    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {

        /**
         * viewType is the layout resource ID, which matches the VIEW_TYPE that
         * CartLoyaltyAddModifyItemHolder reports.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartLoyaltyAddModifyViewHolder {
            val view = inflater.inflate(viewType, parent, false)
            return CartLoyaltyAddModifyViewHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE = R.layout.item_cart_add_modify_loyalty
    }
}
