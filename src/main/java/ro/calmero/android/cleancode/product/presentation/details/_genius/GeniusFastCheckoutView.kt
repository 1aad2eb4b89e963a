/*
 * Shows a delivery option's price together with a Genius fast-checkout status, label and icon, and
 * inflates its binding once in init. bind() reduces a DeliveryEstimationInfo to a private Details
 * value (visibility flag, price text, label, click listener) and then applies it to the binding's
 * views in a single pass. The Genius layout applies only when the interval's genius cost is
 * exactly 0.0, its initial price is above zero and the fast-checkout info yields a status.
 * Otherwise only the plain interval price is shown. For a not-activated status, tapping the row
 * resolves a path from the delivery type and hands it to fastCheckoutCallbackFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._genius

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.annotateWithTextColor
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.greaterThan
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationInfo
import ro.calmero.android.cleancode.product.presentation.details._genius.domain.GeniusActivationStatus
import ro.calmero.android.databinding.ViewGeniusFastCheckoutPdViewBinding
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.bindDefaultPriceWithCurrencyTransitionPrice
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.getFormattedPrice

class GeniusFastCheckoutView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is set for the whole life of the view even though it is declared
     * lateinit.
     */
    lateinit var binding: ViewGeniusFastCheckoutPdViewBinding
    /**
     * Called only by the NOT_ACTIVATED click listener; while it is null, a tap does nothing.
     */
    var fastCheckoutCallbackFn: ((url: String) -> Unit)? = null

    init {
        binding = ViewGeniusFastCheckoutPdViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bind(deliveryEstimationInfo: DeliveryEstimationInfo) {
        val geniusActivationStatus = deliveryEstimationInfo.geniusFastCheckoutInfo?.let {
            GeniusActivationStatus.from(it)
        }
        // For example, geniusCost 0.0 with initialPriceDouble 15.0 gives true, while geniusCost
        // 5.0 or a null interval makes the first comparison false.
        val displayFastCheckoutPrice = deliveryEstimationInfo.interval?.geniusCost == 0.0
                && deliveryEstimationInfo.interval?.initialPriceDouble?.greaterThan(0.0).normalize()

        // The first branch needs both the free Genius price and a status; any other case falls
        // back to the interval's price with no label, arrow or listener.
        val details = when {
            displayFastCheckoutPrice && geniusActivationStatus != null -> {
                var label: CharSequence? = null
                // Starts as the interval tax; ACTIVATED replaces it with the initial price so the
                // original cost can be shown struck through.
                var tax = deliveryEstimationInfo.interval?.tax
                val onClickListener: View.OnClickListener?
                // Arrow and background are shown only when the row is clickable
                val showViews: Boolean
                val isActivatedSelected: Boolean

                when (geniusActivationStatus) {
                    GeniusActivationStatus.ACTIVATED -> {
                        label = context.getText(R.string.genius_fast_checkout_activated).annotateWithTextColor()
                        tax = deliveryEstimationInfo.interval?.initialPriceDouble
                        onClickListener = null
                        showViews = false
                        // This flag makes both the price builder and the transition-currency price
                        // strike through their values.
                        isActivatedSelected = true
                    }
                    GeniusActivationStatus.PENDING -> {
                        // The label arrives as HTML; trim removes surrounding whitespace from the
                        // parsed text.
                        label = deliveryEstimationInfo.geniusFastCheckoutInfo?.awaitingActivationLabel?.let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                        }?.trim()
                        onClickListener = null
                        showViews = false
                        isActivatedSelected = false
                    }
                    GeniusActivationStatus.NOT_ACTIVATED -> {
                        onClickListener = View.OnClickListener {
                            // The path is looked up when the row is tapped, not when it is bound,
                            // and a null path skips the callback.
                            getFastCheckoutPath(deliveryEstimationInfo)?.let {
                                fastCheckoutCallbackFn?.invoke(it)
                            }
                        }

                        label = deliveryEstimationInfo.geniusFastCheckoutInfo?.chooseFreeOfChargeLabel?.let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                        }?.trim()
                        showViews = true
                        isActivatedSelected = false
                    }
                    else -> {
                        onClickListener = null
                        showViews = false
                        isActivatedSelected = false
                    }
                }
                Details(
                    showViews,
                    bindDefaultPriceWithCurrencyTransitionPrice(
                        tax?.let {
                            // A null tax produces no primary price, so only the
                            // transition-currency value, if any, is passed on.
                            PriceUiBuilder.Builder(it)
                                .withCurrency(getCurrencyDisplayName(deliveryEstimationInfo.currency))
                                .apply { if (isActivatedSelected) strikePrice() }
                                .build()
                        },
                        deliveryEstimationInfo.transitionCurrency?.getFormattedPrice(
                            strikePrice = isActivatedSelected
                        ),
                        context
                    ),
                    label,
                    onClickListener
                )
            }
            else -> Details(false, price = deliveryEstimationInfo.interval?.price)
        }
        binding.run {
            ivArrow.isVisible = details.showViews
            background.isVisible = details.showViews
            // Uses the same condition as the first branch, so the status icon appears exactly when
            // the Genius details are built.
            ivStatus.isVisible = displayFastCheckoutPrice && (geniusActivationStatus != null)

            // A null listener removes one set by an earlier bind, so a row rebound as activated or
            // pending no longer fires the callback.
            root.setOnClickListener(details.onClickListener)
            tvPrice.setTextAndVisibility(details.price)
            tvLabel.setTextAndVisibility(details.label)

            // Status icon and label colour are updated only when a status exists; with no Genius
            // info both are hidden above.
            geniusActivationStatus?.let {
                // The icon and text colour come from the status, so the label colour follows the
                // status even when the else branch left the label null.
                ivStatus.setImageResource(it.icon)
                tvLabel.setTextColor(tvLabel.context.getColorCompat(it.textColor))
            }
        }
    }

    private fun getFastCheckoutPath(deliveryEstimationInfo: DeliveryEstimationInfo): String? =
        when {
            // Courier is checked before pick-up, so a type flagged as both uses the courier path;
            // any other type uses defaultPath.
            deliveryEstimationInfo.type.isCourierType -> deliveryEstimationInfo.geniusFastCheckoutInfo?.fastCheckoutPaths?.courier
            deliveryEstimationInfo.type.isPickUpType -> deliveryEstimationInfo.geniusFastCheckoutInfo?.fastCheckoutPaths?.pickup
            else -> deliveryEstimationInfo.geniusFastCheckoutInfo?.fastCheckoutPaths?.defaultPath
        }

    /**
     * The defaults let the fallback branch pass only showViews and price.
     */
    private data class Details(val showViews: Boolean,
                               val price: CharSequence? = null,
                               val label: CharSequence? = null,
                               val onClickListener: View.OnClickListener? = null)

}
