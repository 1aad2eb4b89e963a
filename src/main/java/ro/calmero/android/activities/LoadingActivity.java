/*
 * Routes an incoming launch intent to a destination screen, acting as a transient loading screen.
 * init reads the launch intent: a search action opens search, a view intent opens a chat or a deep
 * link, and a pushData extra is dispatched by its type. Some push types first fetch the user or a
 * product listing and route from the callback. Most routes go through startTaskManager, which
 * starts a task stack rooted at the bottom navigation home, records an open-url event and finishes
 * this activity. Startup tracking runs before routing, and the browser referrer found while
 * tracking a URL open is reused when that deep link is opened.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.appsflyer.AppsFlyerLib;
import com.parse.ParseInstallation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.rx.UtilKt;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.VoidRestApiCallback;
import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException;
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException;
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent;
import ro.calmero.android.cleancode.microsite.presentation.MicrositeArgs;
import ro.calmero.android.cleancode.microsite.util.CampaignType;
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType;
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper;
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs;
import ro.calmero.android.cleancode.push.domain.receiver.EmagPushBroadcastReceiver;
import ro.calmero.android.cleancode.search.presentation.view.SearchArgs;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.NotificationPush;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.Resource;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.ListingResponse;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.RequestsUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData;
import ro.calmero.android.utils.objects.tracking.utils.TrackingUtilsKt;
import ro.calmero.android.x_base.BaseActivity;

import timber.log.Timber;

@Deprecated
public class LoadingActivity extends BaseActivity {

    /**
     * Intent extra keys read by getReferrerCompatible, the parcelable Uri first and the plain
     * string name second.
     */
    private static final String EXTRA_REFERRER = "android.intent.extra.REFERRER";
    private static final String EXTRA_REFERRER_NAME = "android.intent.extra.REFERRER_NAME";
    private static final String APP_CRAWLER = "com.google.appcrawler";
    /**
     * Tag for the log entry written when a push carries an unknown type.
     */
    private static final String TAG = "LoadingActivity";

    /**
     * Created in init with the bottom navigation home as its first intent; startTaskManager adds
     * any target above it and starts the whole stack, and openOrdersList starts it directly when
     * the user has no orders URL.
     */
    private TaskStackBuilder taskStackBuilder;
    /**
     * Data string of an ACTION_VIEW launch, passed as the URL of the open-url tracking events, so
     * it stays null for launches that are not view intents.
     */
    private String mUrl;
    /**
     * Page size of the listing request in getListing, which asks for the page starting at offset
     * 0.
     */
    private static final int NO_OF_PRODUCTS = 24;

    /**
     * Use case run by startupChecks and openOrdersList to fetch the current user; initTasks sets
     * it, which is why init calls initTasks before startupChecks.
     */
    private GetUserTask mGetUserTask;

    /**
     * Fallback ref for listings: createTaskStack uses it when the push carries no ref and stamps
     * it on the category or search criteria it passes on.
     */
    private String ref;
    /**
     * Set by handleUrlDeeplink to the URL with a source_referrer parameter when a browser referrer
     * was found; a product push puts it into the tracking data and product args, and it is null
     * otherwise.
     */
    private String referer = null;
    /**
     * Browser referrer recorded by trackAppOpenedFromUrl; only an http or https referrer sets it.
     */
    private String originatingApp = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onResume() {
        super.onResume();

        appsFlyerPerformOnDeepLinking();
    }

    private void appsFlyerPerformOnDeepLinking() {
        AppsFlyerLib.getInstance().performOnDeepLinking(getIntent(), this);
    }

    @Override
    protected void init() {
        super.init();

        // Installs the RxJava default error handler before startupChecks starts a use case.
        UtilKt.setRXDefaultErrorHandler();

        // Must run before startupChecks, which executes mGetUserTask.
        initTasks();

        startupChecks();

        Intent intent = getIntent();

        // The bottom navigation activity is always the root of the back stack, so any destination
        // opened through startTaskManager returns to it on Back. A destination of the bottom
        // navigation opens after startTaskManager, above that root, which clears the task.
        Intent homeIntent = new Intent(this, ActivityBottomNavigation.class);
        // Reading the extras can throw on malformed parcel data; the exception is only logged, so
        // routing still proceeds.
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                bundle.setClassLoader(null);
            }
        } catch (Exception e) {
            Timber.w("Intent fix : Failed to sanitize intent extras");
        }

        taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(homeIntent);

        // The blocks run in order: the action, then pushData, then push-open tracking; only the
        // search action returns before the later blocks, and any exception skips whatever remains.
        if (intent != null) {
            try {
                final String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        // Both the platform search action and the Play services search action
                        // carry the query under SearchManager.QUERY; a missing query is passed on
                        // as null.
                        case Intent.ACTION_SEARCH:
                        case "com.google.android.gms.actions.SEARCH_ACTION":
                            String query = intent.getStringExtra(SearchManager.QUERY);

                            SearchArgs searchArgs = new SearchArgs(query, null);
                            NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Search, searchArgs.toBundle(), true);
                            // Returns before the pushData and push-open tracking blocks, and this
                            // activity is not finished here.
                            return;

                        case Intent.ACTION_VIEW:
                            try {
                                // A conversation_id extra takes priority over the URL, and such a
                                // launch is neither tracked as a URL open nor stored in mUrl.
                                if (intent.getExtras() != null && intent.getExtras().getString("conversation_id") != null) {
                                    String conversationId = intent.getStringExtra("conversation_id");
                                    DeepLinkHandler.INSTANCE.openChatConversationWithId(this, conversationId);
                                } else {
                                    String dataStr = intent.getDataString();

                                    mUrl = dataStr;

                                    // Must precede handleUrlDeeplink: it sets originatingApp,
                                    // which the deep link reads to add source_referrer.
                                    trackAppOpenedFromUrl(dataStr);

                                    handleUrlDeeplink(dataStr);
                                }
                            } catch (Exception exp) {
                                // Errors from the chat or deep-link handling are logged, and the
                                // intent falls through to the pushData check.
                                Timber.w("Intent ACTION_VIEW : Unknown types have been skipped");
                            }
                            break;
                    }
                }

                // Checked even after a view intent was handled, since only the search action
                // returns early.
                if (intent.hasExtra("pushData")) {
                    BannerGoto parseUriInfos = (BannerGoto) intent.getSerializableExtra("pushData");
                    String refExtra = (String) intent.getSerializableExtra("ref");
                    // A push without a payload or type just opens home.
                    if (parseUriInfos == null || parseUriInfos.getType() == null) {
                        startTaskManager();
                        return;
                    } else {
                        String pushRef = parseUriInfos.getRef();
                        String pushDataType = parseUriInfos.getType();
                        switch (pushDataType) {
                            // Starts the listing fetch; routing happens later, in the getListing
                            // callback.
                            case "listing":
                                createTaskStack(parseUriInfos);
                                break;
                            case "product":
                                // Product details need only the part number key here, set both on
                                // the product and as the id of a resource of type products.
                                Product product = new Product();
                                product.setPartNumberKey(parseUriInfos.getPartNumberKey());
                                Resource resource = new Resource();
                                resource.setType("products");
                                resource.setId(parseUriInfos.getPartNumberKey());
                                product.setResource(resource);

                                // referer is non-null only if handleUrlDeeplink ran with a browser
                                // referrer earlier in this launch.
                                TrackingData trackingData = new TrackingData.Builder()
                                        .stringReferer(referer)
                                        .build();

                                ProductArgs args = ProductArgs.create(product, null, null, null, referer, null, null, null, null, false, null, trackingData, ProductDetailsDestinationType.BottomNavigation);
                                ProductDetailsHelper.open(this, args);

                                TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.ProductDetails.getScreenName().toString(), mUrl, null);
                                break;
                            case "cart":
                                startTaskManager();
                                NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Cart, NavUtil.emptyArgs(), true);
                                TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.Cart.getScreenName().toString(), mUrl, null);
                                break;
                            case "favourites":
                                startTaskManager();
                                NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Favorites, NavUtil.emptyArgs(), true);
                                TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.Favorites.getScreenName().toString(), mUrl, null);
                                break;
                            case "orders":
                                // Passes a path that the guard in openOrdersList accepts, so the
                                // user lookup runs for this type.
                                openOrdersList("/history/shopping");
                                break;
                            case "promotion":
                                Intent promoIntent = new Intent();
                                // The listing reads the whole payload from products_promo and is
                                // told its source is promo.
                                promoIntent.putExtra("products_promo", parseUriInfos);
                                promoIntent.putExtra("listSource", "promo");
                                Bundle extras = promoIntent.getExtras();
                                startTaskManager();
                                NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.ProductListing, extras == null ? new Bundle() : extras, false);
                                TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.ProductListing.getScreenName().toString(), mUrl, null);
                                break;
                            case "bf":
                                // An empty promo id gives campaign 0 and "42" gives 42; a
                                // non-numeric id throws, and the outer catch logs it and skips
                                // push-open tracking.
                                int campaignId = TextUtils.isEmpty(parseUriInfos.getPromoId()) ? 0 : Integer.valueOf(parseUriInfos.getPromoId());
                                MicrositeArgs micrositeArgs = new MicrositeArgs(campaignId, -1, CampaignType.DEFAULT, null, pushRef, null, null, null, null, null);
                                // No task stack is started for this type: the microsite sections
                                // open directly and this activity finishes itself below.
                                NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.MicrositeSections, micrositeArgs.toBundle(), false);
                                TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.MicrositeSections.getScreenName().toString(), mUrl, null);

                                overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case "landing":
                                String slug = parseUriInfos.getSlug();
                                // Without a slug nothing is opened for a landing push.
                                if (!TextUtils.isEmpty(slug)) {
                                    FragmentCategoriesNavigationParent.Args categoriesArgs = new FragmentCategoriesNavigationParent.Args(null, slug, null, null, null, true, null);
                                    startTaskManager();
                                    NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Categories, categoriesArgs.toBundle(), false);
                                    TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.Categories.getScreenName().toString(), mUrl, null);
                                }
                                break;
                            default:
                                // Unknown types are only logged, and no navigation happens for
                                // them.
                                LogUtils.LOGE(TAG, "Unknown pushDataType = [" + pushDataType + "]");
                                break;
                        }
                    }
                }

                // Reports that the push was opened, after the routing above has been started.
                if (intent.hasExtra("KEY_TRACK_PUSH_OPEN_DATA")) {
                    NotificationPush notificationPush = (NotificationPush) intent.getSerializableExtra("KEY_TRACK_PUSH_OPEN_DATA");

                    if (notificationPush != null) {
                        EmagPushBroadcastReceiver.Companion.trackPushOpen(this, notificationPush);
                    }
                }
            } catch (Exception exp) {
                // Logs the cause of any failure in the blocks above, not the exception itself.
                Timber.w(exp.getCause(), "Intent actions : Unknown types have been skipped");
            }
        }
    }

    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
    }

    /**
     * Opens a deep link through DeepLinkHandler and falls back to home when the handler reports it
     * could not open it. When a browser referrer was found, openUrl is dataStr with a
     * source_referrer query parameter holding that referrer; without one, openUrl stays null.
     */
    private void handleUrlDeeplink(final String dataStr) {
        String openUrl = null;

        if (originatingApp != null) {
            openUrl = TrackingUtilsKt.addQueryParameterToUrl(dataStr, "source_referrer", originatingApp);
            referer = openUrl;
        }

        // A blank or null data string opens nothing, not even home.
        if (!Strings.isBlank(dataStr)) {
            boolean isOpened = DeepLinkHandler.INSTANCE.open(this, dataStr, true, null, null, openUrl, null, false, null);
            if (!isOpened) {
                startTaskManager();
            }
        }

    }

    /**
     * Classifies the caller from the activity referrer and sends the app-open stats. An http or
     * https referrer counts as a browser: its full URI string is sent as origin and kept in
     * originatingApp. An android-app referrer, a missing referrer or a referrer without a scheme
     * sends a null origin, and any other scheme sends nothing.
     */
    private void trackAppOpenedFromUrl(String url) {
        Uri referrerUri = getReferrer(this);
        String browserPackage = null;

        if (referrerUri != null && referrerUri.getScheme() != null) { // caller is browser or app
            boolean isHttpScheme = referrerUri.getScheme().equals("http") || referrerUri.getScheme().equals("https");
            if (isHttpScheme) { // caller is browser

                browserPackage = referrerUri.toString();
                originatingApp = browserPackage;

                sendDataToStats(url, browserPackage);
            } else if (referrerUri.getScheme().equals("android-app")) { // caller is app

                sendDataToStats(url, null);
            }

        } else { // caller is not browser or app

            sendDataToStats(url, null);
        }
    }

    /**
     * Reports every open from a URL, and also reports a launch while the stored fresh-open flag is
     * set; the flag is cleared before that second request, so it is sent once per set flag.
     */
    private void sendDataToStats(String url, String origin) {
        mApiService.pushStatsAppOpenedFromUrl(url, origin, new VoidRestApiCallback(), true);

        if (Dao.get(this).readFreshAppOpen()) {
            Dao.get(this).saveFreshAppOpen(false);
            mApiService.pushStatsAppLaunchedFromUrl(url, origin, new VoidRestApiCallback(), true);
        }
    }

    /**
     * Returns the referrer URI of the given activity.
     *
     * @param activity Activity
     * @return Uri
     */
    public Uri getReferrer(Activity activity) {
        // Activity.getReferrer may return null, which trackAppOpenedFromUrl treats as a caller
        // that is neither a browser nor an app.
        return activity.getReferrer();
    }

    /**
     * Alternate method to fetch the referrer URI from the intent extras.
     *
     * @param activity Activity
     * @return Uri
     */
    private Uri getReferrerCompatible(Activity activity) {
        Intent intent = activity.getIntent();
        // Check the parcelable referrer extra first
        Uri referrer = intent.getParcelableExtra(EXTRA_REFERRER);
        if (referrer != null) {
            return referrer;
        }
        // Fall back to a referrer name provided as a string. This can be
        // easily spoofed, so don't rely on it for anything that matters.
        String referrerName = intent.getStringExtra(EXTRA_REFERRER_NAME);
        if (referrerName != null) {
            try {
                return Uri.parse(referrerName);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Tracks the device flags and the app-open event. When no token is stored yet, it fetches the
     * user and repeats the token check after success, so this method tracks the event at most once
     * per launch and only when a token exists.
     */
    private void startupChecks() {
        trackDoNotKeepActivitiesFlag();
        trackNotificationsStatusFlag();

        if (!trackOpenAppIfTokenStored()) {
            GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);

            EmagUseCaseCallback callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(this, this) {
                @Override
                protected void onSuccessCalled(GetUserTask.ResponseValue response) {
                    trackOpenAppIfTokenStored();
                }

                // Failures are ignored: without a token the app-open event is simply not tracked.
                @Override
                protected void onErrorCalled(@Nullable Throwable failReason) {
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    //if there are any notifications, just ignore them in this use case
                }
            };

            mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
        }
    }

    /**
     * A null or empty token counts as no user.
     */
    private boolean trackOpenAppIfTokenStored() {
        String token = dao.readToken();
        boolean userExists = !TextUtils.isEmpty(token);
        if (userExists) {
            trackOpenApp();
        }

        return userExists;
    }

    /**
     * Opens the user's order list in a web view. The URL must contain /history/shopping or orders,
     * or nothing happens; the user is then fetched, and a non-empty orders_list URL from the order
     * history is passed as the next extra of WebViewActivity, opened on top of home.
     */
    private void openOrdersList(String url) {
        if (!url.contains("/history/shopping") && !url.contains("orders")) {
            return;
        }

        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);

        EmagUseCaseCallback getUserCallback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(this, this) {
            @Override
            public void checkForNotifications(Notifications notifications) {
                //if there are any notifications, just ignore them in this use case
            }

            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue response) {
                User user = response.getResponse().getData();
                if (user != null && user.getOrder_history() != null && !TextUtils.isEmpty(user.getOrder_history().getOrders_list())) {
                    Intent intent = new Intent(LoadingActivity.this.getActivity(), WebViewActivity.class);
                    intent.putExtra("next", user.getOrder_history().getOrders_list());
                    startTaskManager(intent);
                } else {
                    // Without an orders URL, home is started directly, without the tracking,
                    // result code and finish that startTaskManager adds.
                    taskStackBuilder.startActivities();
                }
            }

            @Override
            protected void onErrorCalled(@Nullable Throwable failReason) {
                // As for a listing push: a connectivity failure shows the retry screen, any other
                // falls back to home.
                if (!(failReason instanceof NoNetworkConnectionException) && !(failReason instanceof WeakConnectionException)) {
                    startTaskManager();
                }
            }
        };

        mUseCaseHandler.execute(mGetUserTask, requestValues, getUserCallback);
    }

    @SuppressWarnings("unchecked")
    private void createTaskStack(Object... objects) {

        Object object = objects[0];
        if (object instanceof ListingResponse) {

            // The payload is used only when exactly two arguments were passed and the second is a
            // BannerGoto.
            BannerGoto parseUriInfos = objects.length == 2 && objects[1] instanceof BannerGoto ? ((BannerGoto) objects[1]).copyForJava() : null;
            SubCategory category = ((ListingResponse) object).getData().getCategory();
            // A listing without a category still gets an empty one to carry the ref.
            if (category == null) {
                category = new SubCategory();
            }
            category.setRef(ref);

            final Intent intent = new Intent();

            // A query means a search listing, so the criteria are passed with this activity's ref;
            // otherwise the category is passed with any filters and sort from the payload.
            if (parseUriInfos != null && parseUriInfos.getQuery() != null) {
                parseUriInfos.setRef(ref);
                intent.putExtra("search_criteria", parseUriInfos);
            } else {
                intent.putExtra("category", category);
                if (parseUriInfos != null && parseUriInfos.getFilters() != null) {
                    intent.putExtra("category_filters", parseUriInfos.getFilters());
                }
                if (parseUriInfos != null && parseUriInfos.getSort() != null) {
                    intent.putExtra("sort", parseUriInfos.getSort());
                }
            }

            startTaskManager();
            NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.ProductListing, intent.getExtras(), false);
            TrackingManager.INSTANCE.trackOpenUrlEvent(BottomDestination.ProductListing.getScreenName().toString(), mUrl, null);

        } else if (object instanceof BannerGoto) {

            final String query;
            final String sourceRef;
            final String categoryId;
            final String pushDataType;
            final BannerGoto parseUriInfos = (BannerGoto) object;

            query = parseUriInfos.getQuery();
            sourceRef = parseUriInfos.getRef();
            categoryId = parseUriInfos.getCategoryId();
            pushDataType = parseUriInfos.getType();
            SortOption sort = parseUriInfos.getSort();
            String filterLabel = parseUriInfos.getLabel();
            ArrayList<Filter> filters = parseUriInfos.getFilters();

            if (pushDataType.equals("listing")) {
                // The category id stays -1 when absent; "123" gives 123, and a non-numeric id is
                // caught and also leaves -1.
                int categoryID = -1;
                try {
                    if (!TextUtils.isEmpty(categoryId)) {
                        categoryID = Integer.parseInt(categoryId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String listingRef;
                // The push's own ref wins, and this activity's ref is used only when the push has
                // none.
                if (sourceRef == null) {
                    listingRef = this.ref;
                } else {
                    listingRef = sourceRef;
                }

                getListing(categoryID, query, listingRef, sort, filterLabel, filters, parseUriInfos);
            } else {
                startTaskManager();
            }
        }
    }

    /**
     * Adds each non-null intent above home, tracks the screen of the top intent, starts the stack
     * without a transition animation, and finishes this activity with RESULT_OK. Called with no
     * arguments, the top intent is home itself.
     */
    private void startTaskManager(Intent... intents) {
        for (Intent intent : intents) {
            if (intent != null) {
                taskStackBuilder.addNextIntent(intent);
            }
        }

        // Add tracking for navigation
        if (taskStackBuilder.getIntentCount() > 0) {
            // The last intent is the one shown; its component class name gives the screen name,
            // for example WebViewActivity when openOrdersList added one.
            Intent intent = taskStackBuilder.getIntents()[taskStackBuilder.getIntentCount() - 1];
            TrackingManager.INSTANCE.trackOpenUrlEvent(getScreenName(intent.getComponent().getClassName()), mUrl, null);
        }

        taskStackBuilder.startActivities();
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the part after the last dot: ro.calmero.android.activities.WebViewActivity gives
     * WebViewActivity, a name without dots is returned whole, and an empty or null name gives an
     * empty string.
     */
    private String getScreenName(String className) {
        String screenName = null;
        if (!TextUtils.isEmpty(className)) {
            String[] nameParts = className.split("\\.");
            if (nameParts.length > 0) {
                screenName = nameParts[nameParts.length - 1];
            }
        }
        return screenName == null ? "" : screenName;
    }

    /**
     * Requests the first page of products matching the payload's query, filters, sort and
     * category, then routes from the response.
     */
    private void getListing(int categoryId, String query, String sourceRef, SortOption sort, String filterLabel, List<Filter> filters, final BannerGoto fromParseUriInfos) {
        EmagRestApiCallback callback = new EmagRestApiCallback<ListingResponse>(this, this) {
            @Override
            protected void onResponseCalled(@NonNull EmagCall<ListingResponse> request, @Nullable ListingResponse response) {
                // An empty response falls back to home; a failed request is handled in
                // onFailureCalled.
                if (response != null && response.getData() != null) {
                    // Re-enters createTaskStack with the response first, which selects its
                    // ListingResponse branch.
                    createTaskStack(response, fromParseUriInfos);
                } else {
                    startTaskManager();
                }
            }

            @Override
            protected void onFailureCalled(@NonNull EmagCall<ListingResponse> request, @Nullable Throwable exception) {
                // A connectivity failure shows the retry screen through the base callback; any
                // other failure falls back to home, so the user is not left on the loading layout.
                if (!(exception instanceof NoNetworkConnectionException) && !(exception instanceof WeakConnectionException)) {
                    startTaskManager();
                }
            }
        };

        // The category id goes in as a rupture item, -1 when the push had none; the remote config
        // long is cast to int for the image swipe size.
        Map<String, Object> filtersMap = RequestsUtils.sapiListingFiltersToMap(query, filterLabel, null, null, null, filters, null);
        Map<String, Object> ruptureItemMap = RequestsUtils.sapiListingRuptureItemToMap(new RuptureItem(categoryId));
        Map<String, String> sortMap = RequestsUtils.sortOptionToMap(sort);
        int productImageSwipeSize = (int) Injection.provideRemoteConfigAdapter().getLong("listing_product_image_swipe_size");

        // Offset 0 and NO_OF_PRODUCTS ask for one page of 24 products.
        mApiService.getProductsUsingSearch(0, NO_OF_PRODUCTS, sortMap, filtersMap, ruptureItemMap, null, sourceRef, null, productImageSwipeSize, callback, true);

    }

    private void trackOpenApp() {
        // Sends the app-open event with the Parse installation id of this device.
        String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();

        TrackingManager.INSTANCE.trackAppOpened(getApplicationContext(), installationId);
    }

    private void trackDoNotKeepActivitiesFlag() {
        // Reports the do-not-keep-activities flag as read by Utils.
        boolean isEnabled = Utils.isDoNotKeepActivitiesEnabled(this);

        TrackingManager.INSTANCE.trackDoNotKeepActivities(getApplicationContext(), isEnabled);
    }

    private void trackNotificationsStatusFlag() {
        // Reports whether notifications are enabled for this app, as NotificationManagerCompat
        // reports it.
        boolean isGranted = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        TrackingManager.INSTANCE.trackNotificationStatus(isGranted);
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
