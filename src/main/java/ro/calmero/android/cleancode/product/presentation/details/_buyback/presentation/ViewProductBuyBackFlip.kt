/*
 * Shows a buyback offer in one of two states: an offer prompt filled by bind or an evaluated-offer
 * summary filled by bindEvaluation. Each bind method shows its own panel and hides the other. User
 * taps are passed to one OnEvaluateListener stored through setEvaluateListener. Click handlers
 * read that listener only when a tap happens, so it can be set before or after binding.
 * bindBackground styles the container and chooses between the two info blocks, separately from the
 * bound data.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackTopUp
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.databinding.IncludeProductBuybackFlipBinding
import ro.calmero.android.utils.getCurrencyDisplayName

class ViewProductBuyBackFlip @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Stays null until setEvaluateListener is called; while it is null, every tap in this view
     * does nothing.
     */
    private var evaluateCallback: OnEvaluateListener? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    val binding: IncludeProductBuybackFlipBinding =
        IncludeProductBuybackFlipBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * The click handler captures data.id, offerId and vendorLineId from this call, so binding
     * again replaces them.
     */
    fun bind(data: BuybackV2, offerId: Int, vendorLineId: String? = null) {
        binding.clParent.isVisible = true
        binding.clEvaluate.isGone = true

        binding.ivBuyBackLogo.setImageAndVisibility(data.iconUrl, View.GONE)
        binding.tvBuyBackDescription.text = data.message
        binding.tvClickSaveVoucher.let {
            it.text = data.actionName
            it.setOnClickListener {
                evaluateCallback?.onStartEvaluate(
                    buyBackId = data.id, offerId = offerId, vendorLineId = vendorLineId
                )
            }
        }
    }

    fun bindEvaluation(
        data: BuyBackEvaluation,
        checked: Boolean,
        vendorId: String? = null,
        vendorLineId: String? = null,
        buyBackTopUp: BuyBackTopUp? = null,
    ) {

        binding.clEvaluate.isVisible = true
        binding.clParent.isGone = true

        binding.cbEvaluate.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not to programmatic state changes
            if (buttonView.isPressed) {
                evaluateCallback?.onEnrollChecked(
                    productId = vendorId,
                    vendorLineId = vendorLineId,
                    isChecked = isChecked,
                    fromCheckbox = true,
                )
            }
        }
        binding.cbEvaluate.isChecked = checked

        binding.tvEvaluateTitle.setTextAndVisibility(data.explainTitle)

        binding.tvEvaluateProductTitle.setTextAndVisibility(data.title)

        binding.ivEvaluateImage.load(data.image)

        // orEmpty turns a null priceText into an empty string before the HTML is parsed.
        binding.tvEvaluatePrice.setTextAndVisibility(
            data.priceText.orEmpty()
                .fromHtml()
        )

        binding.tvEvaluateExpire.setTextAndVisibility(data.expireText)

        binding.tvEvaluateLabel.setTextAndVisibility(data.message)

        binding.tvEvaluateBtn.setText(R.string.dismiss_evaluation)

        binding.tvEvaluateBtn.setOnClickListener { evaluateCallback?.onRemoveEvaluate(evaluationId = data.id) }

        binding.tvEvaluateTitleNew.setTextAndVisibility(data.title)

        // Evaluation amount, followed by the top-up bonus when there is a positive one
        binding.tvEvaluateProductTitleNew.apply {
            // A null price is shown as 0; for example, price 150 with a top-up total of 20 gives
            // "<evaluation_label> 150 <currency> + 20 <currency> <label_bonus>", and without a
            // positive total it ends after the first amount.
            setTextAndVisibility(
                StringBuilder(context.getString(R.string.evaluation_label) + " ")
                    .append(formatBonusLabel(data.price ?: 0)).apply {
                        buyBackTopUp?.total?.takeIf { it > 0 }?.toInt()?.let { topUpMount ->
                            append(" + ").append(formatBonusLabel(topUpMount)).append(" ")
                                .append(context.getString(R.string.label_bonus))
                        }
                    }.toString()
            )
        }

        binding.ivEvaluateInfo.setOnClickListener {
            // Expiry text and message are joined with an HTML line break and sent as one string
            // for the listener to display.
            evaluateCallback?.onClickInfo("${data.expireText}<br/>${data.message}")
        }
    }

    private fun formatBonusLabel(topUp: Int) = "${topUp} ${getCurrencyDisplayName()}"

    /**
     * A redesigned flip that is not in the cart gets a transparent tint and no padding; otherwise
     * it gets the green tint, 8dp top and bottom padding and half that at the sides.
     */
    fun bindBackground(isRedesignBuybackFlip: Boolean, isFromCart: Boolean) {
        binding.llContainer.apply {
            backgroundTintList = ContextCompat.getColorStateList(
                context,
                if (isRedesignBuybackFlip && !isFromCart) R.color.transparent else R.color.misc_green_variant
            )
            // Alpha is set on the background drawable on every call, whichever tint was chosen.
            background.alpha = 25

            val spacing = if (isRedesignBuybackFlip && !isFromCart) 0 else 8.toPx()
            setPadding(spacing / 2, spacing, spacing / 2, spacing)
        }
        // Exactly one of the two info blocks is shown, depending on the redesign flag.
        binding.clInfoNew.isVisible = isRedesignBuybackFlip
        binding.clInfo.isGone = isRedesignBuybackFlip
    }

    fun setEvaluateListener(listener: OnEvaluateListener?) {
        evaluateCallback = listener
    }

    /**
     * Taps in this view call onStartEvaluate, onEnrollChecked (with fromCheckbox true),
     * onRemoveEvaluate and onClickInfo.
     */
    interface OnEvaluateListener {
        fun onClickInfo(text: String)

        fun onEnrollChecked(
            productId: String?,
            vendorLineId: String?,
            isChecked: Boolean,
            fromCheckbox: Boolean = false,
        )

        fun onLinkClick(url: String)

        fun onRemoveEvaluate(evaluationId: String)

        fun onStartEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String? = null)
    }
}
