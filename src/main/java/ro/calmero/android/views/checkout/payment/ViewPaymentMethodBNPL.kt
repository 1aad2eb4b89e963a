/*
 * Reuses the online payment method view for a buy-now-pay-later option: it shows the BNPL
 * container instead of the logo row, and shows the info icon only when there is a message.
 */
package ro.calmero.android.views.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOnline

class ViewPaymentMethodBNPL : ViewPaymentMethodOnline {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Runs the base setup first, then changes only the views this variant needs.
     */
    override fun init() {
        super.init()
        findViewById<View>(R.id.llContainerLogos).hide()
        findViewById<View>(R.id.llContainerBnpl).show()
        findViewById<TextView>(R.id.tv_paymentMessage).setTextColor(context.getColor(R.color.mainBlue))
    }

    override fun setPaymentMethodNotificationMessage(
        isAvailable: Boolean,
        paymentNotificationMessage: String?
    ) {
        super.setPaymentMethodNotificationMessage(isAvailable, paymentNotificationMessage)
        // The icon shows only when the message has text, so null and "" both hide it, while " "
        // shows it.
        mIvPaymentInfo.visibility = if (paymentNotificationMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {

        @JvmStatic
        fun instantiate(
            ctx: Context,
            presenter: PresenterViewPaymentMethodOnline
        ): ViewPaymentMethodBNPL {
            // Builds the view from code with no attributes, then wires it to the presenter through
            // populateView.
            return ViewPaymentMethodBNPL(ctx).apply { populateView(ctx, presenter) }
        }

    }

}
