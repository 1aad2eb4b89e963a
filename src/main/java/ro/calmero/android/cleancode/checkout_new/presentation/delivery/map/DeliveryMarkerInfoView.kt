/*
 * Fills a map info-window view for one delivery item, with two looks chosen by whether a closest
 * item is passed. With a closest item, the view shows a green tooltip, a chevron, the distance
 * between the two items, an estimation line and promo info. Without one, it shows the neutral
 * tooltip and a pen icon that is visible only when the item type is editable. Child views are
 * looked up on every bind, so the same view can be bound again.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.util.distanceTo
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo

class DeliveryMarkerInfoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls in bind can find them.
        LayoutInflater.from(context).inflate(R.layout.item_delivery_marker_info, this)
    }

    fun bind(
        infoWindowItem: CheckoutDeliveryItem,
        closestItemToInfoWindowItem: CheckoutDeliveryItem?
    ) {
        // The second argument serves only as the look selector and the distance reference; null
        // selects the non-closest look.
        val isClosest = closestItemToInfoWindowItem != null

        val chooseLabel = closestItemToInfoWindowItem?.let {
            context.getString(R.string.label_choose)
        } ?: ""

        // With no closest item the label is empty, and trim drops the leading space. For example,
        // name A and details B give "A", a line break, then "B".
        findViewById<TextView>(R.id.tvTitle).text =
            "${chooseLabel} ${infoWindowItem.name}\n${infoWindowItem.details}".trim()
        findViewById<LinearLayoutCompat>(R.id.llParent).setBackgroundResource(
            if (isClosest) {
                R.drawable.tooltip_delivery_closest_green
            } else {
                R.drawable.tooltip_genius_cart
            }
        )
        findViewById<ImageView>(R.id.ivEdit).setImageResource(
            if (isClosest) {
                R.drawable.ic_chevron_right_white
            } else {
                R.drawable.ic_pen_black_16dp
            }
        )

        if (isClosest) {
            closestItemToInfoWindowItem?.let {
                // toInt truncates, so a distance of 87.9 is shown as "87m".
                val distance = infoWindowItem.distanceTo(it).toInt()
                findViewById<TextView>(R.id.tvDistance).setTextAndVisibility("${distance}m")
            }
            findViewById<View>(R.id.tvHeader).isVisible = infoWindowItem.isRecommendation
            val tvEstimation = findViewById<TextView>(R.id.tvEstimation)
            // An overridden label takes priority: it is shown, the promo is bound and bind returns
            // early. The startDate branch and the later promo bind are then skipped.
            infoWindowItem.estimation?.takeIf { estimation ->
                estimation.overriddenEstimationLabel != null
            }?.let {
                tvEstimation.setTextAndVisibility(
                    textContent = it.getFormattedEstimationLabel()?.toString()
                )

                findViewById<ViewDeliveryPromo>(R.id.viewDeliveryPromo).bind(
                    data = infoWindowItem.estimation?.deliveryPromoInfo
                )

                return@bind
            }
            // If there is no estimation or it has no startDate, the elvis branch hides the
            // estimation text.
            infoWindowItem.estimation?.takeIf { estimation ->
                estimation.startDate != null
            }?.let {
                val arrivesLabel = tvEstimation.context.getString(R.string.arrives_label)
                // The formatted label is lowercased with the device's default locale and then
                // placed after the arrives label.
                val datePrefix = it.getFormattedEstimationLabel()?.toString()?.lowercase(Locale.getDefault())
                tvEstimation.setTextAndVisibility("$arrivesLabel $datePrefix")
            } ?: tvEstimation.hide()

            findViewById<ViewDeliveryPromo>(R.id.viewDeliveryPromo).bind(
                data = infoWindowItem.estimation?.deliveryPromoInfo
            )
        } else {
            findViewById<View>(R.id.ivEdit).isVisible =
                infoWindowItem.itemType.isEditable
        }
    }

}
