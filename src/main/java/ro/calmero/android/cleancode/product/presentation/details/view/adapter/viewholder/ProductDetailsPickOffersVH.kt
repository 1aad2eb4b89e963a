/*
 * Renders the "pick offers" block of product details, with rows for new, resealed and other
 * offers, search in category and vendor products. bind calls each binder in a fixed order and ends
 * with handleListeners. That step wires every row to onOfferClickFn with the item and a
 * PickOffersState naming the row. The price rows appear only when they have a price, and the
 * other-offers row also needs its enabled flag. Prices are built with PricesUtils and prefixed by
 * the starting_with string. Each row's visibility is set on every bind, in both directions, so a
 * recycled holder does not keep rows from an earlier item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.databinding.ItemProductDetailsPickOffersBinding
import ro.calmero.android.holders.Price
import ro.calmero.android.utils.PricesUtils

class ProductDetailsPickOffersVH(
    view: View,
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The layout to inflate for the view passed in. The binding below expects exactly this layout.
     */
    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_pick_offers
    }

    private val binding = ItemProductDetailsPickOffersBinding.bind(itemView)

    fun bind(item: ProductDetailsItemPickOffers) {
        bindNewOfferPrice(item.newOfferPrice)

        bindResealedOfferPrice(item.resealedOffer?.price, item.resealedOffersCount)

        bindOtherOffers(
            otherOfferPrice = item.otherOfferPrice,
            otherOffersCount = item.otherOffersCount,
            isBuybackAvailable = item.isBuybackAvailable,
            isOtherOfferEnabled = item.isOtherOfferButtonVisible
        )

        bindSearchInCategory(item.productCategoryName)

        bindVendorName(item.vendorName)

        handleListeners(item)
    }

    private fun bindNewOfferPrice(price: Price?) {
        // Visibility is decided before the price branch, so a null price hides the row and its old
        // text is never seen.
        binding.llChooseNewProduct.visibility = if (price != null) View.VISIBLE else View.GONE

        price?.let {
            val startingWith = binding.llChooseNewProduct.resources.getString(R.string.starting_with)
            binding.tvChooseNewProductPrice.text = PricesUtils.buildSpannableStringPrice(
                price.current,
                price.currency?.name?.display,
                false,
                startingWith,
                null,
                true,
                false
            )
        }
    }

    private fun bindResealedOfferPrice(price: Price?, resealedOffersCount: Int) {
        binding.llChooseResealedProduct.visibility = if (price != null) View.VISIBLE else View.GONE

        price?.let {
            val startingWith = binding.llChooseResealedProduct.resources.getString(R.string.starting_with)
            binding.tvChooseResealedProductPrice.text = PricesUtils.buildSpannableStringPrice(
                price.current,
                price.currency?.name?.display,
                false,
                startingWith,
                null,
                true,
                false
            )
        }

        // The label is updated even when the price is null and the row is hidden.
        binding.tvResealedProductLabel
            .updateOffers(R.string.label_choose_resealed_product, resealedOffersCount)
    }

    private fun bindOtherOffers(
        otherOfferPrice: Price?,
        otherOffersCount: Int,
        isBuybackAvailable: Boolean? = null,
        isOtherOfferEnabled: Boolean = false,
    ) {
        // Both conditions are needed. For example, a price of 100 with isOtherOfferEnabled false
        // still hides the row.
        val shouldDisplayOtherOffer = otherOfferPrice != null && isOtherOfferEnabled
        binding.llChooseOtherProducts.visibility = if (shouldDisplayOtherOffer) View.VISIBLE else View.GONE

        // Repeating the null check lets the compiler treat otherOfferPrice as non-null in the
        // block.
        if (shouldDisplayOtherOffer && otherOfferPrice != null) {
            val startingWith = itemView.resources.getString(R.string.starting_with)
            binding.tvChooseOtherProductsPrice.text = PricesUtils.buildSpannableStringPrice(
                otherOfferPrice.current,
                otherOfferPrice.currency?.name?.display,
                false,
                startingWith,
                null,
                true,
                false
            )
            binding.tvOtherProductsOffers.updateOffers(R.string.other_vendors, otherOffersCount)

            // This visibility is touched only while the other-offers row is displayed.
            binding.tvBuybackAvailable.visibility =
                if (isBuybackAvailable.normalize()) View.VISIBLE else View.GONE
        }
    }

    private fun bindSearchInCategory(category: String?) {
        binding.tvSearchInCategory.apply {
            // Phrase fills the category_name key in the string resource. Phrase rejects keys the
            // pattern lacks, so the resource must contain that key.
            visibility = if (!category.isNullOrEmpty()) {
                text = Phrase.from(context, R.string.search_in_parent_category)
                    .put("category_name", category)
                    .format()
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The container mirrors the text view, so an empty or null category hides the whole row.
        binding.llSearchInCategory.visibility = binding.tvSearchInCategory.visibility
    }

    private fun bindVendorName(vendor: String?) {
        binding.tvOtherProductsSoldByVendor.apply {
            // Works like the category row: a null or empty vendor hides the text, and otherwise
            // the vendor key is filled in.
            visibility = if (!vendor.isNullOrEmpty()) {
                text = Phrase.from(context, R.string.other_vendor_products)
                    .put("vendor", vendor)
                    .format()
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun handleListeners(item: ProductDetailsItemPickOffers) {
        // The listeners are set on each bind and capture the current item, so clicks on a recycled
        // holder report the item it now shows.
        binding.llChooseNewProduct.setOnClickListener {
            onOfferClickFn.invoke(item, PickOffersState.NEW_PRODUCT)
        }

        binding.llChooseResealedProduct.setOnClickListener {
            onOfferClickFn.invoke(item, PickOffersState.RESEALED)
        }

        binding.llChooseOtherProducts.setOnClickListener {
            onOfferClickFn.invoke(item, PickOffersState.OTHER_OFFER)
        }

        binding.tvSearchInCategory.setOnClickListener {
            onOfferClickFn.invoke(item, PickOffersState.SEARCH_CATEGORY)
        }

        binding.tvOtherProductsSoldByVendor.setOnClickListener {
            onOfferClickFn.invoke(item, PickOffersState.VENDOR_NAME)
        }
    }

    private fun AppCompatTextView.updateOffers(@StringRes labelRes: Int, offerCount: Int) {
        // For example, a count of 3 gives "label (3)", while 0 or a negative count gives the label
        // alone.
        val offerLabel = if (offerCount > 0) {
            context.getString(labelRes) + " (" + offerCount + ")"
        } else {
            context.getString(labelRes)
        }

        text = offerLabel
    }
}
