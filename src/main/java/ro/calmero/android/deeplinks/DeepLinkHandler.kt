package ro.calmero.android.deeplinks

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.core.net.toUri

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ro.calmero.android.activities.LoadingActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.UriRouter
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

object DeepLinkHandler {
    private const val TAG = "DeepLinkHandler"

    /**
     * Opens the screen matching the given deep link or url.
     * @param context => origin context
     * @param uriString => full url
     * @param addOnlyHomeActivityBackStack => stored in the deep link bundle as the activities stack flag
     * @return whether the link was handled
     */
    fun open(
        context: Context,
        uriString: String,
        addOnlyHomeActivityBackStack: Boolean = true,
        listSource: String? = null,
        trackingData: BannerTrackingData? = null,
        referer: String? = null,
        refParameter: String? = null,
        fromWebview: Boolean = false,
        additionalTrackingParams: AdditionalTrackingParams? = null
    ): Boolean {
        LogUtils.LOGI(
            TAG,
            "open() called with: ctx = [$context], url = [" + uriString + "], referer = [" + (referer
                ?: "") + "], withActivitiesStack = [" + addOnlyHomeActivityBackStack + "]"
        )
        if (uriString.isBlank()) {
            return false
        }
        val uri = uriString.toUri()
        if (uri.isOpaque) {
            val e = IllegalArgumentException(
                "Invalid url = [" + uri + "]. Could not be parsed into an hierarchical URI. \n" + "ctx = [" + Utils.getContextName(
                    context
                ) + "]"
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        val clickId = uri.getQueryParameter("emag_click_id")
        clickId?.let { KoinJavaExposure.setEmagClickIdTask.execute(it) }
        val navId = uri.getQueryParameter("nav_id")
        val uriRefParameter = uri.getQueryParameter("ref")
        val bundle = getDeepLinkBundle(uri)
        if (bundle != null) {
            bundle.putBoolean(
                "openWithActivitiesStack", addOnlyHomeActivityBackStack
            )
            bundle.putSerializable("url", trackingData)

            if (referer.isNullOrEmpty()) {
                bundle.putString("referer", uriString)
            } else {
                bundle.putString("referer", referer.unaccent())
            }

            if (refParameter != null) {
                bundle.putString("ref", refParameter)
            } else if (uriRefParameter != null) {
                bundle.putString("ref", uriRefParameter)
            }

            listSource?.let {
                bundle.putString("list_source", it)
            }

            navId?.let {
                bundle.putString("nav_id", it)
            }

            additionalTrackingParams?.let {
                bundle.putSerializable("additional_tracking_params", additionalTrackingParams)
            }
        }

        val isHandledByDeeplinkChecks =
            (!isValidDeepLink(uri) && !isValidUrl(uri) || (bundle == null) && !(isUpgradeDeepLink(
                uri
            ) || isHomePageDeepLink(uri) || isOneLink(uri)))
        var isOpenedClass = true

        if (!isHandledByDeeplinkChecks) {
            if (bundle != null)
                isOpenedClass = open(context, uri, bundle, fromWebview)
            else
                open(context, uri)
        }

        return !isHandledByDeeplinkChecks && isOpenedClass
    }

    private fun isAcceptedUrl(
        url: String?, ctx: Context?,
    ): Boolean {
        if (ctx is LoadingActivity) {
            url?.let {
                val remoteConfig = RemoteConfigInjection.provideRemoteConfigAdapter()
                val acceptedUrls = remoteConfig.getString("accepted_deeplinks_url_domains")
                    .mapToStringArray()
                var host = url.toUri().host
                if (host?.startsWith("www.").normalize()) {
                    host = host?.substring(4)
                }
                return if (host.isNullOrEmpty() || acceptedUrls.isEmpty()) {
                    true
                } else {
                    acceptedUrls.contains(host)
                }
            }
        }
        return true
    }

    /**
     * Determine the proper activity to be started by deep link's path.
     * @param ctx Origin context
     * @return whether it opens or not the specific class
     */
    private fun open(ctx: Context?, uri: Uri, params: Bundle, isFromWebviewUrl: Boolean = false): Boolean {
        val urlFromBundle = params.getString("webviewUrl")
        val uriRouter = UriRouter(
            Injection.provideUseCaseHandler(),
            Injection.provideGetUserTask(),
            NetworkBaseInjection.provideApiService(),
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            uri.toString()
        )
        val isAcceptedUrl = isAcceptedUrl(urlFromBundle, ctx)

        when {
            isSupermarketDeepLink(uri) -> uriRouter.openSupermarketUrl(
                ctx,
                params
            )
            isProductDetailsDeepLink(uri) -> uriRouter.openProduct(ctx, params)
            isProductFamilyDeepLink(uri) -> uriRouter.openProductFamily(ctx, params)
            isMenuDeepLink(uri) -> uriRouter.openMenu(ctx, params)
            isLandingDeepLink(uri) -> uriRouter.openLanding(ctx, params)
            isPromotionDeepLink(uri) -> uriRouter.openPromotion(ctx, params)
            isBuyAgainDeepLink(uri) -> uriRouter.openBuyAgain(ctx, params)
            isCartDeepLink(uri) -> uriRouter.openCart(ctx, params)
            isOrderDetailsDeepLink(uri) -> uriRouter.openOrderDetails(ctx, params)
            isOrdersListDeepLink(uri) -> uriRouter.openOrdersList(ctx, params)
            isMyAccountDeepLink(uri) -> uriRouter.openMyAccount(ctx, params)
            isChangePasswordDeepLink(uri) -> uriRouter.openChangePassword(ctx, params)
            isResetPasswordDeepLink(uri) -> uriRouter.openForgetPassword(ctx, params)
            isAddressesListDeepLink(uri) -> uriRouter.openAddressesList(ctx, params)
            isCompaniesListDeepLink(uri) -> uriRouter.openCompaniesList(ctx, params)
            isLoginDeepLink(uri) -> uriRouter.openLogin(ctx, params)
            isRegisterDeepLink(uri) -> uriRouter.openRegister(ctx, params)
            isPublicFavoriteDeepLink(uri) -> uriRouter.openPublicFavoriteList(ctx, params)
            isFavoriteDeepLink(uri) -> uriRouter.openFavorites(ctx, params)
            isLabelCampaignDeeplink(uri) -> uriRouter.openLabelCampaign(ctx, params)
            isListingDeepLink(uri) -> uriRouter.openListing(ctx, params)
            isBFDeepLink(uri) -> uriRouter.openBf(ctx, params)
            isVoucherListDeepLink(uri) -> uriRouter.openVouchersList(
                ctx,
                params
            )
            isAddVoucherDeepLink(uri) -> uriRouter.addAndOpenVoucherDetails(
                ctx,
                params,
                uri.toString()
            )
            isVoucherDetailsDeepLink(uri) -> uriRouter.openVoucherDetails(
                ctx,
                params,
                shouldFinishOnOpen = false
            )
            isWarrantiesDeepLink(uri) -> uriRouter.openWarrantiesList(
                ctx,
                params
            )
            isAddReviewDeepLink(uri) -> uriRouter.openAddReview(ctx, params)
            isWebUrlDeepLink(uri) && isAcceptedUrl -> uriRouter.openWebviewUrl(ctx, params)
            isCardListDeepLink(uri) -> uriRouter.openCardsList(ctx, params)
            isProductResealedListDeepLink(uri) -> uriRouter.openProductResealed(
                ctx,
                params
            )
            isBlackoutDeepLink(uri) -> uriRouter.openBlackout(ctx, params)
            isProductFeedbackDeepLink(uri) -> uriRouter.openProduct(ctx, params)
            isHistoryDeepLink(uri) -> uriRouter.openWebViewUrlWithAuthChecks(ctx, params)
            isUserReviewsDeepLink(uri) -> uriRouter.openMyReviewsScreen(ctx, params)
            isVendorListingDeepLink(uri) -> uriRouter.openListing(ctx, params)
            isNavDeepLink(uri) -> uriRouter.openNavigation(ctx, params)
            isGeniusCampaignDeepLink(uri) -> uriRouter.openGeniusCampaign(ctx, params)
            isTgtRecDeepLink(uri) -> uriRouter.openTgtRec(ctx, params)
            isTgtProductListDeepLink(uri) -> uriRouter.openTgtListingProducts(ctx, params)
            isPickUpPointDetailsDeepLink(uri) -> uriRouter.openPickUpPointInfo(ctx, params)
            isMFASettingsDeeplink(uri) -> uriRouter.openMFASettings(ctx)
            isValidatePhoneDeeplink(uri) -> uriRouter.openPhoneValidation(ctx)
            isGeniusFamilyDeeplink(uri) -> uriRouter.openGeniusFamily(ctx, params)
            isProductReviewsDeepLink(uri) -> uriRouter.openProduct(ctx, params)
            isQrOrderDeeplink(uri) -> uriRouter.openQROrderDetails(ctx, params)
            isRedirectUrl(uri) -> uriRouter.redirectUrl(ctx, params)
            isRecViewMoreUrl(uri) -> uriRouter.openRecViewMore(ctx, params)
            isExternalDeeplink(uri) && isAcceptedUrl -> uriRouter.openExternal(ctx, params)
            isCompareDeeplink(uri) -> uriRouter.openCompareScreen(ctx, params)
            isMfaPushDeepLink(uri) -> uriRouter.openMFAApproveFlow(ctx, params)
            isVisualSearchDeeplink(uri) -> uriRouter.openVisualSearch(ctx, params)
            isCustomerInboxDeepLink(uri) -> uriRouter.openCustomerInboxFromHome(ctx, params)
            isOpenSearchDeeplink (uri) -> uriRouter.openSearch(ctx)
            isAccountNotificationsDeepLink(uri) -> uriRouter.openAccountNotifications(ctx, params)
            isFromWebviewUrl -> return false
            isAcceptedUrl -> {
                uriRouter.openWebviewUrl(ctx, params)
            }
            else -> return false
        }
        return true
    }

    fun openChatConversationWithId(context: Context, conversationId: String?) {
        val uriRouter = UriRouter(
            Injection.provideUseCaseHandler(),
            Injection.provideGetUserTask(),
            NetworkBaseInjection.provideApiService(),
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            null
        )
        val params = Bundle()
        params.putString("conversationId", conversationId)
        uriRouter.openConversationActivity(context, params)
    }


    /**
     * Determine the proper activity to be started by deep link's path.
     * @param ctx Origin context
     */
    private fun open(ctx: Context?, uri: Uri) {
        val uriRouter = UriRouter(
            Injection.provideUseCaseHandler(),
            Injection.provideGetUserTask(),
            NetworkBaseInjection.provideApiService(),
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            uri.toString()
        )
        when {
            isUpgradeDeepLink(uri) -> uriRouter.openUpgrade(ctx)
            isHomePageDeepLink(uri) -> uriRouter.openHome(ctx)
        }
    }
}
