/*
 * Adds device, app and session headers to every outgoing request, and a device id query parameter
 * for hosts containing emag. After the response it saves two tokens taken from the response
 * headers. One instance lives in a static field, so the arguments passed on the first get call
 * stay in effect afterwards. Token values come from several TokenStore instances that are read
 * before the request and written after it, so the JWT sent is the one most recently stored from an
 * earlier response.
 */
package ro.calmero.android.cleancode.network.retrofit.interceptor;

import android.provider.Settings;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.network.TokenStoreImpl;
import ro.calmero.android.cleancode._common.utils.DeviceUniqueIdProvider;
import ro.calmero.android.cleancode.network.RequestTokensInputProvider;
import ro.calmero.android.cleancode.network.retrofit.RequestUtilsKt;
import ro.calmero.android.cleancode.network.retrofit.RetrofitConstants;
import ro.calmero.android.core.network.TokenStore;
import ro.calmero.android.holders.DeviceInformation;
import ro.calmero.android.singletons.AndroidContext;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Strings;

@SuppressWarnings({"PMD.LawOfDemeter", "PMD.MissingStaticMethodInNonInstantiatableClass"})
public class EmagRequestNetworkInterceptor implements Interceptor {
    private static EmagRequestNetworkInterceptor INSTANCE;
    private final TokenStore jwtTokenStore = TokenStoreImpl.Companion.getJwtTokenInstance();

    private RequestTokensInputProvider mTokensProvider;

    private EmagRequestNetworkInterceptor(RequestTokensInputProvider tokensProvider,
                                          boolean isModuleSortingParamEnabled,
                                          boolean isBFActivateHeaderEnabled) {
        mTokensProvider = Preconditions.checkNotNull(tokensProvider);
        this.isModuleSortingParamEnabled = isModuleSortingParamEnabled;
        this.isBFSimulationHeaderEnabled = isBFActivateHeaderEnabled;
    }

    // Arguments passed after the first call are ignored, because the stored instance is returned
    // as it is.
    public static EmagRequestNetworkInterceptor get(RequestTokensInputProvider tokensProvider,
                                                    boolean isModuleSortingParamEnabled,
                                                    boolean isBFSimulationHeaderEnabled) {
        if (INSTANCE == null) {
            INSTANCE = new EmagRequestNetworkInterceptor(
                    tokensProvider,
                    isModuleSortingParamEnabled,
                    isBFSimulationHeaderEnabled
            );
        }
        return INSTANCE;
    }

    // These are field initializers, which run before the constructor body even though they appear
    // after it.
    private final TokenStore captchaTokenStore = TokenStoreImpl.Companion.getCaptchaTokenStoreInstance();
    private final TokenStore customerIdTokenStore = TokenStoreImpl.Companion.getCustomerIdTokenInstance();
    private final TokenStore requestIdUaTokenStore = TokenStoreImpl.Companion.getRequestIdUaInstance();
    private final boolean isModuleSortingParamEnabled;
    private final boolean isBFSimulationHeaderEnabled;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request requestDetails = chain.request();

        DeviceInformation deviceInformation = DeviceInformation.instance();
        // Read once per request; a null result leaves out the X-Tokens header below.
        String tokensHeaderValue = mTokensProvider.getTokens();
        Request.Builder requestBuilder = requestDetails.newBuilder();
        // addHeader appends rather than replaces, so any header the request already carries is
        // kept alongside these values.
        requestBuilder
                .addHeader("User-agent", deviceInformation.getUserAgentValue())
                .addHeader("X-App-Version", deviceInformation.getAppVersionValue())
                .addHeader("X-Device-Fingerprint", deviceInformation.getDeviceFingerprintJsonString())
                .addHeader("X-Device-Rooted", String.valueOf(deviceInformation.isDeviceRooted()))
                .addHeader("X-Device-Simulator", String.valueOf(deviceInformation.isEmulatorDevice()))
                .addHeader(RetrofitConstants.REQUEST_SOURCE, "mobile-app");

        String remoteConfigABTestProperties = RemoteConfigInjection.provideRemoteConfigAdapter().getServerABTestProperties();

        // Blank properties and the exact string {} are skipped, and any other value is sent as it
        // is.
        if (!Strings.isBlank(remoteConfigABTestProperties) && !remoteConfigABTestProperties.equals("{}")) {
            requestBuilder.addHeader("X-AB-Tests-Auto", remoteConfigABTestProperties);
        }

        if (tokensHeaderValue != null) {
            requestBuilder.addHeader("X-Tokens", tokensHeaderValue);
        }

        String jwtTokenValue = jwtTokenStore.read();
        // Each store's own key serves as the header name, so the store decides the name and this
        // class does not.
        if (!Strings.isBlank(jwtTokenValue)) {
            requestBuilder.addHeader(jwtTokenStore.getKey(), jwtTokenValue);
        }

        String customerIdTokenValue = customerIdTokenStore.read();
        if (!Strings.isBlank(customerIdTokenValue)) {
            requestBuilder.addHeader(customerIdTokenStore.getKey(), customerIdTokenValue);
        }

        // Unlike the token headers, this one is added on every request without a blank check.
        requestBuilder.addHeader("X-LTUUID", DeviceUniqueIdProvider.INSTANCE.getUniqueIdentifier());

        String captchaTokenValue = captchaTokenStore.read();
        if (!Strings.isBlank(captchaTokenValue)) {
            requestBuilder.addHeader(captchaTokenStore.getKey(), captchaTokenValue);
        }

        // Read from the system settings through the application context on every request,
        // separately from the X-LTUUID value above.
        String deviceId = Settings.Secure.getString(AndroidContext.instance().get().getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpUrl url = requestDetails.url();

        // Substring match on the host, so any host with emag anywhere in its name gets the did
        // parameter and the optional sorting.
        if (url.host().contains("emag")) {
            url = url.newBuilder()
                    .addQueryParameter("did", deviceId)
                    .build();
            // did is added before this choice, so any reordering by sortedByQueryParams covers it
            // too; otherwise did stays last in the query.
            requestBuilder.url(RequestUtilsKt.shouldSortQueryParameters(url, isModuleSortingParamEnabled)
                    // Query parameters are only sorted for eMAG hosts
                    ? RequestUtilsKt.sortedByQueryParams(url)
                    : url);

        }

        // Token headers are read only after the rest of the chain returns, so an IOException from
        // proceed skips storing them.
        Response response = chain.proceed(requestBuilder.build());

        // The stored JWT is read from a response header with the same name as the request header
        // it goes out in, so a refreshed token replaces the old one for the next request.
        String jwtTokenHeader = response.header(jwtTokenStore.getKey());
        if (jwtTokenHeader != null) {
            jwtTokenStore.store(jwtTokenHeader, "");
        }

        // This interceptor only writes the request id store and never sends it as a header.
        String requestIdUaHeader = response.header(requestIdUaTokenStore.getKey());
        if (requestIdUaHeader != null) {
            requestIdUaTokenStore.store(requestIdUaHeader, "");
        }

        return response;
    }
}
