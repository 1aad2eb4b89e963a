/*
 * Copies a buyback offer's details URL, message and title into plain cart data, along with
 * visibility and checked flags. create returns null when there is no offer.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2

data class BuybackDomainModel(
    val url: String? = null,
    val text: String? = null,
    val title: String? = null,
    val shouldShowBuyback: Boolean = false,
    val isVisible: Boolean = true,
    val isChecked: Boolean,
) {
    companion object {
        /**
         * The isVisible argument is written into shouldShowBuyback. The isVisible field keeps its
         * default of true whatever is passed.
         */
        fun create(
            buyback: BuybackV2?,
            isChecked: Boolean,
            isVisible: Boolean = true
        ): BuybackDomainModel? = buyback?.let {
            BuybackDomainModel(
                url = it.detailsUrl,
                text = it.message,
                title = it.title,
                shouldShowBuyback = isVisible,
                isChecked = isChecked
            )
        }
    }
}
