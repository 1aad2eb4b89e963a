/*
 * A LinearLayout that inflates the showroom-availability layout into itself and forwards pickup
 * points and the item click listener to the AvailableInShowroomCardView inside it.
 */
package ro.calmero.android.views.checkout.delivery.options.products

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ro.calmero.android.R
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView

class CheckoutViewDeliveryAvailableInShowroom @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    init {
        // This must run in init, because bind and setOnItemClickListener both look up the card
        // view by id within this inflated layout.
        inflate(context, R.layout.item_checkout_delivery_available_in_showroom, this)
    }

    fun bind(data: List<PickupPoint>) {
        findViewById<AvailableInShowroomCardView>(R.id.available_showrooms_card_view).setDataSource(data)
    }

    fun setOnItemClickListener(showroomChooseCallback: AvailableInShowroomCardView.OnItemClickListener?) {
        findViewById<AvailableInShowroomCardView>(R.id.available_showrooms_card_view).setOnItemClickListener(
            showroomChooseCallback
        )
    }

}
