/*
 * Turns parsed deep-link actions into screen launches. Each UriActions method reads its inputs
 * from a Bundle under the key constants declared here and builds navigation args or Intents. It
 * then either hands them to the bottom navigator or passes them through
 * startActivityWithHomeStackIfRequired, startTaskManager and openScreens, which can place the
 * bottom-navigation activity underneath in a new task. Account-bound routes first load the user,
 * through the injected GetUserTask or loadUserFromLocal, and fall back to login or Home. URL-based
 * routes ask the server to resolve the link, pass a differing result to DeepLinkHandler and
 * otherwise show Home. Many routes end with trackOpenUrlEvent, which the campaign string gates.
 */
package ro.calmero.android.utils.objects;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ro.calmero.android.activities.AccountChangeForgetPasswordActivity;
import ro.calmero.android.activities.AccountForgetPasswordActivity;
import ro.calmero.android.activities.LoginActivity;
import ro.calmero.android.activities.RegisterActivity;
import ro.calmero.android.activities.WebViewActivity;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.StringExtensionsKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.account.util.LiveChat;
import ro.calmero.android.cleancode.account_settings.ActivityAccountSettings;
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs;
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs;
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingActivity;
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow;
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity;
import ro.calmero.android.cleancode.cart.presentation.model.CartTabType;
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse;
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetRedirectedDeeplinkTask;
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent;
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew;
import ro.calmero.android.cleancode.compare.presentation.view.CompareArgs;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryFlow;
import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.EstimationUtilsKt;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.ActivityDeliveryEstimation;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs;
import ro.calmero.android.cleancode.favorites.presentation.view.FragmentFavoriteContainer;
import ro.calmero.android.cleancode.login.domain.model.LoginType;
import ro.calmero.android.cleancode.login.domain.model.MFAFlow;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.cleancode.mfa_approve.ActivityMFAApproveFlow;
import ro.calmero.android.cleancode.microsite.presentation.MicrositeArgs;
import ro.calmero.android.cleancode.microsite.util.CampaignType;
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications;
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsArgs;
import ro.calmero.android.cleancode.orders.ActivityOrders;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers;
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs;
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.RedirectReview;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.TgtArgs;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs;
import ro.calmero.android.cleancode.search.visual_search.presentation.ActivityVisualSearchTakePicture;
import ro.calmero.android.cleancode.service.presentation.view.AccountServicesActivity;
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.ActivityUserCardsListing;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs;
import ro.calmero.android.cleancode.vouchers_v2.presentation.ActivityVouchersV2;
import ro.calmero.android.deeplinks.DeepLinkChecksKt;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.Resource;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.User;
import ro.calmero.android.holders.VoucherDeepLinkController;
import ro.calmero.android.interfaces.UriActions;
import ro.calmero.android.responses.ParseUriResponse;
import ro.calmero.android.responses.ResetPasswordResponse;
import ro.calmero.android.utils.CustomTabsUtils;
import ro.calmero.android.utils.NumberUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.constants.PageName;
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks;
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingDataKt;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.utils.objects.tracking.utils.TrackingUtilsKt;

import static ro.calmero.android.utils.LogUtils.LOGD;
import static ro.calmero.android.utils.Preconditions.checkNotNull;

/**
 * Every field is final and set in the constructor, so the router holds no per-call state. Each
 * call's inputs travel in the Context and Bundle arguments and in the anonymous callbacks, which
 * capture them as final locals.
 */
public class UriRouter implements UriActions {
    private static final String TAG = "UriRouter";

    /**
     * These are the keys the open methods read from the incoming Bundle, so whoever fills that
     * Bundle must use these exact strings. A missing key yields null, or the getter's default, in
     * the method that reads it.
     */
    public static final String GO_TO = "goTo";
    public static final String LISTING_URL = "listingUrl";
    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_SLUG = "categorySlug";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String ORDER_ID = "orderId";
    public static final String ORDER_DETAILS_URL = "orderDetailsUrl";
    public static final String PASSWORD_CONFIRM_KEY = "passwordConfirmKey";
    public static final String PASSWORD_CONFIRM_SALT = "passwordConfirmSalt";
    public static final String PRODUCT_PNK = "productPnk";
    public static final String LIST_SOURCE = "list_source";
    public static final String SUPERMARKET_URL = "supermarketUrl";
    public static final String REF_PARAMETER = "refParameter";
    public static final String VOUCHER_ID = "voucherId";
    public static final String VOUCHER_CODE = "voucherCode";
    public static final String PUBLIC_WISHLIST_ID = "publicWishlistId";
    public static final String PATH = "path";
    public static final String DEEPLINK = "deeplink";
    public static final String RESEALED_FLAG = "isResealed";
    public static final String OPEN_FIRST_RESEALED_FLAG = "openFirstResealed";
    public static final String WEBVIEW_URL = "webviewUrl";
    public static final String SKIP_OPEN_IN_APP = "skipOpenInApp";
    public static final String GENIUS_VOUCHER = "voucher";
    public static final String GENIUS_CAMPAIGN_ID = "genius_cmp";
    /**
     * Every method that reads this flag uses a default of true. Those methods therefore put the
     * bottom-navigation activity beneath their target unless the caller stores false here.
     */
    public static final String WITH_STACK_FLAG = "openWithActivitiesStack";
    public static final String BLACKOUT_URL = "blackoutUrl";
    public static final String ADD_REVIEW_FLAG = "add_review";
    public static final String EDIT_REVIEW_FLAG = "add_review";
    public static final String VIEW_REVIEW_FLAG = "view_review";
    public static final String CONVERSATION_ID = "conversationId";
    public static final String VIEW_REVIEW_ID_FLAG = "view_review_id";
    public static final String PRODUCT_FAMILY_ID = "productFamilyId";
    public static final String PRODUCT_FAMILY_CHARACTERISTICS = "productFamilyCharacteristics";
    /**
     * When this key holds a non-empty URL, openProductFamily resolves it on the server instead of
     * building the product from PRODUCT_FAMILY_ID and PRODUCT_FAMILY_CHARACTERISTICS.
     */
    public static final String PRODUCT_FAMILY_URL = "PRODUCT_FAMILY_URL";
    public static final String GENIUS_FAMILY_URL_KEY = "genius_family_url_key";
    public static final String PICKUP_POINT_INFO_COMMON_KEY = "pickup_point_common_key";
    /**
     * openBf reads BF_ID, BF_SECTION_ID and BF_CATEGORY_INDEX as strings and turns them into
     * numbers only when they are digit-only. A BF_URL that is present at all sends openBf down the
     * server branch instead.
     */
    public static final String BF_ID = "bfId";
    public static final String BF_SECTION_ID = "bfSectionId";
    public static final String BF_CATEGORY_INDEX = "bfCategoryIndex";
    public static final String BF_URL = "bfUrl";
    public static final String REDIRECT_URL = "REDIRECT_URL";

    /**
     * Used for the two direct REST calls in this class: parseUri, which resolves family, listing,
     * campaign and redirect URLs, and resetUserPassword for password-reset links.
     */
    private final ApiService mApiService;
    /**
     * Together with mGetUserTask, this runs the user lookups made directly from the open methods,
     * mostly with RequestValues(true). Lookups through loadUserFromLocal get their handler and
     * task from Injection instead.
     */
    private final UseCaseHandler mUseCaseHandler;
    private final GetUserTask mGetUserTask;
    /**
     * Read only by openQROrderDetails, for the is_qr_code_enabled switch.
     */
    private final RemoteConfigAdapter mRemoteConfigAdapter;

    /**
     * Campaign parameters attached to every open-url tracking event. When this is null or empty,
     * trackOpenUrlEvent sends nothing, so routing still works but no event is recorded.
     */
    private final String mCampaignParamsFromUrl;

    /**
     * Instantiates a new UriRouter.
     *
     * @param useCaseHandler        instance of {@link UseCaseHandler}
     * @param getUserTask           instance of {@link GetUserTask}
     * @param apiService            instance of {@link ApiService} to do API requests
     * @param remoteConfigAdapter   instance of {@link RemoteConfigAdapter}
     * @param campaignParamsFromUrl campaign params used when tracking opened urls
     */
    public UriRouter(UseCaseHandler useCaseHandler,
                     GetUserTask getUserTask,
                     ApiService apiService,
                     RemoteConfigAdapter remoteConfigAdapter,
                     String campaignParamsFromUrl) {
        // The four collaborators go through checkNotNull. The campaign string is stored as given
        // because trackOpenUrlEvent already treats null or empty as no tracking.
        mUseCaseHandler = checkNotNull(useCaseHandler);
        mGetUserTask = checkNotNull(getUserTask);
        mApiService = checkNotNull(apiService);
        mRemoteConfigAdapter = checkNotNull(remoteConfigAdapter);
        mCampaignParamsFromUrl = campaignParamsFromUrl;
    }

    /**
     * Starts the bottom-navigation activity on its Home destination. It is also the fallback
     * target of the routes that find nothing valid to open.
     */
    @Override
    public void openHome(Context context) {
        LOGD(TAG, "openHome() called with: context = [" + context + "]");

        Intent bottomNavIntent = ActivityBottomNavigation.Companion.getStartIntent(
                context,
                BottomDestination.Home.getId(), NavUtil.emptyArgs(),
                true
        );
        // clear the existing task before starting Home
        bottomNavIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // When the context is an activity, the first start runs without NEW_TASK. A context that
        // is not an activity makes Android reject a start without NEW_TASK, so the catch adds that
        // flag and tries again. The retry has no guard, so a second failure propagates to the
        // caller.
        try {
            context.startActivity(bottomNavIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            // if starting Home fails, retry by launching it in a new task
            bottomNavIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(bottomNavIntent);
        }

        // Home is tracked with no referer, whichever start attempt succeeded.
        trackOpenUrlEvent(BottomDestination.Home.toString(), null);
    }

    /**
     * Builds a product that holds only its part number key. It then opens either the resealed
     * other-offers screen or the product details screen for it.
     */
    @Override
    public void openProduct(final Context context, final Bundle data) {
        LOGD(TAG, "openProduct() called with: context = [" + context + "], data = [" + data + "]");

        // A missing PRODUCT_PNK leaves the part number key null, and the product is still built
        // and opened with it.
        final String productPnk = data.getString(PRODUCT_PNK);
        Product product = new Product();
        product.setPartNumberKey(productPnk);
        String refParameter = data.getString(REF_PARAMETER);

        // The four review values are used only on the details path, because the resealed branch
        // below ignores them. Each boolean defaults to false when its key is absent.
        boolean openAddReviewVisible = data.getBoolean(ADD_REVIEW_FLAG, false);
        boolean openEditReviewVisible = data.getBoolean(EDIT_REVIEW_FLAG, false);
        boolean openViewAllReviewsVisible = data.getBoolean(VIEW_REVIEW_FLAG, false);
        String reviewIdToScroll = data.getString(VIEW_REVIEW_ID_FLAG);
        RedirectReview redirectReviewData = new RedirectReview(
                reviewIdToScroll,
                openAddReviewVisible,
                openEditReviewVisible,
                openViewAllReviewsVisible);

        boolean isResealed = data.getBoolean(RESEALED_FLAG, false);

        //new tracking
        String referer = data.getString("referer", null);
        // The details referer combines the URL-style "referer" with the REF_PARAMETER code. That
        // one link goes both into TrackingData and into ProductArgs, while the separate "ref"
        // value is passed on its own. Open-url tracking at the end still uses the raw referer.
        String refererProd = new RefererProd.Builder().url(referer).refCode(refParameter).build().getLink();
        TrackingData newTrackingData = new TrackingData.Builder()
                .stringReferer(refererProd)
                .build();

        String ref = data.getString("ref");

        // Resealed links skip product details and the review redirect. They also return before
        // trackOpenUrlEvent, so no open-url event is sent for them. The two true flags and
        // OtherOffersType.Resealed are fixed for this route.
        if (isResealed) {
            OtherOffersArgs args = new OtherOffersArgs(product, product.getOffer(), refererProd, true, true, OtherOffersType.Resealed);

            // Started directly on the context rather than through startTaskManager. This path
            // therefore gets no home stack, no NEW_TASK retry and no task-level tracking.
            context.startActivity(ActivityOtherOffers.Companion.getStartIntent(context, args));
            return;
        }

        // ProductArgs.create is positional. The refererProd link sits in the fifth slot, ref in
        // the eighth, the review redirect in the eleventh and TrackingData in the twelfth, so keep
        // this order if the signature changes.
        ProductDetailsHelper.open(
                context,
                ProductArgs.create(
                        product,
                        null,
                        null,
                        null,
                        refererProd,
                        null,
                        null,
                        ref,
                        null,
                        false,
                        redirectReviewData,
                        newTrackingData,
                        ProductDetailsDestinationType.getForDeeplinkUseCase(context)
                )
        );

        trackOpenUrlEvent(BottomDestination.ProductDetails.toString(), referer);

    }

    /**
     * Opens a product family in one of two ways. Without a URL it builds the product locally from
     * an id and characteristics; with PRODUCT_FAMILY_URL set it asks the server to translate that
     * URL into a deep link.
     */
    @Override
    public void openProductFamily(final Context context, Bundle data) {
        String url = data.getString(PRODUCT_FAMILY_URL);

        // TextUtils.isEmpty is true for both null and zero-length values, so an absent key and an
        // empty value both take the local branch.
        boolean familyFetchUrlIsEmpty = TextUtils.isEmpty(url);

        if (familyFetchUrlIsEmpty) {
            final String familyId = data.getString(PRODUCT_FAMILY_ID);
            // The serializable is cast to Map. A missing key gives null characteristics, and a
            // value that is not a Map makes the cast throw ClassCastException.
            final Map<String, String> familyCharacteristics = (Map<String, String>) data.getSerializable(PRODUCT_FAMILY_CHARACTERISTICS);

            Product product = new Product();

            // The product has no part number key. It is identified only by a Resource of type
            // "families", whose id is the family id and whose options hold the characteristics.
            Resource resource = new Resource();
            resource.setId(familyId);
            resource.setType("families");

            Resource.Options options = new Resource.Options();
            options.setCharacteristics(familyCharacteristics);

            resource.setOptions(options);

            product.setResource(resource);

            // Unlike openProduct, the raw referer goes to ProductArgs without a ref code combined
            // into it, and no review redirect or TrackingData is supplied.
            String referer = data.getString("referer", null);
            ProductDetailsHelper.open(
                    context,
                    ProductArgs.create(
                            product,
                            null,
                            null,
                            null,
                            referer,
                            null,
                            null,
                            data.getString("ref", null),
                            null,
                            false,
                            null,
                            null,
                            ProductDetailsDestinationType.getForDeeplinkUseCase(context)
                    )
            );

            trackOpenUrlEvent(BottomDestination.ProductDetails.toString(), referer);
        } else {
            // The indicator is used only when the context itself implements
            // RequestLoadingIndicator. It is then copied into a final local so the anonymous
            // callback can capture it.
            RequestLoadingIndicator requestLoadingIndicator = null;
            if (context instanceof RequestLoadingIndicator) {
                requestLoadingIndicator = (RequestLoadingIndicator) context;
            }

            final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
            EmagRestApiCallback<ParseUriResponse> callback = new EmagRestApiCallback<ParseUriResponse>(context) {
                @Override
                protected void onResponseCalled(EmagCall<ParseUriResponse> request, ParseUriResponse response) {
                    if (finalRequestLoadingIndicator != null) {
                        finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                    }
                    // An empty answer goes to onFailureCalled, which on this route only hides the
                    // indicator again. The user stays on the current screen and no navigation
                    // happens.
                    if (response == null || Strings.isBlank(response.getDeeplink())) {
                        onFailureCalled(request, new InvalidResponseDataException());
                    } else {
                        // Home is chosen only when the server returns a web-url deep link whose
                        // url parameter matches the requested path; every other answer is opened
                        // as the new deep link.
                        boolean deeplinkIsDifferent = deeplinkFromServerIsDifferent(url, response.getDeeplink());
                        // if the server returns the same link we requested, we display Home
                        if (deeplinkIsDifferent) {
                            // DeepLinkHandler receives no tracking data, referer or ref here, so
                            // the family's incoming referer is not passed on along this path.
                            DeepLinkHandler.INSTANCE.open(context, response.getDeeplink(), false, null, null, null, null, false, null);
                        } else {
                            openHome(context);
                        }
                    }
                }

                @Override
                protected void onFailureCalled(EmagCall<ParseUriResponse> request, Throwable exception) {
                    if (finalRequestLoadingIndicator != null) {
                        finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                    }
                }
            };

            // The indicator is shown only after the callback is built, just before the request,
            // and both callback paths hide it.
            if (requestLoadingIndicator != null) {
                requestLoadingIndicator.showRequestLoadingIndicator();
            }

            mApiService.parseUri(url, callback, true);
        }
    }

    /**
     * Resolves the menu link through getRedirectedDeeplink. Categories is tracked right away,
     * before the asynchronous lookup has decided where to go.
     */
    @Override
    public void openMenu(Context context, Bundle data) {
        LOGD(TAG, "openMenu() called with: context = [" + context + "], data = [" + data + "]");
        String referer = data.getString("referer");
        getRedirectedDeeplink(context, data);
        trackOpenUrlEvent(BottomDestination.Categories.toString(), referer);
    }

    /**
     * Runs the same lookup as openMenu but sends no open-url event of its own. Tracking happens
     * only in the route the lookup finally takes.
     */
    @Override
    public void openLanding(Context context, Bundle data) {
        LOGD(TAG, "openLanding() called with: context = [" + context + "], data = [" + data + "]");
        getRedirectedDeeplink(context, data);
    }

    /**
     * Asks the redirected-deeplink task which deep link a menu or landing path should open. If the
     * server's link differs from the incoming one it is opened; if it is the same, the categories
     * navigation opens with the same Bundle.
     */
    private void getRedirectedDeeplink(Context context, Bundle data) {
        final String deepLink = data.getString(DEEPLINK);
        final String referer = data.getString("referer");
        // PATH is the lookup key, and the whole DEEPLINK string is sent when PATH is absent. The
        // comparison further down uses DEEPLINK in both cases, not pathId.
        String pathId = data.getString(PATH);
        if (pathId == null) {
            pathId = deepLink;
        }

        boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);
        // The task comes from the Koin exposure object rather than the constructor, so it is
        // fetched anew on every call.
        GetRedirectedDeeplinkTask getRedirectedDeeplinkTask = KoinJavaExposure.INSTANCE.getGetRedirectedDeeplinkTask();
        RequestLoadingIndicator requestLoadingIndicator = context instanceof RequestLoadingIndicator ?
                (RequestLoadingIndicator) context :
                null;
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        getRedirectedDeeplinkTask.execute(new KtDisposableSingleObserver<DataSourceResponse<GetRedirectedDeeplinkResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<GetRedirectedDeeplinkResponse> response) {
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }

                // A response without a usable deep link at any level fails this check. The
                // indicator is hidden and nothing opens, and unlike onError, no Home stack is
                // started.
                if (response != null &&
                        response.getData() != null &&
                        response.getData().getData() != null &&
                        response.getData().getData().getDeeplink() != null &&
                        !Strings.isBlank(response.getData().getData().getDeeplink())) {
                    String deeplinkFromServer = response.getData().getData().getDeeplink();
                    // This is plain string equality, not deeplinkFromServerIsDifferent. Example:
                    // with DEEPLINK absent and PATH set, deepLink is null, so any server link
                    // counts as different and is opened. If DEEPLINK equals the server link,
                    // openNavigation runs instead.
                    if (deeplinkFromServer != null && !deeplinkFromServer.equals(deepLink)) {
                        DeepLinkHandler.INSTANCE.open(context, deeplinkFromServer, false, null, null, referer, null, false, null);
                    } else {
                        // Passing the original Bundle lets openNavigation read the CATEGORY_NAME,
                        // referer, ref and "url" banner data the caller supplied.
                        openNavigation(context, data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }

                // With the stack flag cleared, an error only hides the indicator and leaves the
                // user where they are.
                if (openWithActivitiesStack) {
                    // this is the home activity stack
                    startTaskManager(context, true,
                            getHomeIntent(context));
                }
            }
        }, new GetRedirectedDeeplinkTask.Params(pathId));


    }


    /**
     * Switches the bottom navigator to Categories, passing referer, ref, the category name and
     * banner tracking data in FragmentCategoriesNavigationParent.Args, then tracks Categories.
     */
    @Override
    public void openNavigation(Context context, Bundle data) {
        LOGD(TAG, "openNavigation() called with: context = [" + context + "], data = [" + data + "]");

        String categoryName = data.getString(CATEGORY_NAME);
        String referer = data.getString("referer");
        String ref = data.getString("ref");


        // The "url" key holds BannerTrackingData, not a URL string. openListing, openBf and
        // openWebviewUrl read the same key the same way.
        BannerTrackingData bannerTrackingData =
                (BannerTrackingData) data.getSerializable("url");

        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.Categories,
                new FragmentCategoriesNavigationParent.Args(
                        null,
                        null,
                        referer,
                        ref,
                        categoryName,
                        false,
                        bannerTrackingData
                ).toBundle(),
                false
        );

        trackOpenUrlEvent(BottomDestination.Categories.toString(), referer);
    }

    /**
     * The Intent here only holds extras. It names no component and is never started; its extras
     * become the ProductListing args.
     */
    @Override
    public void openPromotion(Context context, Bundle data) {
        LOGD(TAG, "openPromotion() called with: context = [" + context + "], data = [" + data + "]");

        Intent startIntent = new Intent();
        String referer = data.getString("referer");
        // The referer is added only when it is non-empty, so the listing gets no referer key
        // rather than an empty one.
        if (!TextUtils.isEmpty(referer)) {
            startIntent.putExtra("referer", referer);
        }
        // GO_TO is put even when it is absent, so the Intent always has an extras bundle and
        // getExtras below has one to return.
        startIntent.putExtra("products_promo",
                data.getSerializable(GO_TO));

        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.ProductListing,
                startIntent.getExtras(),
                false
        );
        trackOpenUrlEvent(BottomDestination.ProductListing.toString(), referer);
    }

    /**
     * The referer comes from REF_PARAMETER, not from the "referer" key that the product and
     * listing routes use. It feeds both the cart args and the tracking call. The trailing nulls
     * are the campaign and voucher slots that openGeniusCampaign fills, plus a last slot.
     */
    @Override
    public void openCart(Context context, Bundle data) {
        String referer = data.getString(REF_PARAMETER);
        FragmentCartContainer.Args args = new FragmentCartContainer.Args(CartTabType.REGULAR_CART,
                referer,
                null,
                null,
                null
        );
        Bundle argsBundle = args.toBundle();

        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.Cart,
                argsBundle,
                true
        );
        trackOpenUrlEvent(BottomDestination.Cart.toString(), referer);
    }

    /**
     * Matches openCart except for CartTabType.RECURRENT_CART, so both routes land on the Cart
     * destination and are tracked as Cart.
     */
    @Override
    public void openBuyAgain(Context context, Bundle data) {
        String referer = data.getString(REF_PARAMETER);
        FragmentCartContainer.Args args = new FragmentCartContainer.Args(
                CartTabType.RECURRENT_CART,
                referer,
                null,
                null,
                null
        );
        Bundle argsBundle = args.toBundle();
        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.Cart,
                argsBundle,
                true
        );
        trackOpenUrlEvent(BottomDestination.Cart.toString(), referer);
    }


    /**
     * Fetches the user with RequestValues(true), then opens the order URL in WebViewActivity
     * through the "next" extra. Without a user it hands the same Bundle to openLogin, which
     * repeats the check against the locally held user.
     */
    @Override
    public void openOrderDetails(final Context context, final Bundle data) {
        LOGD(TAG, "openOrderDetails() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                // Null user data is read as logged out. openLogin then checks again with
                // loadUserFromLocal, and if that local user counts as logged in, it opens Account
                // rather than this order.
                if (responseValue.getResponse().getData() == null) {
                    openLogin(context, data); // if user is not logged in, we force him to log in first
                } else {
                    String url = data.getString(ORDER_DETAILS_URL);

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("next", url);

                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                // Without the stack flag, a failed lookup only hides the indicator and opens
                // nothing.
                if (openWithActivitiesStack) {
                    // this is the home activity stack
                    startTaskManager(context, true,
                            getHomeIntent(context));
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // notifications are ignored here
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        // The indicator was shown just before this call, and both callback paths hide it before
        // doing anything else.
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Uses the same user lookup as openOrderDetails, but the WebView URL comes from the user's
     * order history rather than from the Bundle.
     */
    @Override
    public void openOrdersList(final Context context, final Bundle data) {
        LOGD(TAG, "openOrdersList() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                if (responseValue.getResponse().getData() == null) {
                    openLogin(context, data); // if user is not logged in, we force him to log in first
                } else {
                    User user = responseValue.getResponse().getData();
                    // Both the order history and its orders-list URL must be present. If either is
                    // missing, the gap is reported to Crashlytics as a non-fatal
                    // IllegalArgumentException and the route falls back as if the lookup had
                    // failed.
                    if (user.getOrder_history() != null &&
                            !TextUtils.isEmpty(user.getOrder_history().getOrders_list())) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("next", user.getOrder_history().getOrders_list());

                        startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                    } else {
                        // track error
                        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("No URL for webview redirect");
                        FirebaseCrashlytics.getInstance().recordException(illegalArgumentException);
                        processOpenOrdersGetUserFailure(context, openWithActivitiesStack);
                    }
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                processOpenOrdersGetUserFailure(context, openWithActivitiesStack);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // notifications are ignored here
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Shared fallback for a failed or unusable orders lookup. With the stack flag set it starts a
     * fresh task rooted at the bottom-navigation activity; without it, it does nothing.
     */
    private void processOpenOrdersGetUserFailure(Context context, boolean openWithActivitiesStack) {
        if (openWithActivitiesStack) {
            // this is the home activity stack
            startTaskManager(context, true,
                    getHomeIntent(context));
        }
    }

    @Override
    public void openMyAccount(Context context, Bundle data) {
        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.Account,
                NavUtil.emptyArgs(),
                true
        );
        trackOpenUrlEvent(BottomDestination.Account.toString(), null);
    }

    /**
     * Opens account settings for a change-password link. The two branches match what
     * startActivityWithHomeStackIfRequired does: home plus settings in a new task, or settings
     * alone in the current task.
     */
    @Override
    public void openChangePassword(Context context, Bundle data) {
        LOGD(TAG, "openChangePassword() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        Intent intent = ActivityAccountSettings.getStartIntent(context);
        if (openWithActivitiesStack) {
            startTaskManager(context, true,
                    getHomeIntent(context),
                    intent);
        } else {
            startTaskManager(context, false,
                    intent);
        }
    }

    /**
     * Checks the locally held user before opening the address listing. The listing intent is built
     * up front with AddressLocationFlow.Add and all four flags false, but it is started only for a
     * valid logged-in user.
     */
    @Override
    public void openAddressesList(final Context context, Bundle data) {
        LOGD(TAG, "openAddressesList() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);
        final Intent addressesListIntent = AddressListingActivity.Companion.getStartIntent(context, new AddressArgs(null, AddressLocationFlow.Add, false, false, false, false));
        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>()

        {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                // Utils.isValidLoggedInUser makes the decision here, whereas the GetUserTask
                // routes such as openOrderDetails only test for null data.
                if (Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                    if (openWithActivitiesStack) {
                        // this is the activity stack for home and the addresses list
                        startTaskManager(context, true,
                                getHomeIntent(context),
                                addressesListIntent);
                    } else {
                        startTaskManager(context, false,
                                addressesListIntent);
                    }
                } else {
                    // user is not logged in, force log in
                    startActivityWithHomeStackIfRequired(context,
                            new Intent(context, LoginActivity.class),
                            openWithActivitiesStack);
                }
            }

            @Override
            public void onError(Throwable failReason) {
                // if we can't get the logged in user, force him to log in
                startActivityWithHomeStackIfRequired(context,
                        new Intent(context, LoginActivity.class),
                        openWithActivitiesStack);
            }
        });
    }

    /**
     * Follows openAddressesList with the companies listing instead. Both login fallbacks respect
     * the stack flag.
     */
    @Override
    public void openCompaniesList(final Context context, Bundle data) {
        LOGD(TAG, "openCompaniesList() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        final Intent companiesListIntent = CompaniesListingActivity.Companion.getStartIntent(context, new CompaniesArgs(null, false));

        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                if (Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                    if (openWithActivitiesStack) {
                        // this is the activity stack for home and the billing data list
                        startTaskManager(context, true,
                                getHomeIntent(context),
                                companiesListIntent);
                    } else {
                        startTaskManager(context, false,
                                companiesListIntent);
                    }
                } else {
                    // user is not logged in, force log in
                    startActivityWithHomeStackIfRequired(context,
                            new Intent(context, LoginActivity.class),
                            openWithActivitiesStack);
                }
            }

            @Override
            public void onError(Throwable failReason) {
                // if we can't get the logged in user, force him to log in
                startActivityWithHomeStackIfRequired(context,
                        new Intent(context, LoginActivity.class),
                        openWithActivitiesStack);
            }
        });
    }

    /**
     * Called by deep links and as the fallback of openOrderDetails, openOrdersList and
     * openWebViewUrlWithAuthChecks. It re-reads the local user and sends a user who is already
     * logged in to Account instead of the login screen.
     */
    @Override
    public void openLogin(final Context context, Bundle data) {
        LOGD(TAG, "openLogin() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                if (Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                    // user is already logged in, we go to account immediately
                    NavUtil.findBottomNavigator().navigateUsing(
                            context,
                            BottomDestination.Account,
                            NavUtil.emptyArgs(),
                            true
                    );
                    // Account is tracked here because navigateUsing does not go through
                    // startTaskManager, which is where the intent-based starts get tracked.
                    trackOpenUrlEvent(BottomDestination.Account.toString(), null);
                } else {
                    // user is not logged in, force log in
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityWithHomeStackIfRequired(context,
                            intent,
                            openWithActivitiesStack);
                }
            }

            @Override
            public void onError(Throwable failReason) {
                // if we can't get the logged in user, force him to log in
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityWithHomeStackIfRequired(context,
                        intent,
                        openWithActivitiesStack);
                trackOpenUrlEvent(BottomDestination.Account.toString(), null);
            }
        });
    }

    /**
     * Works like openLogin but opens RegisterActivity for a logged-out user. When the local lookup
     * fails it goes to Account rather than to register or login.
     */
    @Override
    public void openRegister(final Context context, Bundle data) {
        LOGD(TAG, "openRegister() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                if (Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                    // user is already logged in, we go to account immediately
                    NavUtil.findBottomNavigator().navigateUsing(
                            context,
                            BottomDestination.Account,
                            NavUtil.emptyArgs(),
                            true
                    );
                    trackOpenUrlEvent(BottomDestination.Account.toString(), null);
                } else {
                    // user is not logged in, open the register screen
                    Intent intent = new Intent(context, RegisterActivity.class);
                    startActivityWithHomeStackIfRequired(context,
                            intent,
                            openWithActivitiesStack);
                }
            }

            @Override
            public void onError(Throwable failReason) {
                // if we can't get the logged in user, go to account
                NavUtil.findBottomNavigator().navigateUsing(
                        context,
                        BottomDestination.Account,
                        NavUtil.emptyArgs(),
                        true
                );
                trackOpenUrlEvent(BottomDestination.Account.toString(), null);
            }
        });
    }

    /**
     * Opens the Favorites tab with empty args. openPublicFavoriteList uses the same destination
     * with a wishlist id.
     */
    @Override
    public void openFavorites(Context context, Bundle data) {
        NavUtil.findBottomNavigator().navigateUsing(context, BottomDestination.Favorites, NavUtil.emptyArgs(), true);
        trackOpenUrlEvent(BottomDestination.Favorites.toString(), null);
    }

    /**
     * Opens a product listing. With a BannerGoto in GO_TO it builds the listing extras locally;
     * when GO_TO is absent it resolves LISTING_URL on the server through the private overload.
     */
    @Override
    public void openListing(Context context, Bundle data) {
        LOGD(TAG, "openListing() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        String listingSource = data.getString(LIST_SOURCE);
        BannerGoto goTo = ((BannerGoto) data.getSerializable(GO_TO));

        final BannerTrackingData trackingData = (BannerTrackingData) data.getSerializable("url");
        String referer = data.getString("referer");
        String ref = data.getString("ref");
        String ref_story = data.getString("ref_story");
        String nav_id = data.getString("nav_id");
        AdditionalTrackingParams additionalTrackingParams = (AdditionalTrackingParams) data.getSerializable("additional_tracking_params");

        // With neither GO_TO nor a non-empty LISTING_URL, nothing opens and nothing is tracked.
        if (goTo == null) {
            final String listingUrl = data.getString(LISTING_URL);
            if (!TextUtils.isEmpty(listingUrl)) {
                openListing(context, listingUrl, trackingData, openWithActivitiesStack, referer, ref, additionalTrackingParams);
            }
        } else {
            SubCategory subCategory = new SubCategory();

            // The category id is used only when it parses as an integer. Example: "12" sets id 12,
            // while a non-numeric id leaves the SubCategory id as its constructor set it.
            if (NumberUtils.isInteger(goTo.getCategoryId())) {
                subCategory.setId(Integer.parseInt(goTo.getCategoryId()));
            }

            subCategory.setRef(goTo.getRef());

            Intent startIntent = new Intent();
            if (!TextUtils.isEmpty(listingSource)) {
                startIntent.putExtra("listSource", listingSource);
            }

            // The order of these puts matters. The Bundle's ref goes in first and is overwritten
            // by the banner's own ref when that is non-empty. Example: ref "a" with goTo ref "b"
            // gives the extra "ref" = "b", and an empty goTo ref keeps "a".
            if (!TextUtils.isEmpty(ref)) {
                startIntent.putExtra("ref",
                        ref);
            }
            if (!TextUtils.isEmpty(goTo.getRef())) {
                startIntent.putExtra("ref",
                        goTo.getRef());
            }

            if (!TextUtils.isEmpty(referer)) {
                startIntent.putExtra("referer",
                        referer);
            }

            if (!TextUtils.isEmpty(ref_story)) {
                startIntent.putExtra("ref_story",
                        ref_story);
            }

            // A non-empty search query wins over category browsing. The whole BannerGoto goes in
            // as search_criteria, and the category, filters, sort and label extras are not added
            // at all.
            if (!TextUtils.isEmpty(goTo.getQuery())) {
                startIntent.putExtra("search_criteria", goTo);
            } else {
                startIntent.putExtra("category",
                        subCategory);
                if (goTo.getFilters() != null) {
                    startIntent.putExtra("category_filters",
                            goTo.getFilters());
                }
                if (goTo.getSort() != null) {
                    startIntent.putExtra("sort",
                            goTo.getSort());
                }
                if (goTo.getLabel() != null) {
                    startIntent.putExtra("label",
                            goTo.getLabel());
                }
            }

            // getVendorIds is dereferenced directly, so BannerGoto has to supply a list here. An
            // empty list adds no vendorId extra.
            if (!goTo.getVendorIds().isEmpty()) {
                startIntent.putStringArrayListExtra("vendorId", new ArrayList<>(goTo.getVendorIds()));
            }

            // These four extras are put unconditionally, so the listing may receive null for the
            // campaign label, banner tracking data, nav id or additional tracking params.
            startIntent.putExtra("ref_label_campaign", goTo.getCampaignLabel());

            startIntent.putExtra("url", trackingData);
            startIntent.putExtra("nav_id", nav_id);
            startIntent.putExtra("additional_tracking_params", additionalTrackingParams);

            NavUtil.findBottomNavigator().navigateUsing(
                    context,
                    BottomDestination.ProductListing,
                    startIntent.getExtras(),
                    false
            );
            trackOpenUrlEvent(BottomDestination.ProductListing.toString(), referer);
        }
    }

    /**
     * Resolves a listing URL on the server. A differing deep link goes to DeepLinkHandler together
     * with the banner tracking data, referer, ref and additional params the caller collected; a
     * matching link shows Home.
     */
    private void openListing(final Context context,
                             final String listingUrl,
                             final BannerTrackingData trackingData,
                             final boolean openWithActivitiesStack,
                             final String referer,
                             final String refParameter,
                             final AdditionalTrackingParams additionalTrackingParams) {
        LOGD(TAG, "openListing() called with: context = [" + context + "], listingUrl = [" + listingUrl + "], withActivitiesStack = [" + openWithActivitiesStack + "]");

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }

        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagRestApiCallback<ParseUriResponse> callback = new EmagRestApiCallback<ParseUriResponse>(context) {
            @Override
            protected void onResponseCalled(EmagCall<ParseUriResponse> request, ParseUriResponse response) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                // Unlike the family route, onFailureCalled here applies the stack fallback, so a
                // blank deep link ends on the Home task when the flag is set.
                if (response == null || Strings.isBlank(response.getDeeplink())) {
                    onFailureCalled(request, new InvalidResponseDataException());
                } else {
                    boolean deeplinkIsDifferent = deeplinkFromServerIsDifferent(listingUrl, response.getDeeplink());
                    if (deeplinkIsDifferent) {
                        DeepLinkHandler.INSTANCE.open(context, response.getDeeplink(), false, null, trackingData, referer, refParameter, false, additionalTrackingParams);
                    } else {
                        openHome(context);
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ParseUriResponse> request, Throwable exception) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                if (openWithActivitiesStack) {
                    // this is the home activity stack
                    startTaskManager(context, true,
                            getHomeIntent(context));
                }
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }

        mApiService.parseUri(listingUrl, callback, true);
    }

    /**
     * Opens a campaign microsite. Without BF_URL it uses the numeric ids in the Bundle; with
     * BF_URL present it opens the deep link the server returns for that URL.
     */
    @Override
    public void openBf(final Context context, Bundle data) {
        LOGD(TAG, "openBf() called with: context = [" + context + "], data = [" + data + "]");

        final BannerTrackingData trackingData = (BannerTrackingData) data.getSerializable("url");
        final String ref = data.getString("ref");
        final String referer = data.getString("referer");

        // Only a missing BF_URL takes the local branch. A BF_URL that is present, even with zero
        // length, goes to the server branch.
        if (data.getString(BF_URL) == null) {
            // These defaults apply when a key is missing. The "-1" section default is never
            // digit-only, because TextUtils.isDigitsOnly rejects the minus sign, so a missing
            // section always skips the first branch below.
            String bfId = data.getString(BF_ID, "");
            String bfSectionId = data.getString(BF_SECTION_ID, "-1");
            String bfCategoryIndex = data.getString(BF_CATEGORY_INDEX, "0");
            int id = 0;
            int sectionId = -1;

            // Examples: bfId "42", section "3" and index "0" give id 42 and sectionId 3. The same
            // values with index "x" fail the first test, so only id 42 is parsed and sectionId
            // stays -1. With no keys at all, id is 0 and sectionId is -1. The category index is
            // only checked here, never parsed or passed on, and a digit string beyond int range
            // makes the parse throw NumberFormatException.
            if (!TextUtils.isEmpty(bfSectionId) && TextUtils.isDigitsOnly(bfSectionId) && TextUtils.isDigitsOnly(bfCategoryIndex)) {
                if (!TextUtils.isEmpty(bfId) && TextUtils.isDigitsOnly(bfId)) {
                    id = Integer.parseInt(bfId);
                }
                sectionId = Integer.parseInt(bfSectionId);

            } else if (!TextUtils.isEmpty(bfId) && TextUtils.isDigitsOnly(bfId)) {
                id = Integer.valueOf(bfId);
            }

            MicrositeArgs args = new MicrositeArgs(id, sectionId, CampaignType.DEFAULT, trackingData,
                    ref, null, null, referer, null, null);

            NavUtil.findBottomNavigator().navigateUsing(
                    context,
                    BottomDestination.MicrositeSections,
                    args.toBundle(),
                    false
            );
            // This tracking call passes ref, not referer, as its referer argument.
            trackOpenUrlEvent(BottomDestination.MicrositeSections.toString(), ref);
        } else {

            final String bfUrl = data.getString(BF_URL);

            RequestLoadingIndicator requestLoadingIndicator = null;
            if (context instanceof RequestLoadingIndicator) {
                requestLoadingIndicator = (RequestLoadingIndicator) context;
            }

            final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
            EmagRestApiCallback<ParseUriResponse> callback = new EmagRestApiCallback<ParseUriResponse>(context) {
                @Override
                protected void onResponseCalled(EmagCall<ParseUriResponse> request, ParseUriResponse response) {

                    if (finalRequestLoadingIndicator != null) {
                        finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                    }

                    // A null or blank answer opens nothing. Unlike the listing route, it does not
                    // go through onFailureCalled; the indicator has already been hidden above.
                    if (response != null && !Strings.isBlank(response.getDeeplink())) {
                        boolean deeplinkIsDifferent = deeplinkFromServerIsDifferent(bfUrl, response.getDeeplink());
                        if (deeplinkIsDifferent) {
                            // The third argument is true here, while the family and listing routes
                            // pass false in that position.
                            DeepLinkHandler.INSTANCE.open(context, response.getDeeplink(), true, null, trackingData, referer, ref, false, null);
                        } else {
                            openHome(context);
                        }
                    }
                }

                @Override
                protected void onFailureCalled(EmagCall<ParseUriResponse> request, Throwable exception) {
                    if (finalRequestLoadingIndicator != null) {
                        finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                    }
                }

            };
            if (requestLoadingIndicator != null) {
                requestLoadingIndicator.showRequestLoadingIndicator();
            }
            mApiService.parseUri(bfUrl, callback, true);

        }
    }

    /**
     * Returns false only when all three conditions hold: newLink has a "url" query parameter, that
     * parameter equals the matchable path of oldLink, and newLink is a web-url deep link. Example:
     * for a requested link L and a server link N that is a web-url deep link whose url parameter
     * equals getMatchablePath(L), the result is false and the caller shows Home. If N has no url
     * parameter, or is another kind of deep link, the result is true.
     */
    private boolean deeplinkFromServerIsDifferent(final String oldLink, final String newLink) {
        // if we get a different URL from server then we navigate directly to it
        // so if the newLink equals to oldLink then we cancel current navigation and display Home
        String urlParam = TrackingUtilsKt.getQueryParameterFromUrl("url", newLink);

        return (urlParam == null ||
                !urlParam.equals(DeepLinkChecksKt.getMatchablePath(Uri.parse(oldLink))))
                || !DeepLinkChecksKt.isWebUrlDeepLink(Uri.parse(newLink));
    }

    /**
     * Opens the store listing for this app's own package name. It first tries the market: scheme
     * and, if no activity handles that, falls back to the https store page.
     */
    @Override
    public void openUpgrade(Context context) {
        LOGD(TAG, "openUpgrade() called with: context = [" + context + "]");

        Intent startIntent;
        String appPackageName = context.getPackageName();
        try {
            startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // With isNewTask true, startTaskManager sends the intent through
            // ContextCompat.startActivities in openScreens, which is where the
            // ActivityNotFoundException caught below would come from. A failure on the https
            // fallback is not caught.
            startTaskManager(context, true, startIntent);
        } catch (ActivityNotFoundException anfe) {
            startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            startTaskManager(context, true, startIntent);
        }
    }

    /**
     * Opens the vouchers screen with the optional VOUCHER_CODE and PageName.unknown. VOUCHER_ID is
     * not read on this route.
     */
    @Override
    public void openVouchersList(Context context, Bundle data) {
        LOGD(TAG, "openVouchersList() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        String voucherCode = data.getString(VOUCHER_CODE);
        VoucherArgs voucherArgs = new VoucherArgs(false,
                null,
                PageName.unknown,
                false,
                voucherCode,
                -1,
                new ArrayList<>(),
                new ArrayList<>(),
                null,
                false
        );
        Intent intent = ActivityVouchersV2.Companion.getStartIntent(
                context,
                voucherArgs
        );
        startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
    }

    /**
     * Opens a single voucher by id with PageName.deeplink and passes displaySuccessfulInfo into
     * the args. An empty or missing VOUCHER_ID opens nothing and tracks nothing.
     */
    @Override
    public void openVoucherDetails(Context context, Bundle data, boolean displaySuccessfulInfo) {
        LOGD(TAG, "openVoucherDetails() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        String voucherId = data.getString(VOUCHER_ID);
        if (!TextUtils.isEmpty(voucherId)) {
            VoucherArgs voucherArgs = new VoucherArgs(
                    false,
                    voucherId,
                    PageName.deeplink,
                    displaySuccessfulInfo,
                    null,
                    -1,
                    new ArrayList<>(),
                    new ArrayList<>(),
                    null,
                    false
            );
            Intent intent = ActivityVouchersV2.Companion.getStartIntent(
                    context,
                    voucherArgs
            );
            startActivityWithHomeStackIfRequired(
                    context,
                    intent,
                    openWithActivitiesStack
            );
        }
    }

    /**
     * For a logged-in user this opens the vouchers list with the same Bundle, not the details
     * screen. Otherwise the raw url is stored in VoucherDeepLinkController before the login screen
     * opens.
     */
    @Override
    public void addAndOpenVoucherDetails(final Context context, final Bundle data, final String url) {
        loadUserFromLocal(
                new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserTask.ResponseValue responseValue) {
                        if (Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                            LOGD(TAG, "addAndOpenVoucherDetails() called with: context = [" + Utils.getContextName(context) + "], data = [" + data + "]");
                            openVouchersList(context, data);

                        } else {
                            // user is not logged in, we save the deeplink and force log in
                            VoucherDeepLinkController.getInstance().setLastVoucherDeepLink(url);
                            // The stack flag is not read on this route; login is started alone in
                            // the current task in both fallback paths.
                            startActivityWithHomeStackIfRequired(context,
                                    new Intent(context, LoginActivity.class),
                                    false);
                        }
                    }

                    @Override
                    public void onError(Throwable failReason) {
                        // if we can't get the logged in user, save the deeplink and force him to log in
                        VoucherDeepLinkController.getInstance().setLastVoucherDeepLink(url);
                        startActivityWithHomeStackIfRequired(context,
                                new Intent(context, LoginActivity.class),
                                false);
                    }
                }
        );
    }

    @Override
    public void openPublicFavoriteList(Context context, Bundle data) {
        FragmentFavoriteContainer.Args args = new FragmentFavoriteContainer.Args(
                data.getString(PUBLIC_WISHLIST_ID)
        );
        Bundle argsBundle = args.toBundle();
        NavUtil.findBottomNavigator().navigateUsing(context, BottomDestination.Favorites, argsBundle, true);
        trackOpenUrlEvent(BottomDestination.Favorites.toString(), null);
    }

    /**
     * Checks a password-reset link by sending its key and salt to resetUserPassword. Both values
     * must be non-empty, or nothing happens at all.
     */
    @Override
    public void openForgetPassword(final Context context, Bundle data) {
        LOGD(TAG, "openForgetPassword() called with: context = [" + context + "], data = [" + data + "]");

        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        final String key = data.getString(PASSWORD_CONFIRM_KEY);
        final String salt = data.getString(PASSWORD_CONFIRM_SALT);
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(salt)) {
            EmagRestApiCallback<ResetPasswordResponse> callback = new EmagRestApiCallback<ResetPasswordResponse>(context) {
                @Override
                protected void onResponseCalled(EmagCall<ResetPasswordResponse> request, ResetPasswordResponse response) {
                    if (response != null) {
                        // A successful code opens the change-password screen with the same key and
                        // salt, and any other code opens the forgot-password screen with the
                        // server's notifications. A null response opens nothing, and a failed call
                        // opens forgot-password with null notifications.
                        if (Utils.isRequestSuccessful(response.getCode())) {
                            startActivityWithHomeStackIfRequired(context,
                                    AccountChangeForgetPasswordActivity.getStartIntent(context, key, salt),
                                    openWithActivitiesStack);
                        } else {
                            startActivityWithHomeStackIfRequired(context,
                                    AccountForgetPasswordActivity.getStartIntent(context, response.getNotifications()),
                                    openWithActivitiesStack);
                        }
                    }
                }

                @Override
                protected void onFailureCalled(EmagCall<ResetPasswordResponse> request, Throwable exception) {
                    startActivityWithHomeStackIfRequired(context,
                            AccountForgetPasswordActivity.getStartIntent(context, null),
                            openWithActivitiesStack);
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    // notifications are ignored here
                }
            };
            mApiService.resetUserPassword(key, salt, callback, true);
        }
    }

    @Override
    public void openWarrantiesList(Context context, Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        Intent intent = AccountServicesActivity.getStartIntent(context);
        startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
    }

    @Override
    public void openAddReview(Context context, Bundle data) {
        openProduct(context, data);
    }

    /**
     * Opens SUPERMARKET_URL in a Custom Tab built by CustomTabsUtils, following the stack flag.
     */
    @Override
    public void openSupermarketUrl(Context context, Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        String url = data.getString(SUPERMARKET_URL);
        startActivityWithHomeStackIfRequired(context,
                CustomTabsUtils.getCustomTabIntent(context, Uri.parse(url)),
                openWithActivitiesStack
        );
    }

    /**
     * Appends tracking to the web view URL in a fixed order: ref first, then referer, then banner
     * params when BannerTrackingData is present. Example: with all three set,
     * addQueryParameterToUrl runs twice before appendBannerParamsToUrl runs on the result. The
     * referer is also passed separately to the start intent.
     */
    @Override
    public void openWebviewUrl(Context context, Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);
        String url = data.getString(WEBVIEW_URL);
        String ref = data.getString("ref");
        String referer = data.getString("referer");
        // getBoolean returns false for a missing key, so skipOpenInApp is false unless the caller
        // sets it.
        Boolean skipOpenInApp = data.getBoolean(SKIP_OPEN_IN_APP);
        BannerTrackingData trackingData = (BannerTrackingData) data.getSerializable("url");
        if (ref != null) {
            url = TrackingUtilsKt.addQueryParameterToUrl(url, "ref", ref);
        }
        if (referer != null) {
            url = TrackingUtilsKt.addQueryParameterToUrl(url, "referer", referer);
        }
        startActivityWithHomeStackIfRequired(
                context,
                WebViewActivity.getStartIntent(context, trackingData != null ? BannerTrackingDataKt.appendBannerParamsToUrl(trackingData, url) : url, skipOpenInApp, referer),
                openWithActivitiesStack
        );
    }

    @Override
    public void openCardsList(final Context context, Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        Intent intent = ActivityUserCardsListing.getStartIntent(context);
        startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
    }

    @Override
    public void openProductResealed(Context context, Bundle data) {
        openProduct(context, data);
    }

    @Override
    public void openBlackout(Context context, Bundle data) {
        String blackoutUrl = data.getString(BLACKOUT_URL);
        if (!TextUtils.isEmpty(blackoutUrl)) {
            Utils.startActivityIfPossibleFrom(context, ActivityBottomNavigation.Companion.getStartIntent(context, blackoutUrl));
        }
    }

    /**
     * Follows the same flow as openOrderDetails, with WEBVIEW_URL as the page. The difference is
     * that a failed user lookup opens login, following the stack flag, instead of the bare Home
     * stack.
     */
    @Override
    public void openWebViewUrlWithAuthChecks(final Context context, final Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                if (responseValue.getResponse().getData() == null) {
                    openLogin(context, data); // if user is not logged in, we force him to log in first
                } else {
                    String url = data.getString(WEBVIEW_URL);

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("next", url);

                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                startActivityWithHomeStackIfRequired(context, new Intent(context, LoginActivity.class), openWithActivitiesStack);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // notifications are ignored here
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Needs the refreshed user object itself because ActivityUserReviews is started with it. A
     * null user opens LoginActivity directly rather than going through openLogin.
     */
    @Override
    public void openMyReviewsScreen(final Context context, final Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);

        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                User user = responseValue.getResponse().getData();
                if (user == null) {
                    // if user is not logged in, we force him to log in first
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                } else {
                    Intent intent = ActivityUserReviews.getStartIntent(
                            context,
                            user,
                            null
                    );
                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                startActivityWithHomeStackIfRequired(context, new Intent(context, LoginActivity.class), openWithActivitiesStack);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // notifications are ignored here
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Opens the regular cart with GENIUS_CAMPAIGN_ID and GENIUS_VOUCHER in its args. As in
     * openCart, the referer comes from REF_PARAMETER.
     */
    @Override
    public void openGeniusCampaign(Context context, Bundle data) {
        String referer = data.getString(REF_PARAMETER);

        FragmentCartContainer.Args args = new FragmentCartContainer.Args(
                CartTabType.REGULAR_CART,
                referer,
                data.getString(GENIUS_CAMPAIGN_ID),
                data.getString(GENIUS_VOUCHER),
                null
        );
        Bundle argsBundle = args.toBundle();

        NavUtil.findBottomNavigator().navigateUsing(context, BottomDestination.Cart, argsBundle, true);
        trackOpenUrlEvent(BottomDestination.Cart.toString(), referer);
    }

    /**
     * Both the rec zone and the order ids must be present in the parsed args; otherwise the route
     * falls back to Home.
     */
    @Override
    public void openTgtRec(Context context, Bundle data) {
        TgtArgs args = TgtArgs.Companion.fromBundle(data);

        if (args.getRecZone() == null || args.getOrderIds() == null) {
            openHome(context);
        } else {
            NavUtil.findBottomNavigator().navigateUsing(
                    context,
                    BottomDestination.TGTRecommendations,
                    args.toBundle(),
                    true
            );
        }


    }

    /**
     * Needs a non-empty product id list, and null or empty goes to Home. It shares the
     * TGTRecommendations destination with openTgtRec.
     */
    @Override
    public void openTgtListingProducts(Context context, Bundle data) {
        TgtArgs args = TgtArgs.Companion.fromBundle(data);

        if (args.getProductIds() == null || args.getProductIds().isEmpty()) {
            openHome(context);
        } else {
            NavUtil.findBottomNavigator().navigateUsing(
                    context,
                    BottomDestination.TGTRecommendations,
                    args.toBundle(),
                    true
            );
        }
    }

    /**
     * Builds pickup-only delivery estimation args from the common key and opens them on top of the
     * home stack. A missing key opens nothing.
     */
    @Override
    public void openPickUpPointInfo(Context context, Bundle data) {
        String commonKey = data.getString(PICKUP_POINT_INFO_COMMON_KEY);
        if (commonKey != null) {
            DeliveryEstimationArgs args = EstimationUtilsKt.commonKeyDeliveryEstimationArgs(commonKey, DeliveryFlow.OnlyPickup);
            startActivityWithHomeStackIfRequired(
                    context,
                    ActivityDeliveryEstimation.Companion.getStartIntent(context, args),
                    true
            );
        }
    }

    /**
     * Starts the MFA opt-in flow with LoginType.OptIn on top of the home stack. The stack flag is
     * not read here.
     */
    @Override
    public void openMFASettings(Context context) {
        startActivityWithHomeStackIfRequired(
                context,
                ActivityMFA.getStartIntent(context, new ActivityMFA.Args(
                        MFAFlow.OptIn,
                        LoginType.OptIn,
                        null)
                ),
                true
        );
    }

    /**
     * Same screen as openMFASettings, but with the phone-validation flow and login type.
     */
    @Override
    public void openPhoneValidation(Context context) {
        startActivityWithHomeStackIfRequired(
                context,
                ActivityMFA.getStartIntent(
                        context,
                        new ActivityMFA.Args(
                                MFAFlow.PhoneValidation,
                                LoginType.PhoneValidation,
                                null
                        )
                ),
                true
        );
    }

    /**
     * A missing GENIUS_FAMILY_URL_KEY becomes a zero-length string rather than null. Logged-out
     * users go to login with the URL in extra_webview_url, and logged-in users get it in
     * WebViewActivity. A lookup error goes to Home whatever the stack flag says.
     */
    @Override
    public void openGeniusFamily(final Context context, Bundle data) {
        final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

        RequestLoadingIndicator requestLoadingIndicator = null;
        if (context instanceof RequestLoadingIndicator) {
            requestLoadingIndicator = (RequestLoadingIndicator) context;
        }

        final String url = data.getString(GENIUS_FAMILY_URL_KEY, "");

        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
        final RequestLoadingIndicator finalRequestLoadingIndicator = requestLoadingIndicator;
        EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                if (!Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("extra_webview_url", url);
                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("next", url);

                    startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);

                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                if (finalRequestLoadingIndicator != null) {
                    finalRequestLoadingIndicator.hideRequestLoadingIndicator();
                }
                openHome(context);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                // notifications are ignored here
            }
        };
        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Passes the incoming Bundle unchanged as the LabelCampaign args, so every key the caller set
     * reaches that destination.
     */
    @Override
    public void openLabelCampaign(Context context, Bundle data) {
        NavUtil.findBottomNavigator().navigateUsing(context, BottomDestination.LabelCampaign, data, false);
    }

    /**
     * Gated by the is_qr_code_enabled remote-config boolean. When it is off, or when the user
     * lookup fails, Home opens.
     */
    @Override
    public void openQROrderDetails(Context context, Bundle data) {
        if (mRemoteConfigAdapter.getBoolean("is_qr_code_enabled")) {
            final boolean openWithActivitiesStack = data.getBoolean(WITH_STACK_FLAG, true);

            RequestLoadingIndicator loadingIndicator = null;
            if (context instanceof RequestLoadingIndicator) {
                loadingIndicator = (RequestLoadingIndicator) context;
            }

            GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
            final RequestLoadingIndicator finalRequestLoadingIndicator = loadingIndicator;
            EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
                @Override
                protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                    tryToShowOrHideLoadingIndicator(finalRequestLoadingIndicator, false);
                    if (!Utils.isValidLoggedInUser(responseValue.getResponse().getData())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivityWithHomeStackIfRequired(context, intent, openWithActivitiesStack);
                    } else {
                        ActivityOrders.Args args = ActivityOrders.Args.Companion.fromBundle(data);
                        // The orders are re-wrapped from the parsed args into fresh Args and
                        // started directly on the context, with no home stack and no open-url
                        // tracking.
                        context.startActivity(ActivityOrders.Companion.getStartIntent(context, new ActivityOrders.Args(args.getOrders())));
                    }
                }

                @Override
                protected void onErrorCalled(Throwable failReason) {
                    tryToShowOrHideLoadingIndicator(finalRequestLoadingIndicator, false);
                    openHome(context);
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    // notifications are ignored here
                }
            };

            tryToShowOrHideLoadingIndicator(loadingIndicator, true);
            mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
        } else {
            openHome(context);
        }
    }

    /**
     * Resolves REDIRECT_URL on the server without a loading indicator. Unlike the other parseUri
     * routes, it judges sameness by plain string equality with the requested URL, and every
     * failure or empty answer ends on Home.
     */
    @Override
    public void redirectUrl(Context context, Bundle data) {
        final String urlDeeplink = data.getString(REDIRECT_URL);

        EmagRestApiCallback<ParseUriResponse> callback = new EmagRestApiCallback<ParseUriResponse>(context) {
            @Override
            protected void onResponseCalled(EmagCall<ParseUriResponse> request, ParseUriResponse response) {
                if (response == null || Strings.isBlank(response.getDeeplink())) {
                    onFailureCalled(request, new InvalidResponseDataException());
                } else {
                    boolean deeplinkIsDifferent = !urlDeeplink.equals(response.getDeeplink());
                    if (deeplinkIsDifferent) {
                        DeepLinkHandler.INSTANCE.open(context, response.getDeeplink(), true, null, null, null, null, false, null);
                    } else {
                        openHome(context);
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ParseUriResponse> request, Throwable exception) {
                openHome(context);
            }
        };

        mApiService.parseUri(urlDeeplink, callback, true);
    }

    /**
     * Like openLabelCampaign, this passes the incoming Bundle unchanged to the RecProductsListing
     * destination.
     */
    @Override
    public void openRecViewMore(Context context, Bundle data) {
        NavUtil.findBottomNavigator().navigateUsing(context, BottomDestination.RecProductsListing, data, false);
    }

    /**
     * Navigates to Home with an empty Bundle first, and only then launches the view intent for
     * WEBVIEW_URL.
     */
    @Override
    public void openExternal(Context context, Bundle data) {
        NavUtil.findBottomNavigator().navigateUsing(
                context,
                BottomDestination.Home,
                new Bundle(),
                true
        );

        ActivityExtensionsKt.startActionViewIntent(context, data.getString(WEBVIEW_URL));
    }

    /**
     * Compare needs at least one product key under keyComparePnks; an empty list goes to Home.
     */
    @Override
    public void openCompareScreen(Context context, Bundle data) {
        ArrayList<String> compareIds = data.getStringArrayList("keyComparePnks");

        if (!compareIds.isEmpty()) {
            CompareArgs args = new CompareArgs(compareIds);

            startActivityWithHomeStackIfRequired(context,
                    ActivityCompareNew.Companion.getStartIntent(context, args),
                    true
            );
        } else {
            openHome(context);
        }
    }

    /**
     * The parsed args must carry a push id; without one the route goes to Home.
     */
    @Override
    public void openMFAApproveFlow(Context context, Bundle data) {
        ActivityMFAApproveFlow.Args args = ActivityMFAApproveFlow.Args.Companion.fromBundle(data);

        if (args.getPushId() != null) {
            startActivityWithHomeStackIfRequired(context,
                    ActivityMFAApproveFlow.Companion.getStartIntent(context, args),
                    true);
        } else {
            openHome(context);
        }
    }

    /**
     * The parsed VisualSearchArgs go straight to the take-picture screen on top of the home stack,
     * with no checks here.
     */
    @Override
    public void openVisualSearch(Context context, Bundle data) {
        VisualSearchArgs args = VisualSearchArgs.Companion.fromBundle(data);
        startActivityWithHomeStackIfRequired(context,
                ActivityVisualSearchTakePicture.Companion.getStartIntent(context, args),
                true);
    }

    /**
     * Starts a bottom-navigation intent for Home that carries the incoming Bundle. It sits on top
     * of the plain bottom-navigation intent from getHomeIntent, in a new task.
     */
    @Override
    public void openCustomerInboxFromHome(Context context, Bundle data) {
        startActivityWithHomeStackIfRequired(
                context,
                ActivityBottomNavigation.Companion.getStartIntent(
                        context,
                        BottomDestination.Home.getId(),
                        data,
                        false
                ),
                true
        );
    }


    /**
     * CONVERSATION_ID must convert to a UUID, or the route goes to Home. The user lookup sends
     * RequestValues(false), the same request loadUserFromLocal sends. A null user opens nothing,
     * and a lookup error starts the Home task.
     */
    @Override
    public void openConversationActivity(Context context, Bundle data) {
        final UUID conversationId = StringExtensionsKt.toUUID(data.getString(CONVERSATION_ID));
        if (conversationId != null) {
            GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);

            EmagUseCaseCallback<GetUserTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(context) {
                @Override
                protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                    User user = responseValue.getResponse().getData();
                    if (user != null) {
                        Intent intent = LiveChat.INSTANCE.createConversationIntent(context, conversationId, user);
                        startActivityWithHomeStackIfRequired(context, intent, true);
                    }
                }

                @Override
                protected void onErrorCalled(Throwable failReason) {
                    startTaskManager(context, true, getHomeIntent(context));
                }
            };
            mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
        } else {
            openHome(context);
        }
    }

    /**
     * Opens the Search destination with null args on top of the home stack.
     */
    @Override
    public void openSearch(Context context) {
        startActivityWithHomeStackIfRequired(
                context,
                ActivityBottomNavigation.Companion.getStartIntent(
                        context,
                        BottomDestination.Search.getId(),
                        null,
                        false
                ),
                true
        );
    }

    /**
     * Opens the notifications screen with the notifications-popup referer value as its source; the
     * Bundle is not read.
     */
    @Override
    public void openAccountNotifications(Context context, Bundle data) {
        NotificationsArgs notificationsArgs = new NotificationsArgs(RefererTrackerLinks.NOTIFICATIONS_POPUP.getValue());
        startActivityWithHomeStackIfRequired(
                context,
                ActivityNotifications.Companion.getStartIntent(
                        context,
                        notificationsArgs
                ),
                true
        );
    }

    /**
     * A null-safe show or hide, used only by openQROrderDetails; the other routes repeat the same
     * null checks inline.
     */
    private void tryToShowOrHideLoadingIndicator(RequestLoadingIndicator loadingIndicator, boolean show) {
        if (loadingIndicator != null) {
            if (show) {
                loadingIndicator.showRequestLoadingIndicator();
            } else {
                loadingIndicator.hideRequestLoadingIndicator();
            }
        }
    }

    /**
     * With the flag set, the target goes on top of a plain bottom-navigation intent in a new task.
     * Without it, the target goes alone into the current task, with the NEW_TASK retry in
     * openScreens.
     */
    private void startActivityWithHomeStackIfRequired(Context ctx, Intent intentToExecute, boolean openWithActivitiesStack) {
        if (openWithActivitiesStack) {
            // this is the home activity stack
            startTaskManager(ctx, true,
                    getHomeIntent(ctx),
                    intentToExecute);
        } else {
            startTaskManager(ctx, false,
                    intentToExecute);
        }
    }

    /**
     * Starts the screens, then tracks the screen of the last intent, which is the one on top.
     * Example: (home, addresses) is tracked as the addresses screen. The referer is taken from the
     * intents by Utils, and an empty call starts and tracks nothing.
     */
    private void startTaskManager(Context ctx, boolean isNewTask, Intent... intentsToExecute) {
        if (intentsToExecute.length > 0) {
            openScreens(ctx, isNewTask, intentsToExecute);
            String referer = Utils.getRefererFromIntents(intentsToExecute);
            trackOpenUrlEvent(Utils.getScreenNameFromIntent(
                    intentsToExecute[intentsToExecute.length - 1]), referer);
        }
    }

    /**
     * Logs a page open event that was triggered from a deeplink
     *
     * @param screenName - the screen name of the thing we're opening (e.g. "OrderActivity")
     * @param referer    - the referer that comes from the screen details
     */
    private void trackOpenUrlEvent(String screenName, String referer) {
        // The campaign params fixed at construction gate every event, so with null or empty params
        // this call does nothing.
        if (!TextUtils.isEmpty(mCampaignParamsFromUrl)) {
            TrackingManager.INSTANCE.trackOpenUrlEvent(screenName, mCampaignParamsFromUrl, referer);
        }
    }

    /**
     * Starts UseCase to load the {@link User} object from memory
     *
     * @param responseCallback instance of {@link UseCase.UseCaseCallback}
     */
    private void loadUserFromLocal(
            final UseCase.UseCaseCallback<GetUserTask.ResponseValue> responseCallback) {

        // Uses the handler and task from Injection, not mUseCaseHandler and mGetUserTask, with
        // RequestValues(false). Routes that go through here show no loading indicator.
        Injection.provideUseCaseHandler().execute(
                Injection.provideGetUserTask(),
                new GetUserTask.RequestValues(false), responseCallback);
    }

    /**
     * Open screens.
     *
     * @param ctx            the context
     * @param isNewTask      whether to start the screens in a new task
     * @param intentsToStart the intents to start
     */
    private static void openScreens(Context ctx, boolean isNewTask, Intent[] intentsToStart) {
        // Nulls are removed first, so a null intent never reaches the start calls, and an array of
        // only nulls starts nothing.
        intentsToStart = getNonNullIntents(intentsToStart);

        if (intentsToStart.length > 0) {
            if (isNewTask) {
                // The first intent is copied before the flags are added, so the caller's Intent
                // object is left unchanged. startActivities then stacks the array in order, with
                // the last intent on top.
                intentsToStart[0] = new Intent(intentsToStart[0])
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ContextCompat.startActivities(ctx, intentsToStart, null);
            } else {
                // if starting the first screen fails, retry all screens in a new task
                try {
                    // Only the first intent is started on this path; the callers in this class
                    // pass a single intent when isNewTask is false. If that start throws, for
                    // example from a context that is not an activity, the catch restarts the whole
                    // array in a new task.
                    ctx.startActivity(intentsToStart[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    intentsToStart[0] = new Intent(intentsToStart[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ContextCompat.startActivities(ctx, intentsToStart, null);
                }
            }
        }
    }

    /**
     * Example: [home, null, target] becomes [home, target]. Order is kept, and the result array is
     * sized to the number of non-null intents.
     */
    private static Intent[] getNonNullIntents(Intent[] intents) {
        List<Intent> nonNullIntents = new ArrayList<>();
        for (int i = 0; i < intents.length; i++) {
            if (intents[i] != null) {
                nonNullIntents.add(intents[i]);
            }
        }
        return nonNullIntents.toArray(new Intent[nonNullIntents.size()]);
    }

    /**
     * A bare bottom-navigation intent with no destination extras, used as the root of every home
     * stack. openHome uses getStartIntent with the Home destination instead.
     */
    private Intent getHomeIntent(Context context) {
        return new Intent(context, ActivityBottomNavigation.class);
    }
}
