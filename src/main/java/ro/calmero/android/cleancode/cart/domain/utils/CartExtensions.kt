/*
 * Extension helpers over the cart model that sort vendors by how their lines are delivered
 * (electronic, showroom or courier) and flatten vendor lines into product lists for delivery and
 * service screens. They also choose between a line's primary product and its bundle products, mark
 * which services a product has selected, read buyback flags and format the recycle warranty price.
 * The "all lines" vendor predicates treat an empty line list as true and a null one as false. The
 * "any line" predicates return false for both. The cart-level filters are built on the private
 * non-electronic vendor filter.
 */
package ro.calmero.android.cleancode.cart.domain.utils

import android.text.SpannableStringBuilder
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.RecycleWarranty
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel

/**
 * True when at least one vendor has a line without electronic delivery. A vendor with an empty
 * line list counts as all-electronic and is dropped, while a vendor with null lines is kept.
 */
fun CartData.hasMKTPVendorExcludingElectronic() =
    getNonElectronicDeliveryVendors(vendorCart).isNullOrEmpty().not()

fun CartData.getCourierOnlyDeliveryVendors() =
    getNonElectronicDeliveryVendors(vendorCart)

fun CartData.getElectronicDeliveryVendors() =
    vendorCart?.filter { vendor -> vendor.hasLinesWithElectronicDelivery() }

/**
 * Keeps a non-electronic vendor if at least one of its lines has showroom delivery, so vendors
 * that mix showroom and courier lines are included.
 */
fun CartData.getShowroomDeliveryVendors() =
    getNonElectronicDeliveryVendors(vendorCart)?.filter {
        it.hasLinesWithShowroomDelivery()
    }

/**
 * Only the first product of each line is compared: the first bundle product when there is one,
 * otherwise the primary product. Other bundle products and gifts are never matched. The first
 * match across all vendors wins, and a null cart gives null.
 */
fun CartData?.getLineSingleForProduct(productId: String): LineSingle? {
    return this?.vendorCart?.flatMap { vendorCart ->
        vendorCart.vendorLines?.map { vendorLine ->
            vendorLine.getPrimaryProductConsideringBundle()
        }.orEmpty()
    }?.find {
        productId == it?.itemId
    }
}

fun VendorCart.isEmag() = id != null && id == 1

/**
 * An empty line list gives true because all() holds vacuously for no elements. Null lines give
 * false through the elvis.
 */
fun VendorCart.hasAllLinesWithShowroomDelivery() =
    vendorLines?.let {
        if (it.isEmpty()) {
            true
        } else {
            it.all { line -> line.hasShowroomDelivery }
        }
    } ?: false

fun VendorCart.hasAllLinesWithElectronicDelivery() =
   vendorLines?.let {
       if (it.isEmpty()) {
           true
       } else {
           it.all { line -> line.hasElectronicDelivery }
       }
   } ?: false

fun VendorCart.hasAllLinesWithShowroomDeliveryOrElectronic() =
    vendorLines?.let {
        if (it.isEmpty()) {
            true
        } else {
            it.all { line -> line.hasShowroomDelivery || line.hasElectronicDelivery }
        }
    } ?: false

/**
 * Used only to build the showroom vendor list, and needs at least one showroom line to return
 * true.
 */
private fun VendorCart.hasLinesWithShowroomDelivery() =
    vendorLines?.let {
        if (it.isEmpty()) {
            false
        } else {
            it.any { line -> line.hasShowroomDelivery }
        }
    } ?: false

fun VendorCart.hasLinesWithElectronicDelivery() =
    vendorLines?.let {
        if (it.isEmpty()) {
            false
        } else {
            it.any { line -> line.hasElectronicDelivery }
        }
    } ?: false

/**
 * Drops vendors whose lines are all electronic, including vendors with an empty line list. Vendors
 * with null lines stay in the result.
 */
private fun getNonElectronicDeliveryVendors(vendorCart: List<VendorCart>?) =
    vendorCart?.filter {
        it.hasAllLinesWithElectronicDelivery().not()
    }

internal fun VendorLine.getLineSinglesWithBundlesInfo(): List<LineSingleBundleInfo> {
    val lineSingleBundleInfoList = mutableListOf<LineSingleBundleInfo>()
    if (hasBundle) {
        // With a multiplier only the first bundle product is emitted, so a three-product
        // multiplier bundle yields one entry carrying the bundle info.
        if (bundleInfo?.hasMultiplier == true) {
            bundleProductsList.firstOrNull()?.let { bundleProduct ->
                lineSingleBundleInfoList.add(
                    LineSingleBundleInfo(
                        bundleProduct,
                        bundleInfo
                    )
                )
            }
        } else {
            bundleProductsList.forEach {
                lineSingleBundleInfoList.add(LineSingleBundleInfo(it, bundleInfo))
            }
        }
    } else {
        // A line without a bundle yields its primary product with no bundle info, or an empty list
        // when the primary product is null.
        primaryProduct?.let {
            lineSingleBundleInfoList.add(LineSingleBundleInfo(it, null))
        }
    }
    return lineSingleBundleInfoList
}

/**
 * The products (bundles included) of the vendor's lines that go with the delivery type: the lines
 * with electronic delivery for ELECTRONIC, the other lines for every physical delivery type.
 */
internal fun VendorCart.getAllLinesSinglesWithBundles(
    deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType
): MutableList<LineSingleBundleInfo>? {
    val isElectronic = deliveryType == VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC
    // A null line list gives null rather than an empty list.
    return vendorLines
        ?.filter { line -> line.hasElectronicDelivery == isElectronic }
        ?.flatMap { line -> line.getLineSinglesWithBundlesInfo() }
        ?.toMutableList()
}

/**
 * Unlike getLineSinglesWithBundlesInfo, this ignores the multiplier and emits every bundle
 * product. For a non-bundle line it also adds the primary product's gifts right after the product
 * itself.
 */
internal fun VendorLine.getAllLineSinglesFromCart(): List<LineSingleBundleInfo> {
    val lineSingleBundleInfoList = mutableListOf<LineSingleBundleInfo>()
    if (hasBundle) {
        bundleProductsList.forEach {
            lineSingleBundleInfoList.add(LineSingleBundleInfo(it, bundleInfo))
        }
    } else {
        primaryProduct?.let {
            lineSingleBundleInfoList.add(LineSingleBundleInfo(it, null))
        }
        primaryProduct?.gifts?.forEach {
            lineSingleBundleInfoList.add(LineSingleBundleInfo(it, null))
        }
    }
    return lineSingleBundleInfoList
}

internal fun VendorCart.getAllServicesLines(): List<LineSingleBundleInfo> {
    val lineSingleBundleInfoList = mutableListOf<LineSingleBundleInfo>()
    vendorLines?.forEach { vendorLine ->
        val addServicesForVendorLine = {
            vendorLine.primaryProduct?.warranties?.forEach {
                lineSingleBundleInfoList.add(LineSingleBundleInfo(it))
            }
        }
        // A line whose primary product has a null or empty itemId falls back to collecting the
        // warranties of every bundle product.
        if (vendorLine.primaryProduct?.itemId.isNullOrEmpty().not()) {
            addServicesForVendorLine.invoke()
        } else {
            vendorLine.bundleProductsList?.forEach {
                it.warranties?.forEach { lineSingle ->
                    lineSingleBundleInfoList.add(LineSingleBundleInfo(lineSingle))
                }
            }
        }
    }
    return lineSingleBundleInfoList
}

/**
 * - If there is a bundle, returns the first bundle product.
 * - In any other case returns the primary product.
 **/
fun VendorLine.getPrimaryProductConsideringBundle(): LineSingle? {
    return bundleProductsList.firstOrNull() ?: primaryProduct
}

fun VendorLine.getPrimaryProductOrAllBundlesOrMultipliers(): List<LineSingle> =
    when {
        hasBundle -> {
            // When the bundle has a multiplier, only the first bundle product is returned; first()
            // cannot throw here because hasBundle guarantees the list is not empty.
            if (bundleInfo?.hasMultiplier.normalize()) {
                listOf(bundleProductsList.first())
            } else {
                bundleProductsList
            }
        }
        else -> primaryProduct?.let { listOf(it) } ?: emptyList()
    }

/**
 * Same as above, but it returns every bundle product whether or not a multiplier is set.
 */
fun VendorLine.getPrimaryProductOrAllBundles(): List<LineSingle> =
    when {
        hasBundle -> bundleProductsList
        else -> primaryProduct?.let { listOf(it) } ?: emptyList()
    }

val VendorLine.hasBundle: Boolean
    get() = bundleProductsList.isNotEmpty()

/**
 * For each service group, selects the item whose id as a string matches one of this product's
 * warranty itemIds. For example, warranty ids ["55"] with group item ids 12 and 55 selects 55.
 */
fun LineSingle.setSelectedServices() {
    this.warranties?.run {
        val existingItemIds = map { item -> item.itemId }
        services?.forEach { group ->
            group.items?.find {
                existingItemIds.any { itemId -> itemId == it.id.toString() }
            }.let {
                group.selectedItem = it
            }
        }
    }
}

/**
 * A null line or a null primary product allows favorites.
 */
fun VendorLine?.allowFavorites() = this?.primaryProduct?.allowFavorites ?: true

/* --------------------------------------*/
// buyback

fun CartData?.isBuybackChecked(): Boolean =
    this?.vendorCart?.any { it.vendorLines?.filterNotNull()?.any { it.primaryProduct?.isBuybackChecked.normalize() }.normalize() }.normalize()

/**
 * Needs both the buyback flag and a buyback of the buyback type; the flip variant below uses the
 * same flag with the flip type.
 */
val LineSingle.shouldShowBuyback: Boolean
    get() = hasBuybackV2.normalize() && buybackV2?.isBuyBackType().normalize()

val LineSingle.shouldShowBuyBackFlip: Boolean
    get() = hasBuybackV2.normalize() && buybackV2?.isFlipType().normalize()
/* --------------------------------------*/

fun getRecycleWarrantyFormatted(currency: Currency?, recycleWarranty: RecycleWarranty): CharSequence {
    val currencyDisplayName = currency.getCurrencyDisplayName()
    val str = SpannableStringBuilder()
    str.append(recycleWarranty.label)
    recycleWarranty.total?.let {
        val totalForEco = PriceUiBuilder.Builder(it.toDouble())
            .withCurrency(currencyDisplayName)
            .build()
        str.append(": ").append(totalForEco)
    }
    return str
}
