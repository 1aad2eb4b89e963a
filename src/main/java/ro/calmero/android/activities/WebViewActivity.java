/*
 * Shows site pages inside a WebView and decides, for each navigation, whether to keep it, hand it
 * to another screen or app, or close with a result for the caller. setData picks the first load:
 * raw HTML from the intent, a direct URL, a Custom Tabs launch, or a POST of form data to the
 * login endpoint built from either the target URL or online payment details. init rebuilds the
 * site's cookies before anything loads, and needs webview to be set already by linkUI.
 * processOverrideUrlLoading runs an ordered chain of URL checks. File uploads and downloads wait
 * in fields until PermissionController reports back through the PermissionCallback methods.
 */
package ro.calmero.android.activities;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.customtabs.CustomTabsBrowser;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.extensions.ActivityExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.BooleanExtensionsKt;
import ro.calmero.android.cleancode._common.network.TokenStoreImpl;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.utils.DeviceUniqueIdProvider;
import ro.calmero.android.cleancode._common.utils.UriUtilsKt;
import ro.calmero.android.cleancode._common.utils.UtilsKt;
import ro.calmero.android.cleancode.account.util.LiveChat;
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge;
import ro.calmero.android.cleancode.network.NetworkInjection;
import ro.calmero.android.cleancode.notificationsettings.domain.usecase.AreNotificationsEnabledTask;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter;
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigUtilKt;
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManager;
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManagerKt;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX;
import ro.calmero.android.cleancode.webview.EmagSupportedWebLinks;
import ro.calmero.android.controllers.PermissionController;
import ro.calmero.android.core.network.ABTestStore;
import ro.calmero.android.core.network.TokenStore;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.materialdesign.ProgressWheel;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.WebviewUtils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.utils.TrackingUtilsKt;
import ro.calmero.android.x_base.PermissionCallback;

/**
 * Implements PermissionCallback so the PermissionController built in init can resume a pending
 * upload or download once permission is granted or denied.
 */
public class WebViewActivity extends Hilt_WebViewActivity implements PermissionCallback {
    /**
     * The JWT is written as a cookie under both this name and COOKIE_JWT_TOKEN when the store is
     * not empty.
     */
    public static final String HEADER_JWT_TOKEN = "X-Auth-Token";
    public static final String COOKIE_JWT_TOKEN = "auth-token";
    public static final String AWS_WAF_TOKEN = "aws-waf-token";
    /**
     * A navigated URL containing this marker carries a captcha token in the CAPTCHA_QUERY_PARAM
     * query parameter, which checkForCaptcha saves to the captcha token store.
     */
    private static final String CAPTCHA_REDIRECT_KEY = "save_captcha_token";
    private static final String CAPTCHA_QUERY_PARAM = "cookieValue";
    private static final String COOKIES_CONSENT_KEY = "X-mobile-cookies-consent";
    public static final String KEY_OPEN_IN_CUSTOM_TABS = "KEY_OPEN_IN_CUSTOM_TABS";
    public static final String ADDITIONAL_PARAM_POST_DATA = "aditional_param_post_data";
    public static final String SKIP_OPEN_IN_APP = "skipOpenInApp";
    public static final String EVALUATION_KEY = "evaluation_key";
    /**
     * Custom result code used when a card page URL has a missing, non-numeric or 400-and-above
     * "code" parameter.
     */
    public static final int RESULT_ERROR = 212;


    /**
     * These path fragments form the exception list: matching URLs are loaded in the WebView
     * instead of being routed to app screens.
     */
    private static final String RCA_URL = "/asigurari-rca";
    private static final String USER_LOGIN_URL = "/user/login";
    private static final String GENIUS_FAMILY_URL = "/user/genius-family";
    private static final String EMAG_URL = "https://emag.hu";
    /**
     * Cookie name whose value comes from a remote config A/B test; the cookie is written only when
     * the test returns a value.
     */
    private static final String CARD_OTT_COOKIE_KEY = "card_ott";
    /**
     * When true, init keeps the current cookie jar untouched; openNewWindowUrl sets it so a popup
     * opened in a new activity shares the parent's session.
     */
    public final static String FORCE_DO_NOT_CLEAR_COOKIES = "FORCE_DO_NOT_CLEAR_COOKIES";
    private static final String ORDERS_HISTORY_URL = "/history/shopping";
    private static final String ORDERS_TRACKING_URL = "/history/tracking";
    /**
     * Used as the fade duration for both showing and hiding the loading wheel when the change is
     * animated.
     */
    private static final long LOADING_HIDE_ANIM_DURATION = 200L;

    /**
     * Its saved values are re-added as cookies after init clears the cookie jar.
     */
    private final ABTestStore localAbTests = InjectionKt.provideAbTestTokenStore();
    public final static String ONLINE_PAYMENT = "online_payment_details";
    public static final String NOLOGIN = "noLogin";
    public static final String NEXT = "next";
    public static final String FINISH_IF_SHOPPING_RETRY = "finish_if_shopping_retry";
    public static final String DATA = "data";
    public final static String WITHOUT_TOKENS = "withoutTokens";

    /**
     * Request code for the file chooser; onActivityResult ignores every other code.
     */
    private static final int REQUEST_SELECT_FILE = 100;
    private static final String NATIVE_CHAT_COOKIE_KEY = "EMAG_NATIVE_CHAT";

    private WebView webview;
    private DownloadManager mDownloadManager;
    private ProgressWheel pbLoading;
    /**
     * url, userAgent, contentDisposition and mimetype hold the last download request so
     * downloadInWebView can run later, after a permission grant.
     */
    private String url, userAgent, contentDisposition, mimetype;
    private CartProcessResponse.CartProcessData cartProcessData =null;
    private PermissionController permissionController = null;
    /**
     * Holds the upload callback while the chooser activity is open; it is answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadFilesCallback = null;
    private String postData, additionalParameter;
    private WebChromeClient.FileChooserParams mFileChooserParams;
    /**
     * Holds the upload callback from onShowFileChooser while permission is pending; uploadDocument
     * moves it to mUploadFilesCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private static final String TAG = "WebViewActivity";
    private ArrayList<String> mExceptedUrlsFromHandleInApp;
    /**
     * Starts as the intent's "referer" extra. The WebViewClient fills it with the first overridden
     * URL when it is still null, and every supported site link replaces it. It is passed to the
     * deep link handler.
     */
    private String referer = null;
    private boolean isChatEnabled;
    private GetUserTaskRX getUserTask;

    private boolean withoutApiTokens = false;
    private boolean skipOpenInApp = false;

    private boolean finishIfShoppingRetry;
    private boolean shouldOpenInCustomTabs = false;

    /**
     * Stays null until the async notification check answers. While it is null, navigations get no
     * app_notifications query parameter.
     */
    Boolean areNotificationEnabled = null;

    /**
     * Queried once in init through getNotificationStatus; its answer lands in
     * areNotificationEnabled.
     */
    @Inject
    AreNotificationsEnabledTask areNotificationsEnabledTask;

    private final TokenStore captchaTokenStore = TokenStoreImpl.Companion.getCaptchaTokenStoreInstance();
    private final TokenStore jwtTokenStore = TokenStoreImpl.Companion.getJwtTokenInstance();
    private final CookiesConsentManager cookiesConsent = CookiesConsentManagerKt.provideCookiesConsentManager();
    RemoteConfigAdapter remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter();

    /**
     * The first URL seen by the current popup WebView. It is reset when that popup finishes a
     * page, so only one new activity opens per popup load.
     */
    private String firstUrlToLoad = "";
    /**
     * Counts calls to processOverrideUrlLoading. When the deep link handler takes the very first
     * navigation, the activity finishes instead of leaving a page behind.
     */
    int urlCount = 0;

    /**
     * The NEXT extra is read by setData as the page to open. Without DATA or ONLINE_PAYMENT
     * extras, setData posts it to the login endpoint.
     */
    public static Intent getStartIntent(final Context context, final String next) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(NEXT, Strings.nullToEmpty(next));
        return intent;
    }

    public static Intent getStartIntent(final Context context, final String next, boolean skipOpenInApp, String referer) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(NEXT, Strings.nullToEmpty(next));
        intent.putExtra(SKIP_OPEN_IN_APP, skipOpenInApp);
        intent.putExtra("referer", referer);
        return intent;
    }


    public static void launch(final Context context, final String next) {
        context.startActivity(getStartIntent(context, next));
    }

    /**
     * Adds "ref" and "referer" query parameters to next, each only when its argument is non-null,
     * then starts the activity with the resulting URL.
     */
    public static void launch(final Context context, final String next, String param, String referer) {
        String nextUrl = next;

        if (param != null) {
            nextUrl = TrackingUtilsKt.addQueryParameterToUrl(nextUrl, "ref", param);
        }

        if (referer != null) {
            nextUrl = TrackingUtilsKt.addQueryParameterToUrl(nextUrl, "referer", referer);
        }

        context.startActivity(getStartIntent(context, nextUrl));
    }

    /**
     * noLogin makes setData load next directly instead of posting it through the login endpoint.
     * finishIfShoppingRetry makes the payment retry page close the activity with a result.
     */
    public static void launch(final Context context, final String next, boolean noLogin, boolean finishIfShoppingRetry) {
        Intent i = getStartIntent(context, next);
        i.putExtra(NOLOGIN, noLogin);
        i.putExtra(FINISH_IF_SHOPPING_RETRY, finishIfShoppingRetry);
        context.startActivity(i);
    }

    public static void launch(final Context context, final String next, boolean noLogin) {
        launch(context, next, noLogin, false);
    }

    public static void launch(final Context context, boolean skipOpenInApp, final String next) {
        Intent i = getStartIntent(context, next);
        i.putExtra(SKIP_OPEN_IN_APP, skipOpenInApp);
        context.startActivity(i);
    }
    /**
     * Carries no NEXT extra, so setData takes the online payment branch. The retry flag is always
     * set so the payment outcome ends the activity with RESULT_OK or RESULT_CANCELED.
     */
    public static Intent getIntentForOnlinePayment(Context ctx, CartProcessResponse.CartProcessData cartProcessData,
                                                   Boolean openInCustomTab) {
        Intent i = new Intent(ctx, WebViewActivity.class);
        i.putExtra(ONLINE_PAYMENT, cartProcessData);
        i.putExtra(FINISH_IF_SHOPPING_RETRY, true);
        i.putExtra(KEY_OPEN_IN_CUSTOM_TABS, openInCustomTab);
        return i;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity;
    }

    /**
     * webview and pbLoading are assigned here; init, setData and setActions all dereference them.
     */
    @Override
    protected void linkUI() {
        super.linkUI();
        webview = views.getWebView(R.id.webview);
        pbLoading = (ProgressWheel) views.get(R.id.pb_webview_loading);
        EdgeToEdge.applySystemBarInsetsPadding(findViewById(R.id.root), true, true, false, false);
    }

    @Override
    protected void init() {
        super.init();

        // Started first so the asynchronous answer is likely ready before the first navigation
        // that adds the app_notifications parameter.
        getNotificationStatus();

        mExceptedUrlsFromHandleInApp = new ArrayList<>();
        mExceptedUrlsFromHandleInApp.add(ORDERS_HISTORY_URL);
        mExceptedUrlsFromHandleInApp.add(ORDERS_TRACKING_URL);
        mExceptedUrlsFromHandleInApp.add(RCA_URL);
        mExceptedUrlsFromHandleInApp.add(USER_LOGIN_URL);
        mExceptedUrlsFromHandleInApp.add(GENIUS_FAMILY_URL);
        isChatEnabled = Injection.provideRemoteConfigAdapter().getBoolean("is_miaw_chat_enabled");
        // Kept in a field so onDestroy can dispose it.
        getUserTask = InjectionKt.provideGetUserTaskRX(AndroidSchedulers.mainThread(), null);


        boolean forceDoNotClearCookies = getIntent().getBooleanExtra(FORCE_DO_NOT_CLEAR_COOKIES, false);
        skipOpenInApp = getIntent().getBooleanExtra(SKIP_OPEN_IN_APP, false);

        // Unless suppressed, the cookie jar is rebuilt: selected current cookies and saved A/B
        // values are collected first, because removeAllCookie below wipes everything, then they
        // are written back together with the app's own cookies.
        if (!forceDoNotClearCookies) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Keep the "eab" and "EMAGUUID" cookies from the current cookies.
            String currentCookies = cookieManager.getCookie(EMAG_URL);
            List<String> currentCookieValuesToKeep = getCookiesToKeep(currentCookies);
            // saved cookies; to avoid to be cleared by cookieManager.removeAllCookie();
            Set<String> savedBearerList = localAbTests.getSaved();
            // The saved AB test tokens are added to the cookies kept from the current cookies.
            currentCookieValuesToKeep.addAll(savedBearerList);
            // Everything is cleared here, including any session cookies not matched by
            // getCookiesToKeep.
            cookieManager.removeAllCookie();
            cookieManager.setAcceptCookie(true);
            for (String item : currentCookieValuesToKeep) {
                // Each kept entry is re-set on the site domain in its original "name=value" form.
                cookieManager.setCookie(".emag.hu", item);
            }
            // The chat flag cookie is written every time, carrying isChatEnabled as JSON.
            cookieManager.setCookie(".emag.hu", getChatCookieValue());

            String cardOttCookieValue = RemoteConfigUtilKt.fromServerAbTest(remoteConfigAdapter, CARD_OTT_COOKIE_KEY);
            if (cardOttCookieValue != null) {
                cookieManager.setCookie(".emag.hu", CARD_OTT_COOKIE_KEY + "=" + cardOttCookieValue);
            }
            // Adds a per-device identifier cookie on every rebuild.
            cookieManager.setCookie(".emag.hu", "X-LTUUID=" + DeviceUniqueIdProvider.INSTANCE.getUniqueIdentifier());

            cookieManager.setCookie(".emag.hu", getCookiesConsent());
            // An empty or null token skips both JWT cookies; the same rule applies to the captcha
            // token below.
            if (!TextUtils.isEmpty(jwtTokenStore.read())) {
                cookieManager.setCookie(".emag.hu", HEADER_JWT_TOKEN + "=" + jwtTokenStore.read());
                cookieManager.setCookie(".emag.hu", COOKIE_JWT_TOKEN + "=" + jwtTokenStore.read());
            }

            if (!TextUtils.isEmpty(captchaTokenStore.read())) {
                cookieManager.setCookie(".emag.hu", AWS_WAF_TOKEN + "=" + captchaTokenStore.read());
            }
        }

        WebSettings webSettings = webview.getSettings();
        // setSupportMultipleWindows(true) below is what makes the WebView call onCreateWindow in
        // the WebChromeClient when a page opens a new window.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSaveFormData(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The activity is both host and callback, so the grant or deny results come back to
        // onPermissionGranted and onPermissionDenied.
        permissionController = new PermissionController(this, this);

        // May be null, in which case onDownloadStart ignores downloads.
        mDownloadManager = (DownloadManager) getActivity().getSystemService(DOWNLOAD_SERVICE);
        finishIfShoppingRetry = getIntent().getBooleanExtra(FINISH_IF_SHOPPING_RETRY, false);

        withoutApiTokens = getIntent().getBooleanExtra(WITHOUT_TOKENS, false);
        // May be null; the WebViewClient then takes the first overridden URL as referer.
        referer = getIntent().getStringExtra("referer");
    }

    /**
     * The callback stores the result in areNotificationEnabled on the lifecycle scope of this
     * activity.
     */
    private void getNotificationStatus() {
        areNotificationsEnabledTask.invokeWithCallback(LifecycleOwnerKt.getLifecycleScope(this), value -> {
            areNotificationEnabled = value;
            return value;
        });
    }

    /**
     * Disposing the user lookup keeps a late success from calling finish or starting a chat
     * session after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (getUserTask != null) {
            getUserTask.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds a "name=json" cookie string; with chat enabled the value is NATIVE_CHAT_COOKIE_KEY +
     * "={\"is_native_chat_enabled\":true}".
     */
    private String getChatCookieValue() {
        Map<String, Object> chatCookies = new HashMap<>();
        chatCookies.put("is_native_chat_enabled", isChatEnabled);

        Gson gson = new Gson();
        String jsonString = gson.toJson(chatCookies);
        return NATIVE_CHAT_COOKIE_KEY + "=" + jsonString;
    }

    /**
     * functional is always 1; analytics and advertising become 1 or 0 from the consent manager.
     * Because the map is a HashMap, the JSON key order is not fixed, for example
     * {"analytics":0,"functional":1,"advertising":1}.
     */
    private String getCookiesConsent(){
        Map<String, Object> consentCookies = new HashMap<>();

        consentCookies.put("functional", 1);
        consentCookies.put("analytics", BooleanExtensionsKt.toInt(cookiesConsent.isTypeAccepted("analytics")));
        consentCookies.put("advertising", BooleanExtensionsKt.toInt(cookiesConsent.isTypeAccepted("advertising")));

        Gson gson = new Gson();
        String jsonString = gson.toJson(consentCookies);

        return COOKIES_CONSENT_KEY + "=" + jsonString;
    }


    /**
     * Splits the cookie header on "; " and keeps entries whose trimmed text starts with one of the
     * two prefixes, and only the first entry for each name (text before the first "="). It returns
     * an empty list on null. Because it matches prefixes, a cookie like "eabx=1" is also kept.
     * Example: "eab=1; a=2; eab=3" gives ["eab=1"].
     */
    private List<String> getCookiesToKeep(String currentCookies) {
        List<String> cookieToKeepList = new ArrayList<>();
        if (currentCookies != null) {
            String[] currentCookieKeyValueArray = currentCookies.split("; ");
            for (int idx = 0; idx < currentCookieKeyValueArray.length; idx++) {

                if (currentCookieKeyValueArray[idx].trim().startsWith("eab")
                    || currentCookieKeyValueArray[idx].trim().startsWith("EMAGUUID")) {

                    if (cookieToKeepList.size() != 0) { // if the cookieToKeepList's size is not 0 - we have cookies already
                        boolean addCurrentCookie = true; /* we assume that current cookie is not a
                                                        duplicate and we have to add it in the list */
                        for (int index = 0; index < cookieToKeepList.size(); index++) {

                            // Here we compare the key from the current cookie with the keys from the
                            // list of cookies. A cookie with an already existing key is not added.

                            String currentCookie = currentCookieKeyValueArray[idx].trim();
                            // The name is everything before the first "=", so a value containing
                            // "=" does not affect the comparison.
                            String[] currentCookieArr = currentCookie.split("=");
                            String currentCookieKey = currentCookieArr[0];

                            String sameIndexCookieFromTheList = cookieToKeepList.get(index);
                            String[] sameIndexCookieFromTheListArr = sameIndexCookieFromTheList.split("=");
                            String sameIndexCookieFromTheListKey = sameIndexCookieFromTheListArr[0];

                            if (currentCookieKey.equals(sameIndexCookieFromTheListKey)) {
                                addCurrentCookie = false;
                                break;
                            }
                        }

                        // Here we are adding the current cookie only if its key is not in the list yet
                        if (addCurrentCookie) {
                            cookieToKeepList.add(currentCookieKeyValueArray[idx]);
                        }

                    } else {
                        cookieToKeepList.add(currentCookieKeyValueArray[idx]); // for the first time we just add to the list because it is empty
                    }
                }
            }
        }
        return cookieToKeepList;
    }

    /**
     * Branches are tried in order: DATA, then NOLOGIN with a URL, then the login POST built from
     * NEXT, or the payment details when NEXT is absent.
     */
    @Override
    protected void setData() {
        super.setData();
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.LOGE(TAG, "intent is null");
            finish();
            return;
        }

        // When DATA is present, it wins over all other extras, and setData returns even when the
        // string is empty, loading nothing.
        if (intent.hasExtra(DATA)) {
            String data = intent.getStringExtra(DATA);
            if (!TextUtils.isEmpty(data)) {
                webview.loadData(data, "text/html; charset=utf-8", "UTF-8");
            }
            return;
        }

        String next = null;
        if (intent.hasExtra(NEXT)) {
            next = intent.getStringExtra(NEXT);
            // changeToSpecificEndpointUrl returns its argument unchanged, so next stays as given.
            next = changeToSpecificEndpointUrl(next);
        }

        if (intent.hasExtra(ONLINE_PAYMENT)) {
            cartProcessData = (CartProcessResponse.CartProcessData) intent.getSerializableExtra(ONLINE_PAYMENT);
        }

        if (intent.hasExtra(KEY_OPEN_IN_CUSTOM_TABS)) {
            shouldOpenInCustomTabs = intent.getBooleanExtra(KEY_OPEN_IN_CUSTOM_TABS, false);
        }

        if (intent.hasExtra(ADDITIONAL_PARAM_POST_DATA)) {
            additionalParameter = intent.getStringExtra(ADDITIONAL_PARAM_POST_DATA);
        }
        // With NOLOGIN but a null next, the flag has no effect and the flow falls through to the
        // payment branch.
        if (intent.getBooleanExtra(NOLOGIN, false)) {
            if (next != null) {
                webview.loadUrl(next);
                setLoadingIndicator(true, false);
                return;
            }
        }

        try {
            if (next != null) {
                postData = WebviewUtils.getPostData(this, next, withoutApiTokens, additionalParameter);
            } else {
                // With neither a URL nor payment details, there is nothing to load, so the
                // activity closes without setting a result.
                if (cartProcessData == null || cartProcessData.getonline_payment_details() == null) {
                    Log.e(TAG, "postData is null");
                    finish();
                    return;
                }

                // open the online payment outside the app when it is provided
                if (cartProcessData != null && cartProcessData.getOnlinePaymentDetailsOutsideApp() != null) {
                    // An outside-app payment URL takes priority over both Custom Tabs and the
                    // in-app POST.
                    ActivityExtensionsKt.startActionViewIntent(WebViewActivity.this, cartProcessData.getOnlinePaymentDetailsOutsideApp());
                    finish();
                    return;
                }

                // For Custom Tabs the payment data is built as query parameters for a GET;
                // otherwise it becomes a POST form body.
                if (shouldOpenInCustomTabs) {
                    postData = WebviewUtils.getCustomTabsQueryParamsData(this, cartProcessData.getonline_payment_details(), additionalParameter);
                } else {
                    postData = WebviewUtils.getOnlinePostData(this, cartProcessData.getonline_payment_details(), additionalParameter);
                }
            }

            if (shouldOpenInCustomTabs) {
                // Custom Tabs gets the login URL with postData appended after "?", and this
                // activity finishes right after launching it.
                String customTabsUrl = NetworkInjection.provideCustomTabsLoginUrl() + "?" + postData;
                CustomTabsBrowser.INSTANCE.buildAndLaunchWith(this, customTabsUrl, null);
                finish();
            } else {
                String url = NetworkInjection.provideLoginUrl();
                LogUtils.LOGD(TAG, "postData url = [" + url + "]");
                // The form data is posted as bytes in the platform default charset to the login
                // endpoint, which then leads to the target page.
                webview.postUrl(url, postData.getBytes());
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Shown immediately without animation; the WebViewClient's onPageFinished fades it out.
        setLoadingIndicator(true, false);
    }

    /**
     * Called for every navigation inside a popup WebView. Only the first URL seen since the
     * popup's last finished page opens a new WebViewActivity with cookies preserved. For example,
     * a popup going to A and then redirecting to B opens A only.
     */
    private void openNewWindowUrl(String url, String referer) {
        if (firstUrlToLoad.isEmpty()){
            firstUrlToLoad = url;
        }

        if (!TextUtils.isEmpty(url) && url.equals(firstUrlToLoad)) {
            Intent intent = getStartIntent(WebViewActivity.this, url);
            intent.putExtra(FORCE_DO_NOT_CLEAR_COOKIES, true);
            intent.putExtra("referer", referer);
            startActivity(intent);
        }
    }

    protected void setActions() {
        super.setActions();
        webview.setDownloadListener(new DownloadListener() {
            // Saves the request into fields first, because on older versions the download runs
            // later from onPermissionGranted.
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (mDownloadManager == null) return;
                if (url != null) {
                    WebViewActivity.this.url = url;
                    WebViewActivity.this.userAgent = userAgent;
                    WebViewActivity.this.contentDisposition = contentDisposition;
                    WebViewActivity.this.mimetype = mimetype;

                    // From Android Q on, no storage permission is requested; earlier versions ask
                    // for write access first.
                    if (UtilsKt.isBuildVersionAboveAndroidQ()) {
                        downloadInWebView();
                    } else {
                        permissionController.askForPermission("android.permission.WRITE_EXTERNAL_STORAGE", R.string.permission_details_download);
                    }
                }
            }
        });

        final View.OnClickListener onCloseClickListener = new View.OnClickListener() {

            // With payment data present, closing explicitly reports RESULT_CANCELED to the payment
            // caller.
            @Override
            public void onClick(View v) {
                if (WebViewActivity.this.cartProcessData != null) {
                    setResult(RESULT_CANCELED);
                }
                WebViewActivity.this.finish();
            }
        };
        views.get(R.id.img_close).setOnClickListener(onCloseClickListener);

        webview.setWebChromeClient(new WebChromeClient() {
            // For Android >= 5.0
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stores the callback and params, then asks for read permission. Returning true
                // means this activity must later answer the callback, which uploadDocument,
                // onActivityResult or onPermissionDenied does.
                mFilePathCallback = filePath;
                mFileChooserParams = fileChooserParams;
                permissionController.askForPermission("android.permission.READ_EXTERNAL_STORAGE", R.string.permission_details_upload);
                return true;
            }

            // The new WebView is never added to the layout; it exists so its client can catch the
            // popup's navigations and forward them to openNewWindowUrl.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(WebViewActivity.this);
                newWebView.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Returns the default result, so the hidden popup WebView also loads the
                        // URL itself.
                        openNewWindowUrl(url, view.getOriginalUrl());
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Resets the marker so the next popup navigation counts as a first URL
                        // again.
                        firstUrlToLoad = "";
                        super.onPageFinished(view, url);
                    }
                });
                // Handing the new WebView back through the transport message is how the requesting
                // page's window gets attached to it.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            // Tracks the main WebView's current URL, not the failed request's URL, and skips
            // tracking when that URL is empty.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                String url = webview.getUrl();

                if(!TextUtils.isEmpty(url)){
                    TrackingManager.INSTANCE.trackOnReceivedError(WebViewActivity.this, url, request.getMethod(), (long) error.getErrorCode());
                }
            }

            // Delegates to the default SslError handling, which cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // The same retry-page check also runs in onPageFinished and processOverrideUrlLoading,
            // so whichever callback sees the retry URL first sets the result and finishes.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (finishIfShoppingRetry && url.contains("shopping-payment-retry")) {
                    if (paymentEndedSuccessfully(url)) {
                        WebViewActivity.this.setResult(RESULT_OK);
                    } else {
                        WebViewActivity.this.setResult(RESULT_CANCELED);
                    }
                    WebViewActivity.this.finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            // The first overridden URL becomes the referer only when none came from the intent or
            // an earlier navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (referer == null) {
                    referer = url;
                }
                return processOverrideUrlLoading(view, url);
            }

            // On any other page, the loading wheel fades out once loading completes.
            public void onPageFinished(WebView view, String url) {
                if (finishIfShoppingRetry && url.contains("shopping-payment-retry")) {
                    if (paymentEndedSuccessfully(url)) {
                        WebViewActivity.this.setResult(RESULT_OK);
                    } else {
                        WebViewActivity.this.setResult(RESULT_CANCELED);
                    }
                    WebViewActivity.this.finish();
                } else {
                    super.onPageFinished(view, url);
                    setLoadingIndicator(false, true);
                }
            }
        });
    }

    /**
     * Does nothing unless onShowFileChooser stored both a callback and params. A still-open
     * earlier upload callback is answered with null before being replaced, so every callback gets
     * exactly one answer.
     */
    private void uploadDocument() {
        if (mFilePathCallback == null || mFileChooserParams == null) {
            return;
        }
        if (mUploadFilesCallback != null) {
            mUploadFilesCallback.onReceiveValue(null);
        }
        mUploadFilesCallback = mFilePathCallback;
        Intent selectionIntent = mFileChooserParams.createIntent();
        Intent intent = Intent.createChooser(selectionIntent, this.getResources().getString(R.string.file_chooser_title));

        // When nothing can handle the selection intent, the callback is answered with null right
        // away and the user sees a toast.
        if (selectionIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_SELECT_FILE);
        } else {
            mUploadFilesCallback.onReceiveValue(null);
            mUploadFilesCallback = null;
            Toast.makeText(getApplicationContext(), R.string.open_file_chooser_error_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs only when a navigated URL has open_chat=true and chat is enabled. On success with user
     * data, it finishes this activity and starts a chat session; errors are ignored.
     */
    void getUserDetailsThenOpenChat() {
        getUserTask.execute(new KtDisposableSingleObserver<UserDetailsResponse>() {
                                @Override
                                public void onSuccess(UserDetailsResponse user) {
                                    if (user.getData() != null) {
                                        finish();
                                        LiveChat.startSession(user.getData(), WebViewActivity.this, null);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }
                , new GetUserTaskRX.Params(false
                )
        );
    }

    /**
     * Adds the notification flag to the URL, then checks rules in a fixed order. Each of the
     * following finishes or returns first: closeWebview, Custom Tabs mode, payment retry,
     * shopping-cart, card pages, buyback evaluation, login redirect, the exception list,
     * forceOutOfWebview, the deep link handler, and supported site links. Then native apps are
     * tried, and finally the WebView loads the URL itself. Returning true means the WebView's own
     * navigation is cancelled.
     */
    private boolean processOverrideUrlLoading(WebView view, String url) {
        final String urlToLoad = changeToSpecificEndpointUrl(url);
        LogUtils.LOGD(TAG, "Url to load: " + urlToLoad);
        urlCount++;
        String updatedUrlToLoad = urlToLoad;

        if (areNotificationEnabled != null) {
            // Example: with notifications enabled, the URL gains app_notifications=1, and with
            // them disabled, app_notifications=0.
            updatedUrlToLoad = TrackingUtilsKt.addQueryParameterToUrl(urlToLoad, "app_notifications", String.valueOf(BooleanExtensionsKt.toInt(areNotificationEnabled)));
            LogUtils.LOGD(TAG, "Url to load with notification query: " + updatedUrlToLoad);
        }

        try {
            if (updatedUrlToLoad.contains("closeWebview")) {
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (shouldOpenInCustomTabs) {
            CustomTabsBrowser.INSTANCE.buildAndLaunchWith(this, updatedUrlToLoad, null);
            finish();
            return true;
        }
        if (finishIfShoppingRetry && updatedUrlToLoad.contains("shopping-payment-retry")) {
            if (paymentEndedSuccessfully(updatedUrlToLoad)) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            return true;
        }

        if (updatedUrlToLoad.contains("shopping-cart")) {
            finish();
            return true;
        }

        // Only saves a captcha token when present and never stops the chain.
        checkForCaptcha(updatedUrlToLoad);

        // A URL with open_chat=true triggers the async chat start but does not stop the checks
        // below.
        Uri uri = Uri.parse(updatedUrlToLoad);

        //chat open
        if (isChatEnabled && uri != null && uri.isHierarchical()) {
            String openChat = uri.getQueryParameter("open_chat");
            if (Objects.equals(openChat, "true")) {
                getUserDetailsThenOpenChat();
            }
        }

        //check to see if we need to clear cache
        if (uri.getPath() != null && uri.getPath().contains("user/cards")) {
            // The status comes from the "code" query parameter. For example, code=200 clears the
            // payment cache and returns RESULT_OK, while code=404, a missing code or a non-numeric
            // code (left at -1) returns RESULT_ERROR; either way the activity closes.
            int statusCode = -1;
            if (!TextUtils.isEmpty(uri.getQueryParameter("code")) && TextUtils.isDigitsOnly(uri.getQueryParameter("code"))) {
                statusCode = Integer.parseInt(uri.getQueryParameter("code"));
            }

            if (statusCode >= 0 && statusCode < 400) {
                // clear cache
                KoinJavaExposure.INSTANCE.getClearEmagPayCacheTask().execute();
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_ERROR);
            }

            finish();

            return true;
        }
        //pass evaluation to caller
        else if (uri.getPath() != null && (uri.getPath().contains("buyback-flip-accept") || uri.getPath().contains("buyback-flip-refuse"))) {
            // The full path, which contains either "buyback-flip-accept" or "buyback-flip-refuse",
            // is passed back under EVALUATION_KEY.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EVALUATION_KEY, uri.getPath());
            setResult(RESULT_OK, resultIntent);

            finish();
            return true;
        }
        //check to see if we need to clear cache
        else if (uri.getPath() != null && uri.getPath().contains("/user/wallet")) {
            // if there is query param refresh=true, the wallet needs to be refreshed
            String refreshWallet = uri.getQueryParameter("refresh");
            // Only clears the cache for refresh=true, case-insensitive. The wallet URL then
            // continues through the remaining checks.
            if (Boolean.parseBoolean(refreshWallet))
                // clear cache
                KoinJavaExposure.INSTANCE.getClearEmagPayCacheTask().execute();
        }

        //before continue lets see if we have to navigate to login activity
        if (uri.getPath() != null && uri.getPath().contains(USER_LOGIN_URL) && uri.getQueryParameterNames() != null
                && uri.getQueryParameterNames().contains("redirect_key")/*if we have redirectkey query param*/) {
            // The redirect_key value is handed to the login screen as extra_webview_url, and this
            // activity closes.
            String redirectKey = uri.getQueryParameter("redirect_key");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("extra_webview_url", redirectKey);
            startActivity(intent);
            finish();

            return true;
        }

        //if link is in the excepted list
        if (isUrlAnException(updatedUrlToLoad)) {
            // let the WebView load it
            return false;
        }

        // Reached only for URLs matching none of the excepted paths. forceOutOfWebview=yes sends
        // the URL to an external view intent.
        if (isUrlForceOutOfWebview(updatedUrlToLoad)) {
            ActivityExtensionsKt.startActionViewIntent(WebViewActivity.this, updatedUrlToLoad);
            finish();
            return true;
        }

        // The deep link handler is skipped when skipOpenInApp is set. The activity finishes only
        // when this was the first navigation it handled.
        if (handleUrlInApp(updatedUrlToLoad)) {
            if (urlCount == 1) {
                finish();
            }
            return true;
        }

        // if link is emag link
        if (isValidEmagUrl(updatedUrlToLoad)) {
            // A supported site link becomes the new referer. If adding the notification parameter
            // changed the URL, the changed URL is loaded explicitly; otherwise returning false
            // lets the WebView load the original.
            referer = updatedUrlToLoad;
            if (!updatedUrlToLoad.equals(urlToLoad)) {
                view.loadUrl(updatedUrlToLoad);
                return true;
            }
            return false;
        }

        // if a native app is installed for this link let's use it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, the non-browser flag does the filtering; before that, browser packages
            // are subtracted by hand.
            if (launchNativeApi30(updatedUrlToLoad)) {
                return true;
            }
        } else if (launchNativeBeforeApi30(updatedUrlToLoad)) {
            return true;
        }

        // Invalid URLs are dropped, since true is returned without loading them.
        Log.d(TAG, "No Intent available to handle action");
        if (URLUtil.isValidUrl(updatedUrlToLoad)) {
            view.loadUrl(updatedUrlToLoad);
        }

        return true;
    }

    /**
     * Stores the cookieValue parameter from URLs containing save_captcha_token. The token becomes
     * the aws-waf-token cookie the next time init rebuilds cookies.
     */
    private void checkForCaptcha(String url) {
        if (url != null && url.contains(CAPTCHA_REDIRECT_KEY)) {
            String awsCaptchaToken = UriUtilsKt.getQueryParameterFromUrl(url, CAPTCHA_QUERY_PARAM);
            if (!TextUtils.isEmpty(awsCaptchaToken)) {
                captchaTokenStore.store(awsCaptchaToken, "");
            }
        }
    }

    private boolean isValidEmagUrl(String url) {
        if (EmagSupportedWebLinks.INSTANCE.isSupportedLink(url)) {
            return true;
        }
        return false;
    }

    /**
     * Matches "yes" case-insensitively, so "YES" also forces the URL out. This helper takes the
     * parameter name first, unlike UriUtilsKt.getQueryParameterFromUrl in checkForCaptcha.
     */
    private Boolean isUrlForceOutOfWebview(String receivedUrl) {
        final String forceOutOfWebview = TrackingUtilsKt.getQueryParameterFromUrl("forceOutOfWebview", receivedUrl);
        return forceOutOfWebview != null && forceOutOfWebview.toLowerCase().equals("yes");

    }

    /**
     * FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException when
     * only browsers could open the URL. On success, the activity finishes.
     */
    boolean launchNativeApi30(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            return true;
        } catch (ActivityNotFoundException e) {
            // do nothing: last chance to load native is on false.
            return false;
        }
    }

    /**
     * Collects the packages that open a generic http link and the packages that open this URL, and
     * launches only when the second set still has packages after removing the first. For example,
     * handlers {browserA, shopApp} minus browsers {browserA} leaves {shopApp}, so the URL opens
     * there.
     */
    private boolean launchNativeBeforeApi30(String url) {
        PackageManager pm = this.getPackageManager();

        Intent genericWebIntent = new Intent();
        genericWebIntent.setAction(Intent.ACTION_VIEW);
        genericWebIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        genericWebIntent.setData(Uri.fromParts("http", "", null));
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(genericWebIntent, 0);
        Set<String> browserPackageNames = extractPackageNames(resolveInfos);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        resolveInfos = pm.queryIntentActivities(intent, 0);
        Set<String> targetPackageNames = extractPackageNames(resolveInfos);
        targetPackageNames.removeAll(browserPackageNames);
        if (!targetPackageNames.isEmpty()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * A LinkedHashSet keeps first-seen order and drops packages that appear for several
     * activities.
     */
    private static Set<String> extractPackageNames(List<ResolveInfo> pInfos) {
        Set<String> packageNames = new LinkedHashSet<>();
        for (ResolveInfo info : pInfos) {
            packageNames.add(info.activityInfo.packageName);
        }
        return packageNames;
    }

    /**
     * Show/hide the progress bar
     *
     * @param showLoading shows the progress wheel if set to true
     */
    private void setLoadingIndicator(boolean showLoading, boolean isAnimated) {
        // The animated path fades over LOADING_HIDE_ANIM_DURATION; the instant path toggles
        // between VISIBLE and GONE.
        if (isAnimated) {
            if (showLoading) {
                ViewUtils.showViewWithAlpha(pbLoading, LOADING_HIDE_ANIM_DURATION);
            } else {
                ViewUtils.hideViewWithAlpha(pbLoading, LOADING_HIDE_ANIM_DURATION);
            }
        } else {
            pbLoading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns false for excepted URLs or when skipOpenInApp is set; otherwise it returns whether
     * the deep link handler opened the URL, passing the current referer.
     */
    private boolean handleUrlInApp(String urlToLoad) {
        if (!isUrlAnException(urlToLoad) && !this.skipOpenInApp) {
            return DeepLinkHandler.INSTANCE.open(this, urlToLoad, false, null, null, referer, null, true, null);
        } else {
            return false;
        }
    }

    /**
     * Substring match anywhere in the URL, so a query parameter containing "/user/login" also
     * makes a URL an exception.
     */
    private boolean isUrlAnException(String url) {
        for (int i = 0; i < mExceptedUrlsFromHandleInApp.size(); i++) {
            if (url.contains(mExceptedUrlsFromHandleInApp.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.LOGD(TAG, "onActivityResult: resultCode = [" + resultCode + "]");

        if (requestCode != REQUEST_SELECT_FILE || mUploadFilesCallback == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // for android 5.0 and above
            results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        }
        if (mUploadFilesCallback != null) {
            mUploadFilesCallback.onReceiveValue(results);
            mUploadFilesCallback = null;
        }
    }

    /**
     * The cancel result is set even when back only moves within WebView history; a later finish
     * path may overwrite it.
     */
    @Override
    public void onBackPressed() {
        if (cartProcessData != null) {
            setResult(RESULT_CANCELED);
        }
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.no_anim, R.anim.trans_bottom_out_2x_fast);
        }
    }

    /**
     * This method is called when permission is denied, it shows a warning Toast
     *
     * @param permissionCode The permission code
     */
    @Override
    public void onPermissionDenied(int permissionCode) {
        // A denial with code 3 and a pending upload callback answers the callback with null. The
        // toast shows for every denied code, and a pending download stays in the fields.
        if (permissionCode == 3 && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        Toast.makeText(this, R.string.permission_not_granted_message, Toast.LENGTH_LONG).show();
    }

    /**
     * This overload takes an extra argument but does nothing; granted results are handled by the
     * single-argument version.
     */
    @Override
    public void onPermissionGranted(int permissionCode, Object mixed) {
    }

    /**
     * This method is called when permission is granted, onPermissionGranted does on request permissions result
     *
     * @param permissionCode The permission code
     */
    @Override
    public void onPermissionGranted(int permissionCode) {
        // Code 3 resumes the stored file upload, and code 0 resumes the stored download.
        switch (permissionCode) {
            case 3:
                uploadDocument();
                break;
            case 0:
                downloadInWebView();
                break;
        }
    }

    /**
     * Uses the request details saved by onDownloadStart, so it must not run before a download has
     * been recorded.
     */
    private void downloadInWebView() {
        WebviewUtils.download(this, mDownloadManager, webview, url, userAgent, contentDisposition, mimetype);
    }

    /**
     * Forwards the system result so PermissionController can route it to the grant or deny
     * callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionController != null) {
            permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * After a request to validate a payment ends it can either be able to charge or not.
     * The Credit card provider will send an 'error' param to the given app if there was a problem
     *
     * @param url The url sent from the server
     * @return True if the charge went Ok, False otherwise
     */
    private boolean paymentEndedSuccessfully(String url) {
        // Success when the "error" parameter is absent or equals "complete" case-insensitively.
        // For example, ?error=COMPLETE gives true and ?error=declined gives false.
        final String errorParam = "error";
        String errorValue = TrackingUtilsKt.getQueryParameterFromUrl(errorParam, url);
        return (errorValue == null) || errorValue.toLowerCase().equals("complete");
    }

    /**
     * Returns its argument unchanged, so callers get the same URL back.
     */
    private String changeToSpecificEndpointUrl(String urlToLoad) {
        return urlToLoad;
    }

}
