/*
 * Draws one cart service row under a vendor line: the name, prices multiplied by quantity, a
 * quantity button that opens a dropdown, and a remove button. bindService must run each time the
 * row shows a service, because the click listeners capture that model and vendor line id. User
 * actions go to the CartServiceItemListener set through setServiceItemCallback. The listeners read
 * it at click time, so it can be set before or after binding. One popup adapter is reused across
 * openings, and popupWindow tracks the last dropdown shown.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.databinding.ItemAddServiceCartBinding
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.Utils

class CartServiceLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout becomes the child of this ConstraintLayout.
     */
    private val binding = ItemAddServiceCartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts empty and is refilled from the bound model's maxQuantity on every click of the
     * quantity button.
     */
    private val popupQuantityAdapter = ArrayAdapter<Int>(context, R.layout.item_popup_quantity, R.id.tv_popup_quantity, ArrayList())
    /**
     * Holds the last dropdown shown, so it can be dismissed before a new one opens.
     */
    private var popupWindow: ListPopupWindow? = null

    private val popupWidth = resources.getDimensionPixelSize(R.dimen.cart_numbers_dropdow_width)
    private val popupHeight = resources.getDimensionPixelSize(R.dimen.cart_numbers_dropdow_height)

    /**
     * While this is null, quantity picks and remove taps are dropped.
     */
    private var serviceItemCallback: CartServiceItemListener? = null

    fun bindService(vendorLineId: String, serviceModel: ServicePresentationModel) = with(binding) {
        bindName(serviceModel)
        bindPrices(serviceModel)
        bindQuantity(serviceModel, vendorLineId)
        bindRemoveButton(serviceModel, vendorLineId)
    }

    private fun bindName(serviceModel: ServicePresentationModel) {
        binding.tvServiceName.text = serviceModel.name
    }

    private fun bindPrices(serviceModel: ServicePresentationModel): Unit = with(binding) {
        // When pricingInfo is null, the price views are left as an earlier bind set them.
        serviceModel.pricingInfo?.let { prices ->
            val currencyName = PricesUtils.getNonNullCurrencyName(context, prices.currency)

            // The shown price is the unit price times the quantity; for example, a current price
            // of 25 with quantity 3 shows 75.
            tvServiceCurrentPrice.text = PricesUtils.buildSpannableStringPrice((prices.current * serviceModel.quantity), currencyName, false)
            tvServiceInitialPrice.apply {
                // The initial price is shown only when it is above the current one; otherwise it
                // is hidden, so a recycled row never keeps a stale value.
                if (prices.initial > prices.current) {
                    text = PricesUtils.buildSpannableStringPrice((prices.initial * serviceModel.quantity), currencyName, true)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun bindQuantity(serviceModel: ServicePresentationModel, vendorLine: String) = with(binding) {
        // The quantity is put into the "buc" placeholder of the format string.
        btnServiceQuantity.text = Phrase.from(btnServiceQuantity.resources, R.string.cart_quantity_format)
            .put("buc", serviceModel.quantity)
            .format()
        btnServiceQuantity.setOnClickListener {
            // Change notifications are turned off so that clear and addAll do not each notify; a
            // single notifyDataSetChanged follows.
            popupQuantityAdapter.setNotifyOnChange(false)
            popupQuantityAdapter.clear()
            popupQuantityAdapter.addAll(Utils.buildQuantitiesIntegerArray(serviceModel.maxQuantity))
            popupQuantityAdapter.notifyDataSetChanged()

            // Closes any earlier dropdown so that only one stays open.
            popupWindow?.dismiss()

            ListPopupWindow(btnServiceQuantity.context).apply {
                anchorView = binding.btnServiceQuantity
                setAdapter(popupQuantityAdapter)

                width = popupWidth
                // A list of up to three entries wraps its content; more entries use the fixed
                // height and scroll. For example, a count of 3 wraps, while 5 uses popupHeight.
                height = if (popupQuantityAdapter.count <= 3) ListPopupWindow.WRAP_CONTENT else popupHeight
                isModal = true
                // Moves the dropdown right by a third of the button width; a 90px button gives a
                // 30px offset.
                horizontalOffset = binding.btnServiceQuantity.width / 3

                setOnItemClickListener { _, _, position, _ ->
                    this.dismiss()
                    // The popup closes before the listener is called, and -1 is sent if the
                    // adapter returns no item at that position.
                    serviceItemCallback?.onServiceQuantitySelected(serviceModel.id, vendorLine, popupQuantityAdapter.getItem(position) ?: -1)
                }

                show()
                // Stored after show, so the next click can dismiss it.
                popupWindow = this
            }
        }
    }

    private fun bindRemoveButton(serviceModel: ServicePresentationModel, vendorLine: String) = with(binding) {
        // Reports the service id and vendor line captured at bind time.
        ibRemoveService.setOnClickListener { serviceItemCallback?.onServiceRemoved(serviceModel.id, vendorLine) }
    }

    fun setServiceItemCallback(callback: CartServiceItemListener) {
        serviceItemCallback = callback
    }
}
