/*
 * Binds the cart row that shows the applied loyalty points and their discount, with a remove
 * button. Each bind builds a pluralised points label from the applied count and a currency price
 * from the discount value, and hides either one when it has nothing to show. Taps on the remove
 * button reach the adapter as CLICK_ID_REMOVE_LOYALTY.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableLoyaltyDetails
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_REMOVE_LOYALTY
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.objects.ItemAdapter

private val View.ib_loyalty_remove: ImageButton get() = findViewById(R.id.ib_loyalty_remove)
private val View.tv_loyalty_details_name: TextView get() = findViewById(R.id.tv_loyalty_details_name)
private val View.tv_loyalty_price: TextView get() = findViewById(R.id.tv_loyalty_price)

class CartLoyaltyDetailsViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartLoyaltyDetailsItemHolder>(itemView) {


    init {
        // Set once at creation rather than per bind.
        containerView.ib_loyalty_remove.setOnClickListener { notifyItemClicked(CLICK_ID_REMOVE_LOYALTY) }
    }

    override fun onBindItemView(itemHolder: CartLoyaltyDetailsItemHolder, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val data = itemHolder.item
        bindDetailsName(data.loyaltyPoints.applied)
        bindPrice(data)

    }

    private fun bindDetailsName(appliedPoints: Int) {
        val context = itemView.context

        // The applied count both chooses the plural form and fills the placeholder. In English, 1
        // picks the singular wording and 5 the plural wording.
        val detailsName =
            context.resources.getQuantityString(
                R.plurals.loyalty_points_details,
                appliedPoints,
                appliedPoints)

        with(containerView.tv_loyalty_details_name) {
            // getQuantityString returns a non-null String, so this hides the name only when the
            // resource text is empty.
            if (detailsName.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = detailsName
            }
        }

    }

    private fun bindPrice(data: DisplayableLoyaltyDetails) {

        // A discount that PricesUtils.isValidPrice rejects becomes null, so no price gets
        // formatted.
        val discountLoyaltyValue = data.discountLoyaltyValue.run {
            if (PricesUtils.isValidPrice(this))
                this
            else null
        }

        val priceFormatted: CharSequence? =
                discountLoyaltyValue?.let { PricesUtils.buildSpannableStringPrice(it, data.currency, false) }

        with(containerView.tv_loyalty_price) {
            // The text is replaced only when there is a price. Otherwise the previous text stays
            // in place, but the view turns INVISIBLE and keeps its space.
            if (!priceFormatted.isNullOrEmpty()) text = priceFormatted
            visibility = if (priceFormatted.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {

        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartLoyaltyDetailsViewHolder {
            val view = inflater.inflate(viewType, parent, false)
            return CartLoyaltyDetailsViewHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE = R.layout.item_cart_loyalty_details
    }
}
