/*
 * Shows one selected service with its title, price, initial price, a delete icon and a quantity
 * label that opens a popup list of allowed quantities. The adapter and popup are created once in
 * init and shared across binds; bind() refills the adapter from buildQuantityArray and
 * re-registers the listeners. Deleting forwards the bound model to onDeleteServiceClickFn. Picking
 * a popup entry dismisses the popup and forwards the chosen quantity to onQuantityChangedFn.
 */
package ro.calmero.android.cleancode.cart.presentation.services.view.custom.options

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.utils.buildQuantityArray
import ro.calmero.android.utils.getServiceInitialPrice
import ro.calmero.android.utils.priceWithTransitionInfo

/**
 * Displays cart product Service Option Selected view
 */
class CartServiceSelectedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onDeleteServiceClickFn: ((ServicePresentationModel) -> Unit)? = null
    var onQuantityChangedFn: ((Int) -> Unit)? = null

    /**
     * Holds the quantity choices; the popup reads from this same instance, so refilling it changes
     * the popup list.
     */
    private var quantityAdapter: ArrayAdapter<Int>? = null
    private var listPopupWindow: ListPopupWindow? = null

    private val tvCartServiceSelectedOptions: AppCompatTextView
        get() = findViewById(R.id.tvCartServiceSelectedOptions)

    /**
     * The adapter must be built before the popup, since setupPopupWindow passes the current
     * adapter reference; in the reverse order, the popup would receive null.
     */
    init {
        inflate(context, R.layout.item_cart_service_option_selected, this)
        setupQuantityAdapter()
        setupPopupWindow()
    }

    fun bind(item: ServicePresentationModel) {
        bindTitle(item.name)
        bindPrice(item)
        bindQuantitySpinner(
            selectedQuantity = item.quantity,
            data = item.buildQuantityArray(),
        )
        handleListeners(item)
    }

    private fun setupQuantityAdapter() {
        if (quantityAdapter == null) {
            quantityAdapter = ArrayAdapter(
                context,
                R.layout.item_card_service_spinner,
            )
        }
    }

    private fun setupPopupWindow() {
        listPopupWindow = ListPopupWindow(context).also {
            it.setAdapter(quantityAdapter)
            // Positions the popup relative to the quantity label.
            it.anchorView = tvCartServiceSelectedOptions
        }
    }

    private fun bindTitle(title: String?) {
        findViewById<AppCompatTextView>(R.id.tvCartServiceSelectedTitle).text = title
    }

    private fun handleListeners(service: ServicePresentationModel) {
        findViewById<AppCompatImageView>(R.id.ivServiceSelectedClose).setOnClickListener {
            onDeleteServiceClickFn?.invoke(service)
        }
        // Tapping the quantity label only opens the popup; the chosen entry is handled by the
        // listener set in bindQuantitySpinner.
        tvCartServiceSelectedOptions.setOnClickListener {
            listPopupWindow?.show()
        }
    }

    private fun bindPrice(service: ServicePresentationModel) {
        val price = service.price
        val currency = service.pricingInfo?.currency
        val transitionPrice = service.pricingInfo?.currencyTransitionPrice?.price
        val transitionCurrency = service.pricingInfo?.currencyTransitionPrice?.currency
        // The default separator is used and no strike is applied; only price, currency and the
        // optional transition price and currency are shown.
        findViewById<AppCompatTextView>(R.id.tvCartServicesSelectedPrice).text = priceWithTransitionInfo(
            strikePrice = false, price = price, priceCurrency = currency,
            transitionPrice = transitionPrice, transitionPriceCurrency = transitionCurrency,
        )

        // The initial price comes from pricingInfo, so a null pricingInfo passes null here.
        findViewById<TextView>(R.id.tvCartServicesInitialPrice).run {
            setTextAndVisibility(
                service.pricingInfo?.getServiceInitialPrice(),
            )
        }
    }

    private fun bindQuantitySpinner(selectedQuantity: Int, data: List<Int>) {
        quantityAdapter?.run {
            // Drops the previous choices before adding the new list, then notifies the adapter's
            // observers.
            clear()
            addAll(data)
            notifyDataSetChanged()
        }

        // The selected quantity fills the buc placeholder of the format string, so a quantity of 2
        // shows that string with 2 inserted.
        tvCartServiceSelectedOptions.text = Phrase.from(resources, R.string.cart_quantity_format)
            .put("buc", selectedQuantity)
            .format()

        listPopupWindow?.run {
            // Set on each bind, replacing the earlier listener. For data [1, 2, 3], tapping
            // position 1 dismisses the popup and emits 2 through onQuantityChangedFn.
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                quantityAdapter?.getItem(position)?.let { onQuantityChangedFn?.invoke(it) }
            }
        }
    }
}
