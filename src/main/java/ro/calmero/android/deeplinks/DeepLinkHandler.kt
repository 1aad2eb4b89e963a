/*
 * Turns a link string into a screen. The public open() parses and checks the string, copies
 * referral and tracking values into the Bundle from the uri's deepLinkBundle, and then calls one
 * of two private open overloads. The Bundle overload tries an ordered chain of Uri predicates and
 * calls the matching UriRouter method, with a webview as the last resort for accepted hosts. The
 * Uri-only overload covers upgrade and home links, which have no bundle. Every routing call builds
 * a new UriRouter from the injection providers, so no router state is kept between calls.
 */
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
    @JvmOverloads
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
        // A blank string is rejected before parsing, so it is neither sent to Crashlytics nor
        // routed.
        if (uriString.isBlank()) {
            return false
        }
        val uri = uriString.toUri()
        // Android's Uri.getQueryParameter throws on opaque URIs, so this check has to come before
        // any query lookup below. The rejected link is recorded in Crashlytics as a non-fatal
        // exception with the calling context's name, and the method returns false.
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
        // The click id task runs as soon as the query has the parameter, even if the link is later
        // rejected or not routed.
        clickId?.let { KoinJavaExposure.getSetEmagClickIdTask().execute(it) }
        val navId = uri.getQueryParameter("nav_id")
        val uriRefParameter = uri.getQueryParameter("ref")
        // Everything written below goes only into a non-null bundle. When the bundle is null, the
        // extras are dropped and only the Uri-only overload can run.
        val bundle = uri.deepLinkBundle
        if (bundle != null) {
            bundle.putBoolean(
                "openWithActivitiesStack", addOnlyHomeActivityBackStack
            )
            // The "url" key holds the banner tracking data, not the link itself. It is stored even
            // when trackingData is null.
            bundle.putSerializable("url", trackingData)

            if (referer.isNullOrEmpty()) {
                bundle.putString("referer", uriString)
            } else {
                bundle.putString("referer", referer.unaccent())
            }

            // An explicit refParameter takes priority over the link's own "ref" query value. When
            // neither exists, the bundle gets no "ref" key.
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

        // Despite its name, true here means the link is rejected. That happens when the uri is
        // neither a valid deep link nor a valid url, or when it has no bundle and is not an
        // upgrade, home page or one-link uri. Example: a valid home page link with a null bundle
        // gives false here, so it goes to the Uri-only overload.
        val isHandledByDeeplinkChecks =
            (!uri.isValidDeepLink() && !uri.isValidUrl() || (bundle == null) && !(uri.isUpgradeDeepLink() || uri.isHomePageDeepLink() || uri.isOneLink()))
        var isOpenedClass = true

        if (!isHandledByDeeplinkChecks) {
            if (bundle != null)
                // Only the Bundle overload can report failure. The Uri-only path leaves
                // isOpenedClass at true, so a link that passes the checks reports success even if
                // that overload opens nothing.
                isOpenedClass = open(context, uri, bundle, fromWebview)
            else
                open(context, uri)
        }

        return !isHandledByDeeplinkChecks && isOpenedClass
    }

    /**
     * Returns false only for a LoadingActivity context with a non-null url whose host is missing
     * from a non-empty remote-config allow-list. Every other case accepts the url.
     */
    private fun isAcceptedUrl(
        url: String?, ctx: Context?,
    ): Boolean {
        if (ctx is LoadingActivity) {
            url?.let {
                val remoteConfig = RemoteConfigInjection.provideRemoteConfigAdapter()
                val acceptedUrls = remoteConfig.getString("accepted_deeplinks_url_domains")
                    .mapToStringArray()
                // The host checked here comes from the url passed in, which the caller takes from
                // the bundle's "webviewUrl". It is not the deep link's own host.
                var host = url.toUri().host
                if (host?.startsWith("www.").normalize()) {
                    host = host?.substring(4)
                }
                // A url with no host, or an empty allow-list, is accepted rather than blocked.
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
        // Acceptance is worked out once, before the chain, because two branches use it: web url
        // links and external links. It also decides the final webview fallback.
        val isAcceptedUrl = isAcceptedUrl(urlFromBundle, ctx)

        // The first true predicate wins, so the order matters wherever one uri could match several
        // checks. Product feedback, product reviews and product details all go to openProduct.
        // Listing and vendor listing both go to openListing.
        when {
            uri.isSupermarketDeepLink() -> uriRouter.openSupermarketUrl(
                ctx,
                params
            )
            uri.isProductDetailsDeepLink() -> uriRouter.openProduct(ctx, params)
            uri.isProductFamilyDeepLink() -> uriRouter.openProductFamily(ctx, params)
            uri.isMenuDeepLink() -> uriRouter.openMenu(ctx, params)
            uri.isLandingDeepLink() -> uriRouter.openLanding(ctx, params)
            uri.isPromotionDeepLink() -> uriRouter.openPromotion(ctx, params)
            uri.isBuyAgainDeepLink() -> uriRouter.openBuyAgain(ctx, params)
            uri.isCartDeepLink() -> uriRouter.openCart(ctx, params)
            uri.isOrderDetailsDeepLink() -> uriRouter.openOrderDetails(ctx, params)
            uri.isOrdersListDeepLink() -> uriRouter.openOrdersList(ctx, params)
            uri.isMyAccountDeepLink() -> uriRouter.openMyAccount(ctx, params)
            uri.isChangePasswordDeepLink() -> uriRouter.openChangePassword(ctx, params)
            uri.isResetPasswordDeepLink() -> uriRouter.openForgetPassword(ctx, params)
            uri.isAddressesListDeepLink() -> uriRouter.openAddressesList(ctx, params)
            uri.isCompaniesListDeepLink() -> uriRouter.openCompaniesList(ctx, params)
            uri.isLoginDeepLink() -> uriRouter.openLogin(ctx, params)
            uri.isRegisterDeepLink() -> uriRouter.openRegister(ctx, params)
            uri.isPublicFavoriteDeepLink() -> uriRouter.openPublicFavoriteList(ctx, params)
            uri.isFavoriteDeepLink() -> uriRouter.openFavorites(ctx, params)
            uri.isLabelCampaignDeeplink() -> uriRouter.openLabelCampaign(ctx, params)
            uri.isListingDeepLink() -> uriRouter.openListing(ctx, params)
            uri.isBFDeepLink() -> uriRouter.openBf(ctx, params)
            uri.isVoucherListDeepLink() -> uriRouter.openVouchersList(
                ctx,
                params
            )
            uri.isAddVoucherDeepLink() -> uriRouter.addAndOpenVoucherDetails(
                ctx,
                params,
                uri.toString()
            )
            uri.isVoucherDetailsDeepLink() -> uriRouter.openVoucherDetails(
                ctx,
                params,
                false
            )
            uri.isWarrantiesDeepLink() -> uriRouter.openWarrantiesList(
                ctx,
                params
            )
            uri.isAddReviewDeepLink() -> uriRouter.openAddReview(ctx, params)
            // A web url link whose host is rejected does not stop here. It keeps trying the later
            // predicates, and in the end reaches the webview-origin or fallback branches.
            uri.isWebUrlDeepLink() && isAcceptedUrl -> uriRouter.openWebviewUrl(ctx, params)
            uri.isCardListDeepLink() -> uriRouter.openCardsList(ctx, params)
            uri.isProductResealedListDeepLink() -> uriRouter.openProductResealed(
                ctx,
                params
            )
            uri.isBlackoutDeepLink() -> uriRouter.openBlackout(ctx, params)
            uri.isProductFeedbackDeepLink() -> uriRouter.openProduct(ctx, params)
            uri.isHistoryDeepLink() -> uriRouter.openWebViewUrlWithAuthChecks(ctx, params)
            uri.isUserReviewsDeepLink() -> uriRouter.openMyReviewsScreen(ctx, params)
            uri.isVendorListingDeepLink() -> uriRouter.openListing(ctx, params)
            uri.isNavDeepLink() -> uriRouter.openNavigation(ctx, params)
            uri.isGeniusCampaignDeepLink() -> uriRouter.openGeniusCampaign(ctx, params)
            uri.isTgtRecDeepLink() -> uriRouter.openTgtRec(ctx, params)
            uri.isTgtProductListDeepLink() -> uriRouter.openTgtListingProducts(ctx, params)
            uri.isPickUpPointDetailsDeepLink() -> uriRouter.openPickUpPointInfo(ctx, params)
            uri.isMFASettingsDeeplink() -> uriRouter.openMFASettings(ctx)
            uri.isValidatePhoneDeeplink() -> uriRouter.openPhoneValidation(ctx)
            uri.isGeniusFamilyDeeplink() -> uriRouter.openGeniusFamily(ctx, params)
            uri.isProductReviewsDeepLink() -> uriRouter.openProduct(ctx, params)
            uri.isQrOrderDeeplink() -> uriRouter.openQROrderDetails(ctx, params)
            uri.isRedirectUrl() -> uriRouter.redirectUrl(ctx, params)
            uri.isRecViewMoreUrl() -> uriRouter.openRecViewMore(ctx, params)
            // External links need the same host acceptance as web url links. A rejected one keeps
            // trying the predicates below it.
            uri.isExternalDeeplink() && isAcceptedUrl -> uriRouter.openExternal(ctx, params)
            uri.isCompareDeeplink() -> uriRouter.openCompareScreen(ctx, params)
            uri.isMfaPushDeepLink() -> uriRouter.openMFAApproveFlow(ctx, params)
            uri.isVisualSearchDeeplink() -> uriRouter.openVisualSearch(ctx, params)
            uri.isCustomerInboxDeepLink() -> uriRouter.openCustomerInboxFromHome(ctx, params)
            uri.isOpenSearchDeeplink() -> uriRouter.openSearch(ctx)
            uri.isAccountNotificationsDeepLink() -> uriRouter.openAccountNotifications(ctx, params)
            // A link from a webview that matched no predicate returns false. It is not reopened
            // through the generic webview branch.
            isFromWebviewUrl -> return false
            // Any other link opens in the webview when its "webviewUrl" host is accepted. This
            // includes a non-LoadingActivity context, where isAcceptedUrl is always true.
            isAcceptedUrl -> {
                uriRouter.openWebviewUrl(ctx, params)
            }
            else -> return false
        }
        // Every matched branch reports true, whatever the UriRouter call itself does.
        return true
    }

    fun openChatConversationWithId(context: Context, conversationId: String?) {
        // The router gets a null url because this path opens a conversation directly from an id
        // and does not parse any link.
        val uriRouter = UriRouter(
            Injection.provideUseCaseHandler(),
            Injection.provideGetUserTask(),
            NetworkBaseInjection.provideApiService(),
            RemoteConfigInjection.provideRemoteConfigAdapter(),
            null
        )
        val params = Bundle()
        // The conversation id is stored as given. A null id is passed on to the router unchanged.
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
        // Only upgrade and home links are handled here. Any other uri that reaches this overload
        // opens nothing and fails silently.
        when {
            uri.isUpgradeDeepLink() -> uriRouter.openUpgrade(ctx)
            uri.isHomePageDeepLink() -> uriRouter.openHome(ctx)
        }
    }
}
