/*
 * Binds a vendor's cart footer row. The factory inflates the row from the layout id that also
 * serves as the view type. Each bind reads the footer model and fills in three texts: the shipping
 * price, a total label that mentions the product count, and the total price. Both prices are
 * formatted through PricesUtils, using a currency name that PricesUtils turns into a non-null
 * value from the model's currency.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.footer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.phrase.Phrase
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * These lookups call findViewById on every access, so each bind searches the row's view tree
 * again.
 */
private val View.tv_item_cart_vendor_footer_shipping_price: TextView get() = findViewById(R.id.tv_item_cart_vendor_footer_shipping_price)
private val View.tv_item_cart_vendor_footer_total_label: TextView get() = findViewById(R.id.tv_item_cart_vendor_footer_total_label)
private val View.tv_item_cart_vendor_footer_total_price: TextView get() = findViewById(R.id.tv_item_cart_vendor_footer_total_price)

class CartVendorFooterViewHolder private constructor(
    itemView: View
) : ItemAdapter.ItemViewHolder<CartVendorFooterItemHolder>(itemView) {

    override fun onBindItemView(itemHolder: CartVendorFooterItemHolder, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)

        val vendorFooterItemHolder = itemHolder.item
        bindVendorFooter(vendorFooterItemHolder)
    }

    private fun bindVendorFooter(vendorFooter: DisplayableVendorCartFooter){
        val context = itemView.context
        val resources = context.resources

        val currency = PricesUtils.getNonNullCurrencyName(context, vendorFooter.currency)
        val deliveryTax = vendorFooter.deliveryTax
        val totalOrderPrice = vendorFooter.totalPrice
        val numberOfProducts = vendorFooter.numberOfProducts
        // Only a tax exactly equal to 0.0 shows the free-delivery string; any other value,
        // including a negative one, is formatted as a price.
        val isFreeDelivery = deliveryTax == 0.0
        containerView.tv_item_cart_vendor_footer_shipping_price.text =
            if(isFreeDelivery)
                context.getString(R.string.gratuit)
            else PricesUtils.buildSpannableStringPrice(deliveryTax, currency, false)

        // Falls back to the plain "total" label when there are no products or formatting yields nothing
        val totalMessage = numberOfProducts
            .takeIf { it > 0 }
            ?.let {
                // With 3 products, the plural form for quantity 3 is chosen, and the count is also
                // passed as that form's format argument.
                val productsNumberLabel =
                    resources.getQuantityString(R.plurals.vendor_total_number_of_products, it, it)

                // Phrase replaces the products_number_label placeholder in the vendor_total string
                // with the plural label.
                Phrase.from(resources, R.string.vendor_total)
                    .put("products_number_label", productsNumberLabel)
                    .format()
            }
            ?: resources.getString(R.string.total)

        containerView.tv_item_cart_vendor_footer_total_label.text = totalMessage
        containerView.tv_item_cart_vendor_footer_total_price.text = PricesUtils.buildSpannableStringPrice(totalOrderPrice, currency, false)
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartVendorFooterViewHolder {
            // viewType is used as the layout resource to inflate, which works because VIEW_TYPE is
            // the footer layout id; the inflated view is not attached to parent.
            return CartVendorFooterViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    companion object{
        const val VIEW_TYPE: Int = R.layout.item_cart_vendor_footer
    }
}
