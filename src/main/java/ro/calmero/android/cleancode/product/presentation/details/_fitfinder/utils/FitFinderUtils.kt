package ro.calmero.android.cleancode.product.presentation.details._fitfinder.utils

import com.fitanalytics.webwidget.ManufacturedSize
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.holders.Offer

/**
 * The sizes of the product family as the widget takes them: each characteristic product's label,
 * in stock when the product is available. Products without a label are left out.
 */
fun ProductDetailsFitFinder?.manufacturedSizes(): List<ManufacturedSize> =
    this?.products?.mapNotNull { product ->
        product.label?.let { ManufacturedSize(it, product.isAvailable) }
    } ?: emptyList()

/**
 * The offer of the family product whose label is the chosen size; null when no product matches.
 */
fun ProductDetailsFitFinder?.findOffer(size: String?): Offer? =
    this?.products?.find { it.label == size }?.let { Offer(id = it.offerId, price = it.price) }
