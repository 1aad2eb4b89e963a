/*
 * Wraps a buyback offer for the cart's flip card with its optional evaluation, visibility, checked
 * state, redesign flag and top-up. Callers build it through create, which turns a missing offer
 * into a null model and reads the top-up from the offer itself.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackTopUp
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation

data class BuyBackFlipUIModel(
    val buybackV2: BuybackV2,
    val evaluation: BuyBackEvaluation? = null,
    val shouldShowBuyback: Boolean = false,
    val isChecked: Boolean ,
    val isRedesignBuybackFlip: Boolean = false,
    val topUp: BuyBackTopUp? = null,
) {
    companion object {
        /**
         * Returns null when buybackV2 is null. The isVisible argument, true by default, is stored
         * as shouldShowBuyback, so the card is shown unless the caller passes false.
         */
        fun create(
            buybackV2: BuybackV2?,
            evaluation: BuyBackEvaluation? = null,
            isChecked: Boolean,
            isVisible: Boolean = true,
            isRedesignBuybackFlip: Boolean
        ): BuyBackFlipUIModel? = buybackV2?.let {
            // Inside this with scope, topUp below is read from buybackV2 and is not a parameter of
            // create. Inside let, buybackV2 is already smart-cast to non-null.
            with(buybackV2) {
                BuyBackFlipUIModel(
                    buybackV2 = buybackV2,
                    evaluation = evaluation,
                    shouldShowBuyback = isVisible,
                    isChecked = isChecked,
                    isRedesignBuybackFlip = isRedesignBuybackFlip,
                    topUp = topUp
                )
            }
        }
    }
}
