/*
 * Shows a product page's voucher block: a title, an HTML info text and one action button whose
 * look and click behaviour follow the model's voucherDataState. bind fills the static parts and
 * hands off to bindButton, which redraws the button whenever it changes that state. A click in
 * SAVE_VOUCHER reports the save and switches to SAVED. SAVED switches itself to VIEW_PRODUCTS
 * three seconds later. Every state other than SAVE_VOUCHER opens the button's deeplink through the
 * listener.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherTrackingArea
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.databinding.IncludeProductUserVoucherBinding
import ro.calmero.android.holders.Url

class ViewProductUserVoucher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding: IncludeProductUserVoucherBinding =
        IncludeProductUserVoucherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Callbacks for the host; this view only reports clicks and does no saving or navigation
     * itself.
     */
    interface OnVoucherClickListener {
        fun onViewVoucherDetails(voucherUIModel: VoucherProductDetailsUIModel)
        fun onViewProducts(
            voucherLink: String,
            productId: String,
            area: String,
            productUrl: Url?
        )
        fun onSaveVoucher(voucherCode: String, voucherArea: VoucherSourceArea)
    }

    fun bind(
        voucherUIModel: VoucherProductDetailsUIModel?,
        listener: OnVoucherClickListener
    ) {
        // A null model leaves the view exactly as it was, including any earlier click listeners.
        voucherUIModel?.let { model ->

            with(binding) {
                tvVoucherTitle.run {
                    setTextAndVisibility(model.voucherTitle)
                    setOnClickListener {
                        // The title and the chevron open the same details screen, so either one
                        // can be tapped.
                        listener.onViewVoucherDetails(voucherUIModel)
                    }
                }
                ivVoucherChevron.setOnClickListener {
                    listener.onViewVoucherDetails(voucherUIModel)
                }

                // The info text is parsed as HTML and then trimmed of leading and trailing
                // whitespace before it is shown.
                tvVoucherInfo.setTextAndVisibility(fromHtml(model.voucherInfo).trim())
            }

            bindButton(model, listener)
        }
    }

    /**
     * Called again after every state change: it reapplies the label, colours, icon and click
     * listener for the model's current state.
     */
    private fun bindButton(
        model: VoucherProductDetailsUIModel,
        listener: OnVoucherClickListener
    ) {
        with(binding) {
            tvVoucherSave.apply {
                // A saved voucher switches to the "view products" state after a short delay
                if(model.voucherDataState == VoucherButtonState.SAVED) {
                    // Each bind that sees SAVED schedules its own 3000 ms callback. The callback
                    // changes the shared model in place, so the later rebind shows the
                    // VIEW_PRODUCTS data.
                    postDelayed(3000) {
                        model.voucherDataState = VoucherButtonState.VIEW_PRODUCTS
                        bindButton(model, listener)
                    }
                }

                model.getButtonData()?.run {
                    // A string resource takes priority over the plain label, which is used only
                    // when labelRes is null.
                    setTextAndVisibility((labelRes?.let(context::getString) ?: label))
                    context.run {
                        setTextColor(context.getColorCompat(labelColor))
                    }
                    // The icon goes on the left side; 0 leaves the other three sides with no
                    // drawable.
                    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    backgroundTintListColor(strokeColor)
                }

                setOnClickListener {
                    // The state is read when the click happens, not when the view was bound, so
                    // the mutations below take effect at once.
                    when (model.voucherDataState) {
                        VoucherButtonState.SAVE_VOUCHER -> {
                            // With no voucher code, no save is reported, but the button still
                            // moves to SAVED.
                            model.voucherCode?.let {
                                listener.onSaveVoucher(it, VoucherSourceArea.ProductPage)
                            }

                            // The rebind with SAVED starts the delayed switch to VIEW_PRODUCTS.
                            model.voucherDataState = VoucherButtonState.SAVED
                            bindButton(model, listener)
                        }
                        else -> {
                            // This covers SAVED and every other state. When the current button
                            // data has no deeplink, the click does nothing.
                            model.getButtonData()?.deeplink?.let { link ->
                                listener.onViewProducts(
                                    voucherLink = link,
                                    productId = model.productId,
                                    area = VoucherTrackingArea.PRODUCT_PAGE_PRICE_VOUCHER.value,
                                    productUrl = model.productUrl
                                )
                            }
                        }
                    }

                }
            }


        }
    }

}
