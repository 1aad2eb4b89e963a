/*
 * Builds the price card row of the product details list. The delegate holds six click handlers for
 * vendor, price info, installments, offer pick, resealed offers and voucher. It passes all six, in
 * constructor order, to each new holder, so taps on the card go back to the caller, while binding
 * hands over only the price card item. Two handlers are nullable and default to null, so callers
 * may leave them out.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemPriceCard
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsPriceCardVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Vendor

/**
 * Two nullable parameters have defaults and sit between required ones, so a caller that skips them
 * must name the arguments that follow.
 */
class ProductDetailsPriceCardAdapterDelegate(
    private val onVendorClickFn: (vendor: Vendor) -> Unit,
    private val onPriceInfoIconClickFn: ((priceInfo: String) -> Unit)? = null,
    private val onInstallmentsClickFn: () -> Unit,
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit,
    private val onResealedOffersUnderPriceClickFn: ((product: Product) -> Unit)? = null,
    private val onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener
) : AbsListItemAdapterDelegate<ProductDetailsItemPriceCard, DisplayableProductDetailsItem, ProductDetailsPriceCardVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemPriceCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsPriceCardVH =
        ProductDetailsPriceCardVH(
            LayoutInflater.from(parent.context).inflate(ProductDetailsPriceCardVH.layout, parent, false),
            onVendorClickFn,
            onPriceInfoIconClickFn,
            onInstallmentsClickFn,
            onOfferClickFn,
            onResealedOffersUnderPriceClickFn,
            onVoucherClickListener
        )

    /**
     * Payloads are not used, so each bind passes the full item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemPriceCard,
        viewHolder: ProductDetailsPriceCardVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }
}
