/*
 * Binds one vendor cart line into a list row. A full bind rebuilds one CartProductView per product
 * in the line, tagging each with its product id, then fills the footer (quantity, best
 * installment, total), both buy-back blocks, notifications, applicable vouchers and the
 * recycle-warranty row. A bind with payloads skips the rebuild and only touches the product views
 * already present, found by type or by that id tag, so it relies on an earlier full bind. The
 * nested Delegator creates holders for DisplayableVendorLine items and hands each one the same
 * nullable click callbacks.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.components.CartLineApplicableVoucherView
import ro.calmero.android.cleancode.cart_new.components.CartLineApplicableVoucherView.CartLineVoucherButtonClickData
import ro.calmero.android.cleancode.cart_new.components.CartProductView
import ro.calmero.android.cleancode.cart_new.domain.CartLineListener
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.domain.model.LineApplicableVoucherUIModel
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip.OnEvaluateListener
import ro.calmero.android.cleancode.product.presentation.details._notification.ViewProductNotification
import ro.calmero.android.databinding.ItemCartLineSingleNewBinding
import ro.calmero.android.utils.withTransitionInfo

class CartVendorLineVH(
    view: View,
    private val cartProductServiceListener: CartProductServiceListener? = null,
    private val vendorLineListener: CartLineListener? = null,
    private val onClickUpdateLineQuantityFn: ((Int, DisplayableVendorLine) -> Unit)? = null,
    private val onRecycleWarrantyInfoIconClickFn: ((String) -> Unit)? = null,
    private val buyBackFlipListener: OnEvaluateListener? = null,
    private val onNotificationButtonClickFn: ((String) -> Unit)? = null,
    private val onCartLineVoucherButtonClickFn: ((CartLineVoucherButtonClickData) -> Unit)? = null,
) : LiveVH<DisplayableVendorLine>(view) {

    /**
     * Markers a caller can pass to request a partial refresh. Any non-empty payload list, even one
     * holding none of these values, makes bind return without a full rebind.
     */
    enum class Payload {
        UpdateAdultConsent,
        UpdateDeliveryEstimate
    }

    companion object {
        val layout: Int = R.layout.item_cart_line_single_new
    }

    val binding = ItemCartLineSingleNewBinding.bind(view)

    /**
     * Backs the popup built in showQuantitySelector. bindFooterQuantity clears and refills it on
     * each full bind, so the popup lists the quantities of the line bound last.
     */
    private var quantityAdapter: ArrayAdapter<Int> =
        ArrayAdapter(itemView.context, R.layout.item_popup_quantity, R.id.tv_popup_quantity)


    override fun bind(data: DisplayableVendorLine, payloads: List<Any>?) {
        // Payloads only refresh parts of the already bound product views
        if (!payloads.isNullOrEmpty()) {
            // Every payload in the list is checked, so updates merged into one list are all applied.
            if (payloads.contains(Payload.UpdateAdultConsent)) {
                // The safe cast skips any child that is not a CartProductView.
                binding.llVendorLineProducts.children.forEach {
                    (it as? CartProductView)?.hideAdultConsentMask()
                }
            }
            if (payloads.contains(Payload.UpdateDeliveryEstimate)) {
                // Lookup relies on the tag set to each product's id during the full bind. A
                // product with no matching view, such as one added after that bind, is skipped.
                data.lineProductIncludingBundle.forEach { lineSinglePresentationModel ->
                   binding.llVendorLineProducts.findViewWithTag<CartProductView>(lineSinglePresentationModel.id)
                       ?.bindDeliveryEstimate(lineSinglePresentationModel.deliveryEstimate)
                }
            }
            return
        }
        // Clearing first keeps a reused row from showing products of the line it held before.
        binding.llVendorLineProducts.removeAllViews()
        data.lineProductIncludingBundle.forEach {
            binding.llVendorLineProducts.addView(CartProductView(binding.llVendorLineProducts.context).apply {
                lineListener = vendorLineListener
                cartProductServiceListener = this@CartVendorLineVH.cartProductServiceListener
                // This tag is the key that findViewWithTag uses in the payload path.
                tag = it.id
                bind(it, data)
            })
        }
        bindFooterQuantity(data)
        bindFooterBestInstallment(data)
        bindLineTotal(data)
        bindBuyBackNew(data)
        bindBuyBackFlip(data)
        bindNotifications(data)
        bindApplicableVouchers(data.lineApplicableVouchers)
        bindRecycleWarranty(data.recycleWarrantyLabel, data.recycleWarrantyInfoDescription)
    }

    /**
     * Does nothing when the line allows no quantities. With four or more options, the list height
     * is capped at 160 converted by toPx, so it scrolls. With three or fewer, the popup keeps its
     * default height.
     */
    private fun showQuantitySelector(data: DisplayableVendorLine) {
        if (data.quantityRestriction.lineQuantity.isNotEmpty()) {
            val lpw = ListPopupWindow(itemView.context)
            lpw.anchorView = binding.lineFooterView.cartLineFooterQuantity

            if (data.quantityRestriction.lineQuantity.size > 3) {
                lpw.height = 160.toPx()
            }

            lpw.setAdapter(quantityAdapter)
            // The clicked position is read back from the adapter. The number and the line data
            // captured when the popup opened go to the update callback, and then the popup closes.
            // With a null callback, a selection only closes it.
            lpw.setOnItemClickListener { _, _, pos, _ ->
                (quantityAdapter.getItem(pos) as? Int)?.let { newQuantity ->
                    onClickUpdateLineQuantityFn?.invoke(newQuantity, data)
                }
                lpw.dismiss()
            }
            lpw.show()
        }
    }

    /**
     * A null pricingInfo sets the total text to null, leaving it empty.
     */
    private fun bindLineTotal(data: DisplayableVendorLine) {
        binding.lineFooterView.cartLineFooterTotal.text =
            data.pricingInfo?.withTransitionInfo()
    }

    private fun bindFooterQuantity(data: DisplayableVendorLine) {
        quantityAdapter.clear()
        quantityAdapter.addAll(data.quantityRestriction.lineQuantity)
        with(binding.lineFooterView.cartLineFooterQuantity) {
            // Phrase fills the "buc" key of the format string with the line's current quantity.
            text = Phrase.from(itemView.context, R.string.cart_quantity_format)
                .put("buc", data.lineQuantity)
                .format()
                .toString()
            // The field is disabled when quantity is blocked or no options exist. The listener
            // below depends only on blockQuantity, and an empty option list is handled inside
            // showQuantitySelector.
            isEnabled = !data.blockQuantity && data.quantityRestriction.lineQuantity.isNotEmpty()
            if (!data.blockQuantity) {
                setOnClickListener { showQuantitySelector(data) }
            } else {
                // Removing the listener stops a reused row from opening the previous line's
                // selector.
                setOnClickListener(null)
            }
        }
    }

    private fun bindBuyBackNew(data: DisplayableVendorLine) {
        with(binding.clBuyBackView) {
            // Visibility is set before the early return, so a reused row is hidden when the
            // redesign flag is off.
            isVisible = data.isRedesignBuyBack

            if (!data.isRedesignBuyBack)
                return@with

            // Only the first product's buy-back data is bound. With an empty product list, the
            // view keeps its visibility but receives no data.
            val firstProduct = data.lineProductIncludingBundle.firstOrNull()
            firstProduct?.let {
                lineListener = vendorLineListener
                bind(it.buyback, it.id, it.vendorLineId)
            }
        }
    }

    private fun bindBuyBackFlip(data: DisplayableVendorLine) {
        // This step needs at least one product, because first() throws on an empty list.
        val product = data.lineProductIncludingBundle.first()
        // Without a flip model, the view is hidden and the rest of the setup is skipped.
        val uiModel = product.buyBackFlipUIModel ?: run {
            with(binding.viewBuyBackFlip) {
                visibility = View.GONE
            }
            return
        }

        with(binding.viewBuyBackFlip) {
            visibility = if (uiModel.shouldShowBuyback) View.VISIBLE else View.GONE
            setEvaluateListener(buyBackFlipListener)
            // When an evaluation exists, it is shown with its checked state and top-up. Otherwise,
            // the plain buyback data is bound, with the product id converted to Int for that call.
            if (uiModel.evaluation != null) {
                bindEvaluation(
                    uiModel.evaluation,
                    uiModel.isChecked,
                    product.id,
                    product.vendorLineId,
                    uiModel.topUp
                )
            } else {
                bind(uiModel.buybackV2, product.id.toInt(), product.vendorLineId)
            }
            // The background is always bound in its cart variant.
            bindBackground(isRedesignBuybackFlip = uiModel.isRedesignBuybackFlip, isFromCart = true)
        }
    }

    private fun bindNotifications(data: DisplayableVendorLine) {
        with(binding.llVendorLineNotifications) {
            removeAllViews()
            // Starting hidden means a line whose notifications are null or all disabled shows no
            // container.
            visibility = View.GONE
            data.notifications?.forEach { notificationData ->
                if (notificationData.isEnabled) {
                    // The container is hidden first and shown here only when an enabled
                    // notification is added.
                    visibility = View.VISIBLE
                    // Each enabled notification gets its own view, wired to the shared button
                    // callback.
                    addView(ViewProductNotification(context).apply {
                        bind(notificationData)
                        onButtonClickFn = onNotificationButtonClickFn
                    })
                }
            }
        }
    }

    private fun bindApplicableVouchers(applicableVouchers: List<LineApplicableVoucherUIModel>) {
        // Rebuilt on every full bind. The container is hidden only when the list is empty.
        binding.llApplicableVouchers.removeAllViews()
        binding.llApplicableVouchers.isGone = applicableVouchers.isEmpty()
        applicableVouchers.forEach {
            binding.llApplicableVouchers.addView(CartLineApplicableVoucherView(binding.llApplicableVouchers.context).apply {
                bind(it)
                onVoucherButtonClickFn = onCartLineVoucherButtonClickFn
            })
        }
    }

    /**
     * The label's visibility follows its text through setTextAndVisibility, and the info icon
     * appears only for a non-empty description.
     */
    private fun bindRecycleWarranty(recycleWarrantyLabel: CharSequence?, recycleWarrantyInfoDescription: String?) {
        binding.lineFooterView.tvPriceRecyclerWarranty.setTextAndVisibility(recycleWarrantyLabel)
        with(binding.lineFooterView.ivInfoRecycleWarranty) {
            isVisible = !recycleWarrantyInfoDescription.isNullOrEmpty()
            setOnClickListener {
                // The description is captured at bind time. If it is null, the callback receives
                // an empty string.
                onRecycleWarrantyInfoIconClickFn?.invoke(recycleWarrantyInfoDescription.orEmpty())
            }
        }
    }

    /**
     * A null title becomes an empty string before HTML parsing, so setTextAndVisibility can hide
     * the row.
     */
    private fun bindFooterBestInstallment(data: DisplayableVendorLine) {
        binding.lineFooterView.tvBestInstallment.setTextAndVisibility(
            data.bestInstallmentTitle.orEmpty().fromHtml()
        )
    }

    /**
     * Holds the callbacks and passes each one to every holder it creates, in the holder's
     * constructor order.
     */
    class Delegator(
        private val cartProductServiceListener: CartProductServiceListener? = null,
        private val lineListener: CartLineListener? = null,
        val onClickUpdateLineQuantityFn: ((Int, DisplayableVendorLine) -> Unit)? = null,
        private val onRecycleWarrantyInfoIconClickFn: ((String) -> Unit)? = null,
        private val buyBackFlipListener: OnEvaluateListener? = null,
        private val onNotificationButtonClickFn: ((String) -> Unit)? = null,
        private val onCartLineVoucherButtonClickFn: ((CartLineVoucherButtonClickData) -> Unit)? = null,
    ) : VHDelegator<DisplayableVendorLine>() {
        init {
            // Ties this delegator to the vendor-line view type id.
            viewType = CartViewTypes.VENDOR_LINE.id
        }

        override fun create(parent: ViewGroup): CartVendorLineVH {
            // Inflates the shared layout into the parent before building the holder.
            return CartVendorLineVH(
                parent.newView(layout),
                cartProductServiceListener,
                lineListener,
                onClickUpdateLineQuantityFn,
                onRecycleWarrantyInfoIconClickFn,
                buyBackFlipListener,
                onNotificationButtonClickFn,
                onCartLineVoucherButtonClickFn
            )
        }

        /**
         * Any DisplayableVendorLine is claimed by this delegator, whatever its content.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is DisplayableVendorLine
        }
    }
}
