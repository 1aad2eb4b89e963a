/*
 * Binds one delivery option row: tinted marker icon, optional header, name, details, an address
 * edit icon and an optional pickup schedule. One tint colour, worked out from the item and its
 * type, is shared by the icon and the header. Both callbacks are optional. A missing row callback
 * makes taps do nothing, and a missing edit callback hides the edit icon. The schedule is shown
 * only when the caller asks for an expanded row and the item wraps a PickupPoint that has a
 * schedule.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.markerIcon
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.getMarkerIconTintColor
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule

class DeliveryItemVH(
    view: View,
    private val fnOnItemClick: ((CheckoutDeliveryItem) -> Unit)? = null,
    private val fnOnAddressEditClick: ((CheckoutDeliveryItem, Int) -> Unit)? = null,
) : RecyclerView.ViewHolder(view) {

    /**
     * expanded defaults to false. DeliveryItemAdapter calls bind with only the item, so its rows
     * keep the schedule hidden.
     */
    fun bind(item: CheckoutDeliveryItem, expanded: Boolean = false) = with(itemView) {
        isEnabled = item.isEnabled

        // The item type's selection colour is passed to getMarkerIconTintColor, and the resulting
        // colour is reused below for the header text.
        val color = context.getColorCompat(getMarkerIconTintColor(item, item.itemType.selectionColorResId))
        findViewById<ImageView>(R.id.ivIcon).run {
            setColorFilter(color)
            setImageDrawable(context.getDrawableCompat(item.markerIcon))
        }
        findViewById<TextView>(R.id.tvHeader).run {
            // A null header hides the header view. Otherwise it gets the text, the shared tint and
            // is made visible.
            item.header?.run {
                setTextColor(color)
                setText(this)
                show()
            }
                ?: hide()
        }
        findViewById<TextView>(R.id.tvName).text = item.name
        findViewById<TextView>(R.id.tvDetails).setTextAndVisibility(item.details)
        setOnClickListener { fnOnItemClick?.invoke(item) }
        findViewById<AppCompatImageView>(R.id.ivEditAddress).run {
            // All three conditions must hold. For example, an editable type on a disabled item
            // keeps the icon gone.
            visibility = if (item.itemType.isEditable && item.isEnabled && fnOnAddressEditClick != null) View.VISIBLE else View.GONE
            // adapterPosition is read when the icon is tapped, not at bind time, so the index
            // follows later moves. It can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            setOnClickListener { fnOnAddressEditClick?.invoke(item, adapterPosition) }
        }
        findViewById<CheckoutViewPickupPointSchedule>(R.id.customPickupPointSchedule).run {
            // Items that are not a PickupPoint give null here, so their schedule stays hidden even
            // when expanded.
            val schedule = (item.item as? PickupPoint)?.schedule

            if (expanded && schedule != null) {
                addUpdateScheduleContent(schedule)
                show()
            } else {
                hide()
            }
        }
    }

    companion object {
        val resIdLayout = R.layout.item_checkout_delivery_item
    }
}
