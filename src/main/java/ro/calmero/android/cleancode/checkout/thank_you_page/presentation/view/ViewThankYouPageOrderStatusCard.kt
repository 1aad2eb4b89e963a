/*
 * Shows the order status card of the thank-you page. When showroom delivery info is given, it
 * shows pickup point details. Otherwise it shows a status message picked from the cart process
 * data, and after a failed card payment it can add a retry-payment button that hides itself after
 * a time limit. The limit is kept in retryDeadline as an absolute SystemClock.uptimeMillis time.
 * bind cancels and clears it, detaching cancels the pending hide, and attaching posts the hide
 * again for the same deadline, so time spent detached still counts.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.model.ShowroomDeliveryInfo
import ro.calmero.android.databinding.ThankYouPageOrderStatusCardBinding
import ro.calmero.android.holders.CartProcessStatusType
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.CartProcessResponse

class ViewThankYouPageOrderStatusCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding = ThankYouPageOrderStatusCardBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives both button clicks; while it is null, clicks do nothing.
     */
    var listener: CreateAccountThankYouPageCardListener? = null

    private val retryHandler = Handler(Looper.getMainLooper())
    /**
     * Clears the deadline as well as hiding the button, so a later reattach does not schedule the
     * hide again.
     */
    private val hideRetryRunnable = Runnable {
        retryDeadline = 0L
        binding.btnRetryPayment.visibility = View.GONE
    }
    /**
     * Zero means no countdown is pending; any other value is the uptime at which the retry button
     * must be hidden.
     */
    private var retryDeadline = 0L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first stops a second copy being queued when bind has already posted the
        // runnable before attach; if the deadline passed while detached, postAtTime runs it at
        // once.
        retryHandler.removeCallbacks(hideRetryRunnable)
        if (retryDeadline != 0L) retryHandler.postAtTime(hideRetryRunnable, retryDeadline)
    }

    override fun onDetachedFromWindow() {
        // The deadline is kept, so only the pending post is dropped and onAttachedToWindow can
        // schedule it again.
        retryHandler.removeCallbacks(hideRetryRunnable)
        super.onDetachedFromWindow()
    }

    init {
        binding.btnRetryPayment.setOnClickListener {
            listener?.onRetryPaymentClicked()
        }
        binding.btnViewOrderDetails.setOnClickListener {
            listener?.onViewOrderClick()
        }
    }

    fun bind(
        cartProcessData: CartProcessResponse.CartProcessData?,
        isPaymentSuccess: Boolean,
        paymentMethod: String?,
        showroomDeliveryInfo: ShowroomDeliveryInfo?,
    ) {
        // Drops any countdown from earlier data, so an old timer cannot hide a button that this
        // call shows.
        retryHandler.removeCallbacks(hideRetryRunnable)
        retryDeadline = 0L
        // Showroom info takes priority over cart data: the schedule title is shown and the status
        // title hidden.
        if (showroomDeliveryInfo != null) {
            bindPickupPointInfo(showroomDeliveryInfo.pickUpPoint)
            binding.tvScheduleTitle.visibility = View.VISIBLE
            binding.tvOrderStatusTitle.visibility = View.GONE
        } else {
            binding.tvScheduleTitle.visibility = View.GONE
            // With no cart data, the status title and retry button keep whatever state they
            // already had.
            if (cartProcessData != null) {
                if (isPaymentSuccess) {
                    // A null status is passed on as an empty string to be mapped to a status type.
                    when (CartProcessStatusType.fromValue(cartProcessData.status.orEmpty())) {
                        CartProcessStatusType.SUCCESS ->
                            setOrderStatusTitleText(
                                body = cartProcessData.message?.success?.body,
                                bodyHtml = cartProcessData.message?.success?.bodyHtml,
                            )
                        CartProcessStatusType.CANCEL ->
                            setOrderStatusTitleText(
                                body = cartProcessData.message?.cancel?.body,
                                bodyHtml = cartProcessData.message?.cancel?.bodyHtml,
                            )
                        CartProcessStatusType.PENDING_PAYMENT ->
                            setOrderStatusTitleText(
                                body = cartProcessData.message?.pendingPayment?.body,
                                bodyHtml = cartProcessData.message?.pendingPayment?.bodyHtml,
                            )
                        // The status title is hidden here, and nothing in this class makes it
                        // visible again later.
                        CartProcessStatusType.UNKNOWN -> binding.tvOrderStatusTitle.visibility = View.GONE
                    }
                    // A successful payment never leaves the retry button visible.
                    binding.btnRetryPayment.visibility = View.GONE
                } else {
                    // A failed payment always uses the cancel message, whatever the reported
                    // status.
                    setOrderStatusTitleText(
                        body = cartProcessData.message?.cancel?.body,
                        bodyHtml = cartProcessData.message?.cancel?.bodyHtml,
                    )
                    // All three must hold: the method equals "card" ignoring case, the online
                    // payment details pass the isNotEmpty/normalize check, and the retry time is
                    // non-zero.
                    if ("card".equals(paymentMethod, true) &&
                        cartProcessData.getonline_payment_details()?.isNotEmpty().normalize() &&
                        cartProcessData.payment_retry_time != 0L
                    ) {
                        binding.btnRetryPayment.visibility = View.VISIBLE
                        // retry time is in seconds; the button is hidden once it expires
                        retryDeadline = SystemClock.uptimeMillis() +
                            Companion.DELAY * cartProcessData.payment_retry_time
                        retryHandler.postAtTime(hideRetryRunnable, retryDeadline)
                    }
                }
            }
        }
    }

    /**
     * HTML text wins over plain text; if both are null the view is hidden. Setting text does not
     * make a hidden view visible again.
     */
    private fun setOrderStatusTitleText(body: String?, bodyHtml: String?) {
        with(binding.tvOrderStatusTitle) {
            when {
                bodyHtml != null -> {
                    // Compact mode separates block-level elements with single line breaks.
                    text = HtmlCompat.fromHtml(bodyHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                body != null -> text = body
                else -> {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * The schedule block is hidden when there is no pickup point. Inside it, the schedule view is
     * filled and shown only when a schedule exists.
     */
    private fun bindPickupPointInfo(pickupPoint: PickupPoint?) {
        if (pickupPoint != null) {
            binding.schedule.rlContainerSchedule.show()
            // A null name leaves the address starting with a comma, for example ",Main St 1".
            binding.schedule.tvAddress.text = "${pickupPoint.name ?: ""}," + pickupPoint.address
            binding.schedule.customPickupPointSchedule.apply {
                pickupPoint.schedule?.let {
                    addUpdateScheduleContent(it)
                    show()
                } ?: hide()
            }
        } else {
            binding.schedule.rlContainerSchedule.hide()
        }
    }

    interface CreateAccountThankYouPageCardListener {
        fun onViewOrderClick()
        fun onRetryPaymentClicked()
    }

    companion object {
        /**
         * Multiplier that turns payment_retry_time seconds into milliseconds.
         */
        private const val DELAY = 1000
    }
}
