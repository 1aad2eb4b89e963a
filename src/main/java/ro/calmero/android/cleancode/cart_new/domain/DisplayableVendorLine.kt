/*
 * Builds the display model for one cart vendor line from a VendorLine. It copies the line's
 * identity, quantity, total and pricing, and derives product rows, badge, notices, warranty text
 * and voucher models from it. The create factory takes feature flags and optional context (error
 * notices, cart config, buyback evaluation, delivery estimates) and passes them into the
 * per-product presentation models. Two extension functions then read the first product row back
 * out, either for its id or to build a minimal Product.
 */
package ro.calmero.android.cleancode.cart_new.domain

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode.cart.domain.utils.hasBundle
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductConsideringBundle
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductOrAllBundlesOrMultipliers
import ro.calmero.android.cleancode.cart.domain.utils.getRecycleWarrantyFormatted
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel
import ro.calmero.android.cleancode.cart.presentation.util.vendorNameLabel
import ro.calmero.android.cleancode.cart_new.domain.model.BuybackDomainModel
import ro.calmero.android.cleancode.cart_new.domain.model.LineApplicableVoucherUIModel
import ro.calmero.android.cleancode.cart_new.domain.model.LineVouchersUIModel
import ro.calmero.android.cleancode.cart_new.domain.model.QuantityRestrictionsDomainModel
import ro.calmero.android.cleancode.cart_new.utils.ProductCartConfig
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.WalletBadge
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.cleancode.product.presentation.details._notification.domain.ProductNotificationUIModel
import ro.calmero.android.holders.BundleInfo
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.VendorLine

data class DisplayableVendorLine(
    val vendorLineId: String,
    val lineQuantity: Int,
    val lineTotal: Double,
    val bundleInfo: BundleInfo? = null,
    val lineStructure: String? = null,
    val lineProductIncludingBundle: List<LineSinglePresentationModel>,
    val pricingInfo: Price? = null,
    val blockQuantity: Boolean = false,
    val buyback: BuybackDomainModel? = null,
    val vendorName: String? = null,
    val vendorId: String? = null,
    val quantityRestriction: QuantityRestrictionsDomainModel,
    val commercialBadge: ProductBadge? = null,
    val isRedesignBuyBack: Boolean = false,
    val recycleWarrantyLabel: CharSequence?,
    val recycleWarrantyInfoDescription: String?,
    val bestInstallmentTitle: String?,
    val notifications: List<ProductNotificationUIModel>?,
    val cartVendorId: String? = null,
    val lineApplicableVouchers: List<LineApplicableVoucherUIModel> = emptyList(),
    val lineVouchersUIModel: List<LineVouchersUIModel>? = null,
) : CartDisplayableItem {
    companion object {
        fun create(
            vendorLine: VendorLine,
            errorNotifications: List<ApiNotification>? = null,
            productCartConfig: ProductCartConfig? = null,
            buyBackEvaluation: BuyBackEvaluation? = null,
            hasUserAdultConsent: Boolean = false,
            isCartAccessoriesEnabled: Boolean,
            isGeniusDealsNotificationCartEnabled: Boolean,
            cartDeliveryEstimate: Map<String?, CharSequence>? = null,
            cartVendorId: String?,
            isLineVouchersEnabled: Boolean,
        ): DisplayableVendorLine {
            val vendorLineId = vendorLine.id
            val lineQuantity = vendorLine.quantity
            val lineTotal = vendorLine.total
            val bundleInfo = vendorLine.bundleInfo
            val pricingInfo = vendorLine.pricingInfo
            // The quantity is blocked only when the bundle-aware primary product exists and its
            // flag is true; a missing product leaves the quantity editable.
            val blockQuantity = vendorLine.getPrimaryProductConsideringBundle()?.blockQuantity == true
            // There is one presentation model per product returned for the line, in that order,
            // and only index 0 is marked main, so the helpers below treat the first row as the
            // primary product. Every row gets the same error message: the first notification whose
            // key contains the line id, ignoring case. The delivery estimate is looked up per
            // product by its item id, so a row without an entry gets null.
            val lineProductIncludingBundle = vendorLine.getPrimaryProductOrAllBundlesOrMultipliers().mapIndexed { index, product ->
                LineSinglePresentationModel.create(
                    lineSingle = product,
                    bundleInfo = vendorLine.bundleInfo,
                    isMain = index == 0,
                    errorMessage = errorNotifications?.find { it.key?.contains(vendorLine.id, true).normalize() }?.message,
                    vendorName = vendorLine.vendorNameLabel,
                    vendorLineId = vendorLine.id,
                    productCartConfig = productCartConfig,
                    walletBadge = WalletBadge.create(vendorLine.walletInformation?.badge),
                    buyBackEvaluation = buyBackEvaluation,
                    hasUserConsent = hasUserAdultConsent,
                    isAdultOnly
 = vendorLine.isAdultOnly,
                    hasBundle = vendorLine.hasBundle,
                    isCartAccessoriesEnabled = isCartAccessoriesEnabled,
                    deliveryEstimate = cartDeliveryEstimate?.get(product.itemId)
                )
            }
            val vendorName = vendorLine.vendorNameLabel
            val vendorId = vendorLine.vendor?.id.toString()
            val quantityRestriction = QuantityRestrictionsDomainModel.create(vendorLine.quantityRestriction)
            // Takes the first badge typed "commercial" and keeps it only when the cart config
            // enables badges in the cart; a null config, a disabled flag or no commercial badge
            // all give null.
            val badge = vendorLine.unifiedBadges?.find { it.type == "commercial" }?.run {
                this.takeIf {
                    productCartConfig?.isBadgesInCartEnabled == true
                }?.let { ProductBadge.fromUnifiedBadge(it) }
            }

            val isRedesignBuyBackEnabled = productCartConfig?.isRedesignBuyBackEnabled == true
            // The warranty text is formatted with the line's price currency, which may be null;
            // without a recycle warranty, both the label and the description stay null.
            val recycleWarrantyLabel = vendorLine.recycleWarranty?.let {
                getRecycleWarrantyFormatted(vendorLine.pricingInfo?.currency, it)
            }
            val recycleWarrantyInfoDescription = vendorLine.recycleWarranty?.description
            val bestInstallmentTitle = vendorLine.walletInformation?.bestInstallment?.layout?.title
            val notifications =
                vendorLine.notifications?.map { notification -> ProductNotificationUIModel.create(notification, isGeniusDealsNotificationCartEnabled) }
            // Each applicable voucher is tied to the bundle-aware primary product id; a null
            // voucher list becomes an empty list, matching the field's default.
            val lineApplicableVouchers = vendorLine.lineApplicableVouchers?.map { applicableVoucher ->
                LineApplicableVoucherUIModel.create(
                    applicableVoucher,
                    vendorLine.getPrimaryProductConsideringBundle()?.productId
                )
            }.orEmpty()

            // The enable flag is passed through rather than checked here, so
            // LineVouchersUIModel.create receives it along with the raw line vouchers.
            val lineVouchers = LineVouchersUIModel.create(
                isLineVoucherEnabled = isLineVouchersEnabled,
                lineVoucher = vendorLine.lineVouchers
            )

            // On this path, lineStructure and buyback are always null even though a buyback
            // evaluation is passed in; that evaluation reaches only the per-product rows.
            return DisplayableVendorLine(
                vendorLineId = vendorLineId,
                lineQuantity = lineQuantity,
                lineTotal = lineTotal,
                bundleInfo = bundleInfo,
                lineStructure = null,
                lineProductIncludingBundle = lineProductIncludingBundle,
                pricingInfo = pricingInfo,
                blockQuantity = blockQuantity,
                buyback = null,
                vendorName = vendorName,
                vendorId = vendorId,
                quantityRestriction = quantityRestriction,
                commercialBadge = badge,
                isRedesignBuyBack = isRedesignBuyBackEnabled,
                recycleWarrantyLabel = recycleWarrantyLabel,
                recycleWarrantyInfoDescription = recycleWarrantyInfoDescription,
                bestInstallmentTitle = bestInstallmentTitle,
                notifications = notifications,
                cartVendorId = cartVendorId,
                lineApplicableVouchers = lineApplicableVouchers,
                lineVouchersUIModel = lineVouchers,
            )
        }
    }
}

/**
 * Reads the product id of the first row, which create marks as main; a line with no rows gives an
 * empty string.
 */
fun DisplayableVendorLine.getPrimaryProductId(): String {
    return lineProductIncludingBundle.getOrNull(0)?.productId ?: ""
}

/**
 * Produces a new Product carrying only the first row's part number key and id. An id that is not
 * an integer, such as "A12", becomes -1, while "123" becomes 123. With no rows, the Product keeps
 * its defaults.
 */
fun DisplayableVendorLine.toProduct(): Product {
    return Product().apply {
        val firstLinePM = this@toProduct.lineProductIncludingBundle.getOrNull(0)
        firstLinePM?.let {
            partNumberKey = it.pnk
            id = it.productId.toIntOrNull() ?: -1
        }
    }
}
