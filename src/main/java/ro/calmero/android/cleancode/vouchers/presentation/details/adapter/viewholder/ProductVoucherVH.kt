/*
 * Binds one voucher item from a product details list into a row with a state-driven save button
 * and a separate view-products button. bind stores the model, fills the texts, styles the save
 * button from the button data for the model's current state, and wires clicks that either change
 * that state and rebind or pass a deeplink to the click listener. The button state lives on the
 * model itself, so a later bind of the same model shows the changed state. The nested Delegator
 * picks this holder by item type and inflates its binding.
 */
package ro.calmero.android.cleancode.vouchers.presentation.details.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.backgroundTintListColor
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherTrackingArea
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.databinding.ItemVoucherWidgetListPdBinding

class ProductVoucherVH(
        private val binding: ItemVoucherWidgetListPdBinding,
        private val onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener
) : LiveVH<VoucherProductDetailsUIModel>(binding.root) {

    /**
     * Last model given to bind, compared by identity in the delayed callback to tell whether this
     * holder still shows the same item.
     */
    private var boundData: VoucherProductDetailsUIModel? = null

    override fun bind(data: VoucherProductDetailsUIModel, payloads: List<Any>?) {
        boundData = data
        binding.tvVoucherTitle.setTextAndVisibility(data.voucherTitle)
        binding.tvVoucherInfo.setTextAndVisibility(data.voucherInfo)
        binding.tvVoucherExpiration.setTextAndVisibility(data.voucherExpire)

        binding.tvVoucherSave.apply {
            // The state is mutated on the shared model after 3000 ms; the delayed rebind is skipped
            // if this holder was recycled for another item in the meantime.
            if (data.voucherDataState == VoucherButtonState.SAVED_MULTIPLE) {
                // After a short feedback delay the saved voucher is shown as applied in cart
                postDelayed({
                    data.voucherDataState = VoucherButtonState.APPLIED_IN_CART
                    if (boundData === data) {
                        bind(data, payloads)
                    }
                }, 3000L)
            }

            // Button data for the current state; when it is null, none of the styling below runs
            // and the button keeps whatever the previous bind applied.
            val buttonData = data.getButtonData()
            buttonData?.let {
                // Worked values: padding is 8dp in pixels, horizontal padding drops to 4dp when an
                // icon is set and grows to 16dp when it is not.
                val padding = 8.toPx()
                val paddingWithIcon = padding / 2
                val paddingHorizontal = if (it.icon != 0) paddingWithIcon else padding * 2
                setPadding(paddingHorizontal, padding, paddingHorizontal, padding)

                // A literal label takes precedence over the string resource.
                val label = it.label ?: context.getString(it.labelRes ?: 0)
                setTextAndVisibility(label)

                setTextColor(context.getColorCompat(it.labelColor))

                setCompoundDrawablesWithIntrinsicBounds(it.icon, 0, 0, 0)

                backgroundTintListColor(it.strokeColor)
            }

            // The listener is replaced on every bind so it acts on the current model and payloads.
            setOnClickListener {
                when (data.voucherDataState) {
                    VoucherButtonState.SAVE_VOUCHER -> {
                        // Switching to SAVED_MULTIPLE before rebinding makes bind schedule the
                        // delayed switch to APPLIED_IN_CART; the state changes even when
                        // voucherCode is null, but the listener is then not called.
                        data.voucherDataState = VoucherButtonState.SAVED_MULTIPLE
                        bind(data, payloads)
                        data.voucherCode?.let {
                            onVoucherClickListener.onSaveVoucher(it, VoucherSourceArea.AllVouchersWidget)
                        }
                    }

                    else -> {
                        // Every other state opens the deeplink of the current state's button data,
                        // and the click does nothing when there is none.
                        val deeplink = data.getButtonData()?.deeplink
                        if (deeplink != null) {
                            onVoucherClickListener.onViewProducts(deeplink, data.productId, VoucherTrackingArea.PRODUCT_PAGE_WIDGET_VOUCHER.value, data.productUrl)
                        }
                    }
                }
            }
        }

        // Looked up explicitly for VIEW_PRODUCTS, so this second button does not depend on the
        // model's current state.
        val viewProductsButtonData = data.getButtonData(VoucherButtonState.VIEW_PRODUCTS)
        binding.tvVoucherViewProducts.apply {
            setTextAndVisibility(viewProductsButtonData?.label)
            setOnClickListener {
                val deeplink = viewProductsButtonData?.deeplink
                if (deeplink != null) {
                    onVoucherClickListener.onViewProducts(deeplink, data.productId, VoucherTrackingArea.PRODUCT_PAGE_WIDGET_VOUCHER.value, data.productUrl)
                }
            }
        }
    }

    /**
     * Creates this holder for any item that is a VoucherProductDetailsUIModel, giving every holder
     * the same click listener.
     */
    class Delegator(private val onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener) : VHDelegator<VoucherProductDetailsUIModel>() {

        override fun matchesViewType(item: Any): Boolean {
            return item is VoucherProductDetailsUIModel
        }

        override fun create(parent: ViewGroup): ProductVoucherVH {
            // The inflated view is not attached here; the list attaches it when the holder is
            // used.
            val binding = ItemVoucherWidgetListPdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductVoucherVH(binding, onVoucherClickListener)
        }
    }

}
