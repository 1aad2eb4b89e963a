/*
 * Builds the cart row that offers a free Genius upsell during fast checkout. It turns a nullable
 * GeniusUpsellFastCheckout plus cart feature flags into an item that can be displayed, tracked and
 * serialized. The companion's create filters the source, then gets title and details text keyed on
 * the activation state, and copies the source url into geniusUrl.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.util.getDetails
import ro.calmero.android.cleancode.cart.presentation.util.getTitle
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem

data class GeniusUpsellFastCheckoutItem(
    val state: ActivationState,
    val title: String,
    val details: CharSequence,
    val displayCheckBox: Boolean,
    val isChecked: Boolean,
    val geniusUrl: String? = null,
    var hasBeenTracked: Boolean = false) : TrackableItem(), CartDisplayableItem, Serializable {

    /**
     * Each state pairs a drawable with a text color; NotActivated and Success use the same icon
     * and differ only in color.
     */
    enum class ActivationState(val icon: Int, val color: Int) {
        NotActivated(R.drawable.ic_successful, R.color.primary_text),
        Pending(R.drawable.ic_pending, R.color.misc_orange),
        Success(R.drawable.ic_successful, R.color.misc_green)
    }

    companion object {

        fun create(
            item: GeniusUpsellFastCheckout?,
            isGeniusUpsellCheckBoxInCartEnabled: Boolean,
            isGeniusUpsellButtonInCartEnabled: Boolean,
            state: ActivationState,
            isChecked: Boolean,
            isEuroPriceDisplayed: Boolean
        ): GeniusUpsellFastCheckoutItem? =
            item.takeIf { it?.isFree.normalize() && (isGeniusUpsellCheckBoxInCartEnabled || isGeniusUpsellButtonInCartEnabled) }?.run {
                val title = this.getTitle(state)
                val details = this.getDetails(state, isEuroPriceDisplayed)
                GeniusUpsellFastCheckoutItem(state,
                                             title,
                                             details,
                                             isGeniusUpsellCheckBoxInCartEnabled,
                                             isChecked,
                                             url)
            }

    }

}
