/*
 * Shows a resealed offer's voucher as a red-tinted title, an action button chosen by the model's
 * voucherButtonState, and an expiry line. A click in SAVE_VOUCHER reports the model, marks it
 * APPLIED_IN_CART and rebinds so the button shows that state. Clicks in every other state do
 * nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.databinding.IncludeProductResealedVoucherBinding

class ViewResealedVoucher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Uses the two-argument inflate, so the layout's views are attached directly to this view.
     */
    val binding: IncludeProductResealedVoucherBinding = IncludeProductResealedVoucherBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setBackgroundResource(R.drawable.rounded_gray_rectangle_8dp)
    }

    fun bind(model: ResealedOfferVoucherModel, onVoucherBtnClick: ((ResealedOfferVoucherModel) -> Unit)?) {

        val text = SpannableString(model.voucherLabel)
        // The label is searched for in itself, which gives 0. The span therefore covers the whole
        // text; for a 7-character label it covers 0 to 7.
        val voucherLabelIndex = text.indexOf(model.voucherLabel)
        val span =
            ForegroundColorSpan(Pocket.getColor(R.color.misc_red))
        text.setSpan(
            span,
            voucherLabelIndex,
            voucherLabelIndex + model.voucherLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.title.text = text

        binding.tvVoucherButton.apply {
            // Takes the first button entry whose state matches. With no match or no list, the
            // button keeps its previous text, colours and icon.
            model.voucherButtonData?.find {it.state == model.voucherButtonState}?.let { buttonData ->
                setTextAndVisibility((buttonData.labelRes?.let(context::getString) ?: buttonData.label))
                context.run {
                    setTextColor(context.getColorCompat(buttonData.labelColor))
                }
                setCompoundDrawablesWithIntrinsicBounds(buttonData.icon, 0, 0, 0)
                backgroundTintListColor(buttonData.strokeColor)
            }

            setOnClickListener {
                // Only SAVE_VOUCHER reacts. After the switch to APPLIED_IN_CART, later clicks are
                // ignored.
                if(model.voucherButtonState == VoucherButtonState.SAVE_VOUCHER) {
                    onVoucherBtnClick?.invoke(model)
                    model.voucherButtonState = VoucherButtonState.APPLIED_IN_CART
                    // Rebinding redraws the title and expiry as well as the button, using the
                    // changed model.
                    bind(model, onVoucherBtnClick)
                }
            }
        }

        // Expiration text is set on every bind, including rebinds after a click.
        binding.tvVoucherExpiration.setTextAndVisibility(model.voucherExpiration)
    }

}
