/*
 * Builds the view model for one cart line from a LineSingle holder. The companion create does all
 * the defaulting and gating. It first calls setSelectedServices on the holder and then reads the
 * holder's fields. Null ids and names become empty strings, and null lists become empty lists. It
 * then decides which buyback views to keep, based on isMain, bundle membership and
 * ProductCartConfig flags. Warranties become ServicePresentationModel entries, and only
 * deliveryEstimate and displayAdultOnlyMask can be reassigned after construction.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.domain.utils.setSelectedServices
import ro.calmero.android.cleancode.cart.domain.utils.shouldShowBuyBackFlip
import ro.calmero.android.cleancode.cart.domain.utils.shouldShowBuyback
import ro.calmero.android.cleancode.cart_new.domain.model.BuyBackFlipUIModel
import ro.calmero.android.cleancode.cart_new.domain.model.BuybackDomainModel
import ro.calmero.android.cleancode.cart_new.utils.ProductCartConfig
import ro.calmero.android.cleancode.product.domain.model.listing.WalletBadge
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.holders.BundleInfo
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.ServiceItemsGroup

class LineSinglePresentationModel(
    val id: String,
    val productId: String,
    val pnk: String,
    val name: String,
    val image: String?,
    val quantity: Int,
    val gifts: List<LineSingle>,
    val extraServiceList: List<ServiceItemsGroup>,
    val category: String?,
    val superCategory: Category?,
    val bundleInfo: BundleInfo? = null,
    val allowAddToFavorites: Boolean = false,
    val isMain: Boolean,
    val errorMessage: String? = null,
    val buyback: BuybackDomainModel? = null,
    val vendorName: String? = null,
    val isAccessoriesAvailable: Boolean = false,
    val selectedServices: List<ServicePresentationModel>,
    val vendorLineId: String,
    val productCartConfig: ProductCartConfig? = null,
    val walletBadge: WalletBadge? = null,
    val hasUserConsent: Boolean = false,
    val isAdultOnly: Boolean = false,
    val buyBackFlipUIModel: BuyBackFlipUIModel? = null,
    var deliveryEstimate: CharSequence? = null
) {

    /**
     * Evaluated once at construction, so a later change to the adult or consent state does not
     * update it by itself. For example, isAdultOnly true with hasUserConsent false gives true,
     * while consent given gives false.
     */
    var displayAdultOnlyMask: Boolean = isAdultOnly && !hasUserConsent

    companion object {
        @JvmStatic
        fun create(
            lineSingle: LineSingle,
            bundleInfo: BundleInfo? = null,
            isMain: Boolean = false,
            errorMessage: String? = null,
            vendorName: String? = null,
            vendorLineId: String? = null,
            productCartConfig: ProductCartConfig? = null,
            walletBadge: WalletBadge? = null,
            buyBackEvaluation: BuyBackEvaluation? = null,
            hasUserConsent: Boolean = false,
            isAdultOnly: Boolean = false,
            hasBundle: Boolean = false,
            isCartAccessoriesEnabled: Boolean,
            deliveryEstimate: CharSequence? = null
        ): LineSinglePresentationModel {
            // Runs before any field is read, so every value below reflects whatever this call
            // changes on lineSingle.
            lineSingle.setSelectedServices()

            val generatedId = lineSingle.itemId ?: ""
            val productId = lineSingle.productId ?: ""
            val pnk = lineSingle.partNumberKey ?: ""
            val name = lineSingle.name ?: ""
            val image = lineSingle.image
            val quantity = lineSingle.quantity
            val gifts = lineSingle.gifts ?: emptyList()
            val extraServiceList = lineSingle.services ?: emptyList<ServiceItemsGroup>()
            val category = lineSingle.category
            val superCategory = lineSingle.scmSuperCategory
            val allowAddToFavorites = lineSingle.allowFavorites
            // The visibility argument holds only for the main line whose shouldShowBuyback is
            // true, so secondary lines always get it as false.
            val buybackModel = BuybackDomainModel.create(
                lineSingle.buybackV2, lineSingle.isBuybackChecked,
                (isMain && lineSingle.shouldShowBuyback)
            )
            // A bundled line drops the buyback model, even though it was just built.
            val buyBack = if (hasBundle) null else buybackModel
            // All three must hold; a non-main line never offers accessories, whatever the feature
            // flag says.
            val isAccessoriesAvailable =
                isCartAccessoriesEnabled
                        && lineSingle.hasAccessories
                        && isMain
            // Warranties attached to the line are exposed as the selected services
            val selectedServices = lineSingle.warranties?.map {
                // Each warranty takes the parent line's id as primaryProductId and the parent's
                // quantity as its maxQuantity. For a line of quantity 2, every warranty's
                // maxQuantity is 2.
                ServicePresentationModel.create(lineSingle.itemId.toString(), lineSingle.quantity, it)
            } ?: emptyList()
            val vendorLineIdValue = vendorLineId ?: ""

            // The flip model gets the same main-line gating as the classic buyback, plus the
            // redesign flag, which is read through normalize even when productCartConfig is null.
            val buyBackFlipUIModel = BuyBackFlipUIModel.create(
                lineSingle.buybackV2,
                buyBackEvaluation,
                lineSingle.isBuybackChecked,
                isMain && lineSingle.shouldShowBuyBackFlip,
                productCartConfig?.isBuyBackFlipRedesignEnabled.normalize()
            )
            // The flip model is kept only when the line is not bundled, the flip flag is on and
            // buybackV2 exists. For example, hasBundle false with the flag on but buybackV2 null
            // yields null.
            val buyBackFlipToDisplay =
                if (!hasBundle && productCartConfig?.isBuyBackFlipEnabled.normalize() && lineSingle.buybackV2 != null)
                    buyBackFlipUIModel else null

            // Arguments are positional, so their order must match the constructor's parameter list
            // exactly.
            return LineSinglePresentationModel(
                generatedId,
                productId,
                pnk,
                name,
                image,
                quantity,
                gifts,
                extraServiceList,
                category,
                superCategory,
                bundleInfo,
                allowAddToFavorites,
                isMain,
                errorMessage,
                buyBack,
                vendorName,
                isAccessoriesAvailable,
                selectedServices,
                vendorLineIdValue,
                productCartConfig,
                walletBadge,
                hasUserConsent,
                isAdultOnly,
                buyBackFlipToDisplay,
                deliveryEstimate
            )
        }
    }
}
