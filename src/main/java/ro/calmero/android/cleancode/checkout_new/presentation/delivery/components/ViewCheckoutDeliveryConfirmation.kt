/*
 * Builds the body of a dialog that confirms a chosen delivery method and passes user actions to a
 * host through DeliveryConfirmationCallback. init inflates the layout and wires the close button.
 * bind must be called with the chosen method before the confirm button does anything. bind reuses
 * DeliveryItemVH to draw the address row, resets the favourite-pickup checkbox, and shows or hides
 * the delivery-estimation block. On confirm, the host first gets a dismissal and then the method
 * together with the checkbox state.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemVH
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.cleancode.user_v2._address.data.model.Address

class ViewCheckoutDeliveryConfirmation @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Built once in init and handed to each DeliveryItemVH. It ignores the Int argument and calls
     * back only when the wrapped item is an Address.
     */
    private val fnOnAddressEditClick: (CheckoutDeliveryItem,Int) -> Unit
    /**
     * While this is null, every click in the view does nothing.
     */
    var callback: DeliveryConfirmationCallback? = null

    interface DeliveryConfirmationCallback {
        fun onDeliveryConfirmationDismissed()
        fun onDeliveryMethodConfirmed(deliveryMethod: CheckoutDeliveryItem, saveAsFavorite: Boolean)
        fun displayDialog(label: String)
        fun onAddressEdit(address: Address)
    }

    init {
        inflate(context, R.layout.dialog_checkout_delivery_confirmation, this)
        findViewById<View>(R.id.ivClose).setOnClickListener { callback?.onDeliveryConfirmationDismissed() }

        fnOnAddressEditClick = { item, _ -> item.item.let { if (it is Address) callback?.onAddressEdit(it) } }
    }

    fun bind(deliveryMethod: CheckoutDeliveryItem) {
        // A new holder wraps the existing layAddress view on each bind. This draws the row in
        // place and does not inflate a new one.
        DeliveryItemVH(findViewById(R.id.layAddress), fnOnAddressEditClick = fnOnAddressEditClick).bind(
            deliveryMethod)
        // The listener is replaced on each bind, so it refers to the current method. The checkbox
        // is read at click time, not at bind time.
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            callback?.onDeliveryConfirmationDismissed()
            callback?.onDeliveryMethodConfirmed(deliveryMethod, shouldSaveAsFavorite())
        }

        // Cleared on every bind so that a tick from an earlier method does not carry over.
        findViewById<CheckBox>(R.id.cbFavoritePickup).isChecked = false
        findViewById<View>(R.id.tvCourierTypeInfo).isVisible = deliveryMethod.itemType == CheckoutDeliveryItemType.Courier
        // The favourite row appears only for a non-courier method that is not already a favourite.
        // A courier method shows the courier info text instead.
        findViewById<View>(R.id.rlFavoritePickup).isVisible = deliveryMethod.itemType != CheckoutDeliveryItemType.Courier && !deliveryMethod.isFavourite

        findViewById<View>(R.id.ivFavoriteInfo).setOnClickListener {
            callback?.displayDialog(resources.getString(R.string.checkout_delivery_personal_pickup))
        }

        val estimation = deliveryMethod.estimation
        // Without an estimation the whole block is hidden. With one, the label uses only startDate
        // with the BusyPickup text type.
        if(estimation != null) {
            findViewById<TextView>(R.id.tvEstimation).text =
                getDeliveryEstimationLabelForType(estimation.startDate, null, DeliveryEstimateTextType.BusyPickup)
            // When the estimation has a title, it fills the vendor_name placeholder. Otherwise a
            // generic "products will be delivered" string is used.
            val estimationTitle = if(estimation.title != null) {
               Phrase
                          .from(context, R.string.checkout_delivery_estimation_vendor_delivery)
                          .put("vendor_name", estimation.title)
                          .format()
            } else {
                context.resources.getString(R.string.the_products_will_be_delivered)
            }
            findViewById<TextView>(R.id.tvEstimationTitle).text = estimationTitle
            findViewById<View>(R.id.llEstimationContainer).show()
        } else {
            findViewById<View>(R.id.llEstimationContainer).hide()
        }
    }

    /**
     * Called from the confirm listener to read the checkbox state at the moment of the click.
     */
    private fun shouldSaveAsFavorite(): Boolean = findViewById<CheckBox>(R.id.cbFavoritePickup)?.isChecked.normalize()
}
