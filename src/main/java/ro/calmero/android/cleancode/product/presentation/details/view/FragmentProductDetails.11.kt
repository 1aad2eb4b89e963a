package ro.calmero.android.cleancode.product.presentation.details.view

import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherProductDetailsUIModel
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherTrackingArea
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherBottomSheet
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherPopupArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.model.VoucherPopupModel
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

@AndroidEntryPoint
class FragmentProductDetails : BaseDwcFragment<FragmentProductDetailsBinding>(), ContractProductDetails.View, EasyPermissions.PermissionCallbacks {

    private lateinit var presenter: ContractProductDetails.Presenter

    private fun openVoucherViewProducts(voucherProductDetailsUIModel: VoucherProductDetailsUIModel) {
        val voucherBottomSheet = VoucherBottomSheet.newInstance(
            VoucherPopupArgs(
                model = VoucherPopupModel(
                    icon = R.drawable.ic_voucher_red_circle,
                    title = voucherProductDetailsUIModel.voucherTitle,
                    message = voucherProductDetailsUIModel.voucherInfo,
                    initialButtonText = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.SAVE_VOUCHER)?.label,
                    viewProductsText = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.VIEW_PRODUCTS)?.label,
                    appliedText = voucherProductDetailsUIModel.getButtonData(VoucherButtonState.APPLIED_IN_CART)?.label,
                    validUntil = voucherProductDetailsUIModel.voucherExpire,
                    isViewProductsState = voucherProductDetailsUIModel.voucherDataState == VoucherButtonState.VIEW_PRODUCTS
                ),
                referer = RefererTrackerLinks.PRODUCT_DETAILS.value,
                productUrl = "${voucherProductDetailsUIModel.productUrl?.desktopBase}${voucherProductDetailsUIModel.productUrl?.path}"
            )
        )
        voucherBottomSheet.setListener(
            object : VoucherBottomSheet.VoucherPopupListener {
                override fun onVoucherActionClick() {
                    // Adding the voucher goes through the presenter, tagged with VoucherDetails as
                    // its source area, carrying only the voucher code.
                    presenter.tryAddVoucher(
                        InAppNotificationItem(
                            voucherCode = voucherProductDetailsUIModel.voucherCode
                        ),
                        VoucherSourceArea.VoucherDetails
                    )
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun onVoucherViewClick(productReferer: String) {
                    // The deep link opens only while a context is available and only when the
                    // VIEW_PRODUCTS button has a deeplink; otherwise the click does nothing.
                    runWithContext { context ->
                        voucherProductDetailsUIModel.getButtonData(VoucherButtonState.VIEW_PRODUCTS)?.deeplink?.let { deepLink ->
                            DeepLinkHandler.open(
                                context = context,
                                deepLink = deepLink,
                                overrideTrackingReferer = productReferer,
                                additionalTrackingParams = AdditionalTrackingParams(
                                    source = VoucherTrackingArea.PRODUCT_PAGE_POPUP_VOUCHER.value,
                                    productId = voucherProductDetailsUIModel.productId
                                )
                            )
                        }
                    }
                }
            }
        )
        // Shown on the parent fragment manager under a fixed tag.
        voucherBottomSheet.show(parentFragmentManager, "voucherBottomSheet")
    }

    /**
     * Opens a recommended product, recording where it came from; overrideSource defaults to
     * RECOMMENDATIONS.
     */
    private fun onRecommendationsClick(
        recProduct: ProductRecommendationItem,
        overrideSource: RefererProd.SourceArea = RefererProd.SourceArea.RECOMMENDATIONS
    ) {
        val trackingData = presenter.trackingData
        // The referer describes the current product as origin, with the recommendation's provider,
        // recId and refCode attached.
        val refererProd = RefererProd.Builder()
            .product(presenter.productModel.product)
            .sourceArea(overrideSource)
            .provider(recProduct.provider)
            .recId(recProduct.recId)
            .refCode(recProduct.product.refCode)
            .build()

        // Ad identifiers are only tracked for sponsored recommendations
        val params = ProductTrackingQueryParams
            .Builder()
            .withProvider(recProduct.provider)
            .withRecId(recProduct.recId)
            .withRef(recProduct.product.refCode)
            .withAdId(recProduct.product.aid.takeIf { recProduct.isAd() })
            .withOfferId(recProduct.product.offer?.id?.toInt().takeIf { recProduct.isAd() })
            .withAdIdRight(recProduct.adIdRight.takeIf { recProduct.isAd() })
            .build()

        // Mutates the presenter's trackingData in place before handing it on, so this page's own
        // tracking object now holds the recommendation referer and source area; when trackingData
        // is null nothing is set here.
        trackingData?.apply {
            stringReferer = refererProd.link
            sourceArea = overrideSource
            recommendationsTracker = basicRecommendationTracker(recProduct)
            trackingQueryParams = params
        }

        // Passes the same refererProd.link and params just written into trackingData, so the
        // opened page and its tracking object agree; if trackingData is null only these explicit
        // arguments carry them.
        val productArgs = ProductArgs.create(
            product = recProduct.product,
            strReferer = refererProd.link,
            trackingData = trackingData,
            destinationColored = getSafeArgs().destinationType,
            trackingQueryParams = params
        )

        openProductDetails(productArgs)
    }

    /**
     * Always returns true for this screen.
     */
    override fun displayOptionsMenu(): Boolean {
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    companion object
}
