/*
 * Shows one selected service as a row with its name, price, a quantity and a close icon. The
 * constructor inflates the row layout. bind fills each part in turn and wires the close icon to
 * onDeleteClickFn. Views are looked up by id each time they are used, so none are held in fields.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.services.utils.buildServicePrice
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.utils.getServiceInitialPrice

class ServiceSelectedOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_accessories_service_selected_option, this)
    }

    /**
     * Set by the owner. While it is null, tapping the close icon does nothing. The click handler
     * reads it at tap time, so it can be set before or after bind.
     */
    var onDeleteClickFn: ((item: ServiceItem) -> Unit)? = null

    fun bind(item: ServiceItem) {
        bindTitle(title = item.name)
        bindPrice(item.price)
        // The quantity is the constant 1 and is not read from the item.
        bindQuantityService(1)
        handleListeners(item)
    }

    private fun bindTitle(title: String?) {
        findViewById<AppCompatTextView>(R.id.tvServiceSelectedTitle).text = title
    }

    private fun handleListeners(item: ServiceItem) {
        findViewById<AppCompatImageView>(R.id.ivServiceSelectedClose).setOnClickListener {
            onDeleteClickFn?.invoke(item)
        }
    }

    private fun bindPrice(price: Price?) {
        val serviceFinalPrice = price.buildServicePrice()

        // When buildServicePrice returns null, the price text keeps its earlier content, such as a
        // value from a previous bind.
        serviceFinalPrice?.let {
            findViewById<AppCompatTextView>(R.id.tvServicesSelectedPrice).text = serviceFinalPrice
        }

        // A null price passes null on to setTextAndVisibility.
        findViewById<TextView>(R.id.tvServicesInitialPrice).setTextAndVisibility(
            textContent = price?.let { it.getServiceInitialPrice() }
        )
    }

    private val tvServiceSelectedOptions: AppCompatTextView
        get() = findViewById(R.id.tvServiceSelectedOptions)

    private fun bindQuantityService(selectedQuantity: Int) {
        // Fills the buc placeholder in the format string with the count.
        tvServiceSelectedOptions.text = Phrase.from(resources, R.string.cart_quantity_format)
            .put("buc", selectedQuantity)
            .format()
    }
}
