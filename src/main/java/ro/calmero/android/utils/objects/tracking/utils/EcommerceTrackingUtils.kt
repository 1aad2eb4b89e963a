package ro.calmero.android.utils.objects.tracking.utils

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.Promotion
import ro.calmero.android.holders.Banner
import ro.calmero.android.utils.objects.tracking.TrackableProduct

/**
 * The product as Google Analytics ecommerce reports it, at its list position when given; the
 * vendor, when given, is its variant.
 */
fun getEcommerceProduct(product: TrackableProduct, position: Int? = null, vendorName: String? = null): Product =
    Product()
        .setId(product.pnk)
        .setName(product.name)
        .setCategory(product.category)
        .setBrand(product.brand)
        .setPrice(product.price)
        .setQuantity(product.quantity)
        .also { ecommerceProduct ->
            position?.let { ecommerceProduct.setPosition(it) }
            vendorName?.let { ecommerceProduct.setVariant(it) }
        }

/**
 * The banner as Google Analytics reports a promotion, at the given slot.
 */
fun getEcommercePromotion(promotion: Banner, position: String): Promotion =
    Promotion()
        .setId(promotion.bannerGoto?.id.orEmpty())
        .setName(promotion.title)
        .setCreative(promotion.image)
        .setPosition(position)
