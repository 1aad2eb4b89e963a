package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType

/**
 * The saved cards offered under one payment method, one ViewPaymentCard per card, below an
 * optional header text. Cards keep their views between binds, keyed by card id.
 */
class ViewCheckoutPaymentCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val listener: ViewPaymentCard.PaymentCardListener,
    private val type: CheckoutPaymentType,
    // State the save-card switch of a new card starts in.
    private val isOffsetVisible: Boolean = false
) : LinearLayout(context, attrs, defStyle) {

    private val tvHeader = AppCompatTextView(context)
    private val cardViews = linkedMapOf<Int, ViewPaymentCard>()

    init {
        orientation = VERTICAL
        addView(tvHeader)
        tvHeader.setTextAndVisibility(null)
    }

    fun setHeaderView(text: CharSequence?) {
        tvHeader.setTextAndVisibility(text)
    }

    fun bind(cards: List<PaymentCardEntity>) {
        cards.forEach { card ->
            val view = cardViews.getOrPut(card.id) {
                ViewPaymentCard(context, listener = listener).also { addView(it) }
            }
            view.bind(card, type, isOffsetVisible)
        }
    }

    /**
     * Marks the given card as selected and every other card of the list as not selected.
     */
    fun toggleSelection(selectedCard: PaymentCardEntity) {
        cardViews.forEach { (cardId, view) -> view.toggleSelection(cardId == selectedCard.id, selectedCard) }
    }

    fun clearPaymentCardViews() {
        cardViews.values.forEach { removeView(it) }
        cardViews.clear()
    }
}
