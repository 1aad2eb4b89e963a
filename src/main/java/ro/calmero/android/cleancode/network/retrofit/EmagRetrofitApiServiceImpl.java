package ro.calmero.android.cleancode.network.retrofit;

import ro.calmero.android.responses.GetProductAccessoriesResponse;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse;
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody;
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails;
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse;
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse;
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse;
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse;
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse;
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse;
import ro.calmero.android.cleancode.deeplink.data.model.UriToDeeplinkResponse;
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse;
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetFastDeliveryEstimationResponse;
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse;
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse;
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody;
import ro.calmero.android.cleancode.favorites.domain.model.request.AddRemoveProductsToFavoritesRequestBody;
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody;
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody;
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse;
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse;
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse;
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse;
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity;
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse;
import ro.calmero.android.cleancode.localities.data.model.FavoritePickupPointResponse;
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse;
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse;
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse;
import ro.calmero.android.cleancode.localities.data.model.request.FavoritePickupPointRequestBody;
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse;
import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsResponse;
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusResponse;
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse;
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse;
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody;
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse;
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.network.RequestTokensCacheProvider;
import ro.calmero.android.cleancode.network.RequestTokensInputProvider;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;
import ro.calmero.android.cleancode.network.retrofit.service.EmagRetrofitMapiService;
import ro.calmero.android.cleancode.network.retrofit.service.SapiRetrofitService;
import ro.calmero.android.cleancode.network.retrofit.timeout.PaymentRequestOkHttpTimeoutHolder;
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse;
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody;
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse;
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity;
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse;
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse;
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewCharacteristicsResponse;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetUploadUrlResponse;
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse;
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse;
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse;
import ro.calmero.android.cleancode.recommendations._recurrent.data.model.GetHomeRecurrentPurchasesResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse;
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse;
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse;
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse;
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse;
import ro.calmero.android.cleancode.vendor.presentation.model.ResponseVendorInfo;
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignProgressResponse;
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse;
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse;
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.AddToCartResponse;
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse;
import ro.calmero.android.responses.BannersResponse;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.responses.CancelReasonsResponse;
import ro.calmero.android.responses.CartDefaultsResponse;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.responses.CartSummaryResponse;
import ro.calmero.android.responses.CategoryResponse;
import ro.calmero.android.responses.CompareProductsResponse;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.ChangePasswordResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.DeleteFromCartResponse;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.DeleteVoucher;
import ro.calmero.android.responses.ForgetPasswordResponse;
import ro.calmero.android.responses.FormFieldsResponse;
import ro.calmero.android.responses.GeolocationPickupPointsResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.responses.GetDeliveryETAResponse;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;
import ro.calmero.android.responses.GetHomeButtonsResponse;
import ro.calmero.android.responses.ListingResponse;
import ro.calmero.android.responses.LocalitiesResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.responses.NotificationsSettingsResponse;
import ro.calmero.android.responses.ParseUriResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.PickupPointsResponse;
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse;
import ro.calmero.android.responses.ProductDetailsActiveViewers;
import ro.calmero.android.responses.ResetPasswordResponse;
import ro.calmero.android.responses.SapiProductResponse;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.responses.SavePushTokenResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateQuantityResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.ValidateCheckoutStepResponse;
import ro.calmero.android.responses.VerifyEmailResponse;
import ro.calmero.android.utils.Preconditions;

/**
 * Class used to abstract the logic needed to make api requests using retrofit.
 */

@SuppressWarnings("PMD.StdCyclomaticComplexity")
public class EmagRetrofitApiServiceImpl implements ApiService {
    /**
     * Supplies the Mapi Retrofit service interface and the Retrofit instance passed to the failure
     * processors for Mapi calls. getApiService() is read on every request rather than cached here.
     * An overload that takes the payment timeout holder is used by the cart and process-cart
     * methods.
     */
    private final EmagServiceProvider<EmagRetrofitMapiService> mMapiServiceProvider;
    /**
     * Supplies the Sapi service interface and its Retrofit instance. It is used by the listing,
     * review, favorites, delivery-estimation, pickup-point and most recommendation methods. Like
     * the Mapi provider, it is asked for the service on each call.
     */
    private final EmagServiceProvider<SapiRetrofitService> mSapiServiceProvider;
    /**
     * Receives the outcome of every callback-style request, from both the enqueued and the
     * blocking path, so a RestApiCallback is driven the same way whichever executeAsync value the
     * caller chose.
     */
    private final ProcessResponseFailure mProcessResponseFailure;
    /**
     * Maps each Response emitted by the reactive methods. It only ever sees successful emissions:
     * transport errors raised by the Single or Observable skip the map operator and reach
     * subscribers without passing through it. Only this processor is given the
     * RequestTokensInputProvider.
     */
    private final RxProcessResponseFailure mRxProcessResponseFailure;

    /**
     * Private, so the only instance is the one the Singleton holder builds. Both failure
     * processors receive the same RequestTokensCacheProvider object, so whatever token handling
     * they do works against one shared cache.
     */
    private EmagRetrofitApiServiceImpl(final RequestTokensCacheProvider requestTokensCacheProvider,
                                       final RequestTokensInputProvider requestTokensInputProvider) {

        // Only the cache provider goes through Preconditions here; requestTokensInputProvider is
        // handed on to the Rx processor exactly as received.
        Preconditions.checkNotNull(requestTokensCacheProvider, "Must provide a NonNull tokensCacheProvider");

        mProcessResponseFailure = new RetrofitProcessResponseFailure(requestTokensCacheProvider);
        // The Rx processor is the only one given the input provider as well as the cache provider;
        // the callback processor at the line above gets the cache provider alone.
        mRxProcessResponseFailure = new RxRetrofitProcessResponseFailure(requestTokensCacheProvider, requestTokensInputProvider);

        // Both providers are read from the RetrofitRestClient singleton once, at construction, and
        // kept in final fields. Per-request objects are still fetched from the providers inside
        // each method.
        final RetrofitRestClient restClient = RetrofitRestClient.instance();
        mMapiServiceProvider = restClient.getMapiProvider();
        mSapiServiceProvider = restClient.getSapiProvider();
    }

    /**
     * Returns the holder's INSTANCE. The first call triggers class initialization of Singleton,
     * which runs the constructor and calls NetworkBaseInjection, so whatever that injection
     * depends on must be set up before the first call.
     */
    public static EmagRetrofitApiServiceImpl instance() {
        return Singleton.INSTANCE;
    }

    /**
     * Shared entry point for every callback-style method. With executeAsync true, the request is
     * enqueued and this returns at once. With false, the request runs on the current thread and
     * this returns only after the failure processor has handled the result. The same Retrofit,
     * Type, EmagCall and callback reach mProcessResponseFailure on both paths, so the flag changes
     * timing and threading, not how results are reported.
     */
    private <T> void executeRetrofitCall(final Retrofit retrofit,
                                         final Type typeOfT,
                                         final EmagCall<T> apiServiceCall,
                                         final RestApiCallback<T> apiCallback,
                                         final boolean executeAsync) {

        if (executeAsync) {
            executeAsyncRetrofitCall(retrofit, typeOfT, apiServiceCall, apiCallback);
        } else {
            executeSyncRetrofitCall(retrofit, typeOfT, apiServiceCall, apiCallback);
        }
    }

    /**
     * Retrofit invokes exactly one of onResponse or onFailure for an enqueued call. onResponse
     * fires for every HTTP status, 4xx and 5xx included, so server errors reach processResponse.
     * onFailure covers I/O errors, cancellation and exceptions thrown while converting the body.
     */
    private <T> void executeAsyncRetrofitCall(final Retrofit retrofit,
                                              final Type typeOfT,
                                              final EmagCall<T> apiServiceCall,
                                              final RestApiCallback<T> apiCallback) {
        // getCall() is enqueued directly. A Retrofit Call can be executed only once, so each
        // EmagCall serves one request; every public method below builds a fresh one per
        // invocation.
        apiServiceCall.getCall().enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                // Forwards the EmagCall built by the public method rather than the Call argument,
                // along with the Retrofit instance and the Type captured for T.
                mProcessResponseFailure.processResponse(retrofit, typeOfT, response, apiServiceCall, apiCallback);
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                // Transport-level failures go to processFailure with the same wrapper and callback
                // as the response path.
                mProcessResponseFailure.processFailure(t, apiServiceCall, apiCallback);
            }
        });
    }

    /**
     * Blocking counterpart of executeAsyncRetrofitCall, reached when a caller passes executeAsync
     * as false.
     */
    private <T> void executeSyncRetrofitCall(final Retrofit retrofit,
                                             final Type typeOfT,
                                             final EmagCall<T> apiServiceCall,
                                             final RestApiCallback<T> apiCallback) {

        try {
            // execute() blocks until the server answers or the request fails. Callers that pass
            // executeAsync false must therefore already be off any thread that must not block.
            final Response<T> response = apiServiceCall.getCall().execute();
            mProcessResponseFailure.processResponse(retrofit, typeOfT, response, apiServiceCall, apiCallback);
        } catch (Throwable throwable) {
            mProcessResponseFailure.processFailure(throwable, apiServiceCall, apiCallback);
        }
    }

    /**
     * Observable overload, used by getHomeButtons and getBanners. map runs processResponse on
     * every Response the source emits, and its return value replaces the original downstream. If
     * processResponse throws, RxJava's map delivers that exception as onError. Nothing is sent
     * until the Observable is subscribed.
     */
    private <T> Observable<Response<T>> performResponseFailureCheck(final Observable<Response<T>> observable,
                                                                    final Retrofit retrofit,
                                                                    final Type responseType) {
        return observable.map(response -> mRxProcessResponseFailure.processResponse(retrofit, responseType, response));
    }

    /**
     * Single overload, used by most reactive methods. It follows the same rules: lazy until
     * subscription, one Response mapped through processResponse, and a thrown exception turned
     * into onError. The responseType passed in must describe T, because it is the only runtime
     * record of the body type the processor receives.
     */
    private <T> Single<Response<T>> performResponseFailureCheck(final Single<Response<T>> singleObservable,
                                                                final Retrofit retrofit,
                                                                final Type responseType) {
        return singleObservable.map(response -> mRxProcessResponseFailure.processResponse(retrofit, responseType, response));
    }

    /**
     * Callback form of the user-details request on the Mapi service. The Retrofit Call is created
     * right away but stays unsent until executeRetrofitCall enqueues or executes it.
     */
    @Override
    public void getUserDetails(final RestApiCallback<UserDetailsResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<UserDetailsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getUserDetails());
        // The anonymous TypeToken subclass keeps UserDetailsResponse available as a runtime Type
        // despite generic erasure. Each method builds its own token, and it must name the same
        // type as the EmagCall's parameter.
        final Type responseType = new TypeToken<UserDetailsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive counterpart of getUserDetails, calling the service's getUser and reading the same
     * UserDetailsResponse type. No request goes out until the returned Single is subscribed.
     */
    @Override
    public Single<Response<UserDetailsResponse>> getUser() {
        final Single<Response<UserDetailsResponse>> singleCall = mMapiServiceProvider.getApiService().getUser();
        final Type responseType = new TypeToken<UserDetailsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Requests EmagPayResponse from the Sapi service interface and passes the Single through the
     * Rx failure mapping before returning it.
     */
    @Override
    public Single<Response<EmagPayResponse>> getEmagPayInformation() {
        final Single<Response<EmagPayResponse>> singleCall = mSapiServiceProvider.getApiService().getEmagPayInformation();
        final Type responseType = new TypeToken<EmagPayResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends seven profile values positionally to the Mapi updateUserDetails method. gdprAgeStatus
     * is a primitive int and always carries a value, while the String fields are forwarded
     * unchanged, whatever they hold.
     */
    @Override
    public void updateUserDetails(final String name,
                                  final String nickname,
                                  final String gender,
                                  final String phone,
                                  final String landline,
                                  final String birthday,
                                  final int gdprAgeStatus,
                                  final RestApiCallback<UpdateUserDetailsResponse> apiCallback,
                                  final boolean executeAsync) {

        // Argument order here must follow the service method's declaration. Since six neighbouring
        // parameters are Strings, a swapped pair would still compile and send the wrong values.
        final Call<UpdateUserDetailsResponse> updateUserDetailsCall =
            mMapiServiceProvider.getApiService().updateUserDetails(name, nickname, gender, phone, landline, birthday, gdprAgeStatus);
        final EmagCall<UpdateUserDetailsResponse> emagCall = new EmagCall<>(updateUserDetailsCall);
        final Type responseType = new TypeToken<UpdateUserDetailsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive overload that calls updateUserDetailsRx, a different service method from the
     * callback overload's updateUserDetails. The extra hasAdultConsent flag is sent only on this
     * path.
     */
    @Override
    public Single<Response<UpdateUserDetailsResponse>> updateUserDetails(final String name,
                                                                         final String nickname,
                                                                         final String gender,
                                                                         final String phone,
                                                                         final String landline,
                                                                         final String birthday,
                                                                         final int gdprAgeStatus,
                                                                         final boolean hasAdultConsent) {
        final Single<Response<UpdateUserDetailsResponse>> updateUserDetailsCall =
            mMapiServiceProvider.getApiService()
                .updateUserDetailsRx(name, nickname, gender, phone, landline, birthday, gdprAgeStatus, hasAdultConsent);
        final Type responseType = new TypeToken<UpdateUserDetailsResponse>() {}.getType();
        return performResponseFailureCheck(updateUserDetailsCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends only the age status, through its own Mapi method, yet reads the body as
     * UpdateUserDetailsResponse, so callers can handle the result like any other profile update.
     */
    @Override
    public void updateAgeStatusGDPR(final int gdprAgeStatus,
                                    final RestApiCallback<UpdateUserDetailsResponse> apiCallback,
                                    final boolean executeAsync) {

        final Call<UpdateUserDetailsResponse> updateUserDetailsCall = mMapiServiceProvider.getApiService().updateAgeStatusGDPR(gdprAgeStatus);
        final EmagCall<UpdateUserDetailsResponse> emagCall = new EmagCall<>(updateUserDetailsCall);
        final Type responseType = new TypeToken<UpdateUserDetailsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback form of the avatar upload; it uses updateUserAvatarCall, the Call-returning service
     * method. avatarName and avatarContent are forwarded untouched, so any encoding of the image
     * content is left to the caller.
     */
    @Override
    public void updateUserAvatar(final String avatarName,
                                 final String avatarContent,
                                 final RestApiCallback<UpdateUserDetailsResponse> apiCallback,
                                 final boolean executeAsync) {
        final Call<UpdateUserDetailsResponse> updateUserAvatarCall = mMapiServiceProvider.getApiService().updateUserAvatarCall(avatarName, avatarContent);
        final EmagCall<UpdateUserDetailsResponse> emagCall = new EmagCall<>(updateUserAvatarCall);
        final Type responseType = new TypeToken<UpdateUserDetailsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive form of the avatar upload. It calls the service's updateUserAvatar, which returns a
     * Single, and reads the same response type as the callback version.
     */
    @Override
    public Single<Response<UpdateUserDetailsResponse>> updateUserAvatar(final String avatarName, final String avatarContent) {
        final Single<Response<UpdateUserDetailsResponse>>
            singleCall = mMapiServiceProvider.getApiService().updateUserAvatar(avatarName, avatarContent);
        final Type responseType = new TypeToken<UpdateUserDetailsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback check of a single email address on the Mapi service, reported to the caller as a
     * VerifyEmailResponse.
     */
    @Override
    public void validateUserEmail(final String email,
                                  final RestApiCallback<VerifyEmailResponse> apiCallback,
                                  final boolean executeAsync) {
        final Call<VerifyEmailResponse> validateUserEmailCall = mMapiServiceProvider.getApiService().validateUserEmail(email);
        final EmagCall<VerifyEmailResponse> emagCall = new EmagCall<>(validateUserEmailCall);
        final Type responseType = new TypeToken<VerifyEmailResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive email check through a separate service method, checkUniqueUserEmail. It reads the
     * same VerifyEmailResponse type as validateUserEmail, so one model covers both checks.
     */
    @Override
    public Single<Response<VerifyEmailResponse>> checkUniqueUserEmail(final String email) {
        final Single<Response<VerifyEmailResponse>> observable = mMapiServiceProvider.getApiService().checkUniqueUserEmail(email);
        final Type responseType = new TypeToken<VerifyEmailResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards type and customerId unchanged. customerId is a boxed Integer, so null can reach the
     * service method. The body is read as SocialLoginResponse, the same model the social login
     * calls use.
     */
    @Override
    public Single<Response<SocialLoginResponse>> generateMFACode(String type, final Integer customerId) {
        final Single<Response<SocialLoginResponse>> observable = mMapiServiceProvider.getApiService().generateMFACode(type, customerId);
        final Type responseType = new TypeToken<SocialLoginResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the password as given to the Mapi validatePassword method and returns the mapped
     * ValidatePasswordResponse Single.
     */
    @Override
    public Single<Response<ValidatePasswordResponse>> validatePassword(final String password) {
        final Single<Response<ValidatePasswordResponse>> observable = mMapiServiceProvider.getApiService().validatePassword(password);
        final Type responseType = new TypeToken<ValidatePasswordResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Looks up manufacturer models for a pnk on the Sapi service; pnk is forwarded without checks.
     */
    @Override
    public Single<Response<GetProductManufacturerModelsResponse>> getManufacturerModels(final String pnk) {
        final Single<Response<GetProductManufacturerModelsResponse>> observable = mSapiServiceProvider.getApiService().getManufacturerModels(
                pnk);
        final Type responseType = new TypeToken<GetProductManufacturerModelsResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards the four identifiers to the Sapi checkFitFinderProduct method in the order
     * received, and reads the body as FitFinderEntity.
     */
    @Override
    public Single<Response<FitFinderEntity>> checkFitFinderProduct(final String productId,
                                                                   final String shop,
                                                                   final String shopCountry,
                                                                   final String shopLanguage) {
        final Single<Response<FitFinderEntity>> observable = mSapiServiceProvider.getApiService().checkFitFinderProduct(productId,
                                                                                                                           shop,
                                                                                                                           shopCountry,
                                                                                                                           shopLanguage);
        final Type responseType = new TypeToken<FitFinderEntity>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Sapi request whose body is read as GeniusSavingsResponse after the Rx failure
     * mapping.
     */
    @Override
    public Single<Response<GeniusSavingsResponse>> getGeniusSavings() {
        final Single<Response<GeniusSavingsResponse>> singleCall = mSapiServiceProvider.getApiService().getGeniusSavings();
        final Type responseType = new TypeToken<GeniusSavingsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Returned as the Mapi service produced it: there is no TypeToken and no
     * performResponseFailureCheck, so RxProcessResponseFailure never inspects this response.
     * Subscribers see only completion or the error the service's Completable emits.
     */
    @Override
    public Completable applyGeniusCampaignToCart(final String geniusCampaignId, final String geniusVoucher) {
        return mMapiServiceProvider.getApiService().applyGeniusCampaignToCart(geniusCampaignId, geniusVoucher);
    }

    /**
     * Same pass-through pattern as applyGeniusCampaignToCart: the uuid is forwarded and the
     * service's Completable is returned without the failure mapping.
     */
    @Override
    public Completable geniusInvite(final String uuid) {
        return mMapiServiceProvider.getApiService().geniusInvite(uuid);
    }

    /**
     * Sapi request for pickup point information by locality id, a String here.
     * getShowroomPickupPointInfo below fetches a different model from the Mapi service.
     */
    @Override
    public Single<Response<PickupPointInfoResponse>> getPickupPointInfo(String localityId) {
        final Single<Response<PickupPointInfoResponse>> observable = mSapiServiceProvider.getApiService().getPickupPointInfo(localityId);
        final Type responseType = new TypeToken<PickupPointInfoResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reserves through the Sapi service using the offer id and pickup key as given, and reads
     * ShowroomReservationResponse.
     */
    @Override
    public Single<Response<ShowroomReservationResponse>> reserveProductInShowroom(String offerId, String pickupKey) {
        final Single<Response<ShowroomReservationResponse>> observable = mSapiServiceProvider.getApiService().reserveProductInShowroom(offerId, pickupKey);
        final Type responseType = new TypeToken<ShowroomReservationResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards the map of personal info to the Sapi service unchanged. The body is read only as
     * BaseResponseEmag, so callers get no typed payload beyond that base model.
     */
    @Override
    public Single<Response<BaseResponseEmag>> saveServicePersonalInfo(Map<String, String> info) {
        final Single<Response<BaseResponseEmag>>
            observable = mSapiServiceProvider.getApiService().saveServicePersonalInfo(info);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Chooses between two Sapi endpoints from the presence of image data. For example, with
     * visualSearchImageData set, getMoreRuptureCategoriesWithImage receives both the filters and
     * the image. With null, getMoreRuptureCategories receives only filtersMap. Both paths read
     * RecommendedCategoriesResponse.
     */
    @Override
    public Single<Response<RecommendedCategoriesResponse>> recommendedCategories(Map<String, Object> filtersMap,
                                                                                  VisualSearchImageData visualSearchImageData) {
        // The null check is the only thing that selects the endpoint. An empty but non-null
        // image-data object still takes the image variant.
        final Single<Response<RecommendedCategoriesResponse>> singleCall =
            visualSearchImageData != null ? mSapiServiceProvider.getApiService().getMoreRuptureCategoriesWithImage(filtersMap, visualSearchImageData) :
                mSapiServiceProvider.getApiService().getMoreRuptureCategories(filtersMap);

        final Type responseType = new TypeToken<RecommendedCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Sapi request for the MFA status, read as MfaStatusResponse.
     */
    @Override
    public Single<Response<MfaStatusResponse>> getMFAStatus() {
        final Single<Response<MfaStatusResponse>> singleCall = mSapiServiceProvider.getApiService().getMFAStatus();
        final Type responseType = new TypeToken<MfaStatusResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Uses a separate Sapi method but the same MfaStatusResponse model as getMFAStatus, so one
     * parser serves both status checks.
     */
    @Override
    public Single<Response<MfaStatusResponse>> getVerifiedPhoneStatus() {
        final Single<Response<MfaStatusResponse>> singleCall = mSapiServiceProvider.getApiService().getVerifiedPhoneStatus();
        final Type responseType = new TypeToken<MfaStatusResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the phone number and refParam in that order and reads SetMfaPhoneResponse, the same
     * model setMFAPhone uses.
     */
    @Override
    public Single<Response<SetMfaPhoneResponse>> validateVerifiedPhoneNumber(String phoneNumber, String refParam) {
        final Single<Response<SetMfaPhoneResponse>> singleCall = mSapiServiceProvider.getApiService()
            .validateVerifiedPhoneNumber(phoneNumber, refParam);
        final Type responseType = new TypeToken<SetMfaPhoneResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Submits an MFA code through the Sapi validatePhone method and reads ValidateMFACodeResponse,
     * shared with validateMFAPhone.
     */
    @Override
    public Single<Response<ValidateMFACodeResponse>> validatePhone(String mfaCode) {
        final Single<Response<ValidateMFACodeResponse>> singleCall = mSapiServiceProvider.getApiService().validatePhone(mfaCode);
        final Type responseType = new TypeToken<ValidateMFACodeResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Requests trial authorization details for appId from the Sapi service and returns the mapped
     * Single.
     */
    @Override
    public Single<Response<GeniusTrialAuthDetailsResponse>> getGeniusTrialAuthDetails(final String appId) {
        final Single<Response<GeniusTrialAuthDetailsResponse>> singleCall = mSapiServiceProvider.getApiService()
            .getGeniusTrialAuthDetails(appId);
        final Type responseType = new TypeToken<GeniusTrialAuthDetailsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The service's Completable is returned directly, with body before appId as the service method
     * declares. No failure mapping is applied.
     */
    @Override
    public Completable subscribeGeniusTrialAuth(final SubscribeGeniusTrialAuthRequestBody body, final String appId) {
        return mSapiServiceProvider.getApiService().subscribeGeniusTrialAuth(body, appId);
    }

    /**
     * Pass-through Completable from the Sapi service, with no response inspection.
     */
    @Override
    public Completable deleteMFAPhone() {
        return mSapiServiceProvider.getApiService().deleteMFAPhone();
    }

    /**
     * Sends only the phone number and reads SetMfaPhoneResponse, the model
     * validateVerifiedPhoneNumber also returns.
     */
    @Override
    public Single<Response<SetMfaPhoneResponse>> setMFAPhone(String phoneNumber) {
        final Single<Response<SetMfaPhoneResponse>> singleCall = mSapiServiceProvider.getApiService()
            .setMFAPhone(phoneNumber);
        final Type responseType = new TypeToken<SetMfaPhoneResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi counterpart for confirming the MFA phone with a code. It reads the
     * ValidateMFACodeResponse model that validatePhone also uses.
     */
    @Override
    public Single<Response<ValidateMFACodeResponse>> validateMFAPhone(String mfaCode) {
        final Single<Response<ValidateMFACodeResponse>> singleCall = mSapiServiceProvider.getApiService().validateMFAPhone(mfaCode);
        final Type responseType = new TypeToken<ValidateMFACodeResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * queryParams is forwarded as given; unlike the pickup-point methods, no empty map is
     * substituted for null here.
     */
    @Override
    public Single<Response<EasyCareInfoResponse>> getEasyCareInfo(Map<String, String> queryParams) {
        final Single<Response<EasyCareInfoResponse>> singleCall = mSapiServiceProvider.getApiService().getEasyCareInfo(queryParams);
        final Type responseType = new TypeToken<EasyCareInfoResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi search listing. page and count are primitives, so they always carry values, and
     * dynamicParams is forwarded as received without a null substitute. The seven arguments are
     * passed in signature order.
     */
    @Override
    public Single<Response<ListingResponse>> searchForProducts(final int page,
                                                               final int count,
                                                               final Map<String, Object> dynamicParams,
                                                               final String imagesSize,
                                                               final String ref,
                                                               final String referer,
                                                               final int fashionImageGalleryLimit) {

        final Single<Response<ListingResponse>>
            searchForProducts = mSapiServiceProvider.getApiService().searchForProducts(page,
                                                                                        count,
                                                                                        dynamicParams,
                                                                                        imagesSize,
                                                                                        ref,
                                                                                        referer,
                                                                                        fashionImageGalleryLimit);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        return performResponseFailureCheck(searchForProducts, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi request that converts a URI string to a deeplink response; the string is not parsed or
     * validated here.
     */
    @Override
    public Single<Response<UriToDeeplinkResponse>> uriToDeeplink(final String uri) {
        final Single<Response<UriToDeeplinkResponse>> observable = mMapiServiceProvider.getApiService().uriToDeeplink(uri);
        final Type responseType = new TypeToken<UriToDeeplinkResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards the params map unchanged to the Sapi upsell endpoint and reads
     * ProductGeniusBenefitsResponse.
     */
    @Override
    public Single<Response<ProductGeniusBenefitsResponse>> getProductGeniusTrialUpcell(final Map<String, Object> params) {
        final Single<Response<ProductGeniusBenefitsResponse>> singleCall = mSapiServiceProvider.getApiService()
            .getProductGeniusTrialUpcell(params);
        final Type responseType = new TypeToken<ProductGeniusBenefitsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the Sapi getNewCategories method with sefName, referer, ref and imagesSizes in the
     * same order as this method's parameters.
     */
    @Override
    public Single<Response<GetCategoriesNewResponse>> getCategoriesNew(final String sefName,
                                                                       final String referer,
                                                                       final String ref,
                                                                       final String imagesSizes) {
        final Single<Response<GetCategoriesNewResponse>> observable = mSapiServiceProvider.getApiService().getNewCategories(sefName,
                                                                                                                             referer,
                                                                                                                             ref,
                                                                                                                             imagesSizes);
        final Type responseType = new TypeToken<GetCategoriesNewResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * pageLimit is a boxed Integer, so callers can pass null. It goes to the Sapi
     * getHomeCategories method unchanged along with the other three values.
     */
    @Override
    public Single<Response<GetHomeCategoriesResponse>> getCategoriesHomeNew(final String imagesSizes,
                                                                            final Integer pageLimit,
                                                                            final String source,
                                                                            final String referer) {
        Single<Response<GetHomeCategoriesResponse>>
            observable = mSapiServiceProvider.getApiService().getHomeCategories(imagesSizes, pageLimit, source, referer);
        final Type responseType = new TypeToken<GetHomeCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The service method takes referer first, so the call moves it ahead of categoryId and navId;
     * this order differs from the parameter list above.
     */
    @Override
    public Single<Response<GetListingCategoriesResponse>> getListingCategories(final String categoryId,
                                                                               final String navId,
                                                                               final String referer) {
        Single<Response<GetListingCategoriesResponse>>
            observable = mSapiServiceProvider.getApiService().getListingCategories(referer, categoryId, navId);
        final Type responseType = new TypeToken<GetListingCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the deeplink to the Sapi getRedirectedDeeplink method and reads
     * GetRedirectedDeeplinkResponse.
     */
    @Override
    public Single<Response<GetRedirectedDeeplinkResponse>>
    getRedirectedDeeplinkResponse(final String deeplink) {
        final Single<Response<GetRedirectedDeeplinkResponse>> observable = mSapiServiceProvider.getApiService().getRedirectedDeeplink(deeplink);
        final Type responseType = new TypeToken<GetRedirectedDeeplinkResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive address creation. It takes the whole address as a map, whereas the callback
     * overload below takes seven separate fields, and it reads EditAddressResponse instead of
     * DeletePostPutAddressResponse.
     */
    @Override
    public Single<Response<EditAddressResponse>>
    addUserAddress(final Map<String, Object> address) {
        final Single<Response<EditAddressResponse>>
            observable = mMapiServiceProvider.getApiService().addUserAddress(address);
        final Type responseType = new TypeToken<EditAddressResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive listing of the user's addresses from the Mapi service. It reads
     * GetAllAddressesResponse, a different model from getUserAddresses' GetAddressesResponse.
     */
    @Override
    public Single<Response<GetAllAddressesResponse>>
    getAllUserAddresses() {
        final Single<Response<GetAllAddressesResponse>>
            observable = mMapiServiceProvider.getApiService().getAllUserAddresses();
        final Type responseType = new TypeToken<GetAllAddressesResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive address update. The numeric id and the address map are sent in that order, and the
     * body is read as EditAddressResponse.
     */
    @Override
    public Single<Response<EditAddressResponse>>
    updateUserAddress(final int id, final Map<String, Object> address) {
        final Single<Response<EditAddressResponse>>
            observable = mMapiServiceProvider.getApiService().updateUserAddress(id, address);
        final Type responseType = new TypeToken<EditAddressResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Deletes through deleteUserAddressRx and returns its Completable directly, so no response
     * body is read or mapped. The callback overload reads DeletePostPutAddressResponse instead.
     */
    @Override
    public Completable deleteUserAddress(final int id) {
        return mMapiServiceProvider.getApiService().deleteUserAddressRx(id);
    }

    /**
     * Reactive address validation using the same map shape and EditAddressResponse model as
     * addUserAddress.
     */
    @Override
    public Single<Response<EditAddressResponse>>
    validateUserAddress(final Map<String, Object> address) {
        final Single<Response<EditAddressResponse>>
            observable = mMapiServiceProvider.getApiService().validateUserAddress(address);
        final Type responseType = new TypeToken<EditAddressResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Requests installment options for itemId from the Sapi service and reads GetECreditResponse.
     */
    @Override
    public Single<Response<GetECreditResponse>> getECreditInstallments(String itemId) {
        final Single<Response<GetECreditResponse>>
            observable = mSapiServiceProvider.getApiService().getECreditInstallments(itemId);

        final Type responseType = new TypeToken<GetECreditResponse>() {}.getType();
        return performResponseFailureCheck(observable, mSapiServiceProvider.getRetrofit(), responseType);
    }


    /**
     * Both maps go to the Sapi postLogger method unchanged, without a null substitute, and its
     * Completable is returned without failure mapping.
     */
    @Override
    public Completable postLogger(final Map<String, String> queryParams, final Map<String, String> headers) {
        return mSapiServiceProvider.getApiService().postLogger(queryParams, headers);
    }

    /**
     * Sends the push token through the Mapi service and reads SavePushTokenResponse after the Rx
     * failure mapping.
     */
    @Override
    public Single<Response<SavePushTokenResponse>> updateUserPushToken(final String pushToken) {
        final Single<Response<SavePushTokenResponse>> observable = mMapiServiceProvider.getApiService().updateUserPushToken(pushToken);
        final Type responseType = new TypeToken<SavePushTokenResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback listing of addresses from the Mapi service, reported to the caller as
     * GetAddressesResponse.
     */
    @Override
    public void getUserAddresses(final RestApiCallback<GetAddressesResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<GetAddressesResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getUserAddresses());
        final Type responseType = new TypeToken<GetAddressesResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback address creation from separate fields. localityId is a boxed Integer and may be
     * null. The seven values go to the service in the order of this method's parameters.
     */
    @Override
    public void addUserAddress(final String street,
                               final String floor,
                               final String quarter,
                               final String zipCode,
                               final Integer localityId,
                               final String contactPersonName,
                               final String contactPersonPhone,
                               final RestApiCallback<DeletePostPutAddressResponse> apiCallback,
                               final boolean executeAsync) {
        final Call<DeletePostPutAddressResponse> getServiceCall = mMapiServiceProvider.getApiService().addUserAddress(street,
                                                                                                                       floor,
                                                                                                                       quarter,
                                                                                                                       zipCode,
                                                                                                                       localityId,
                                                                                                                       contactPersonName,
                                                                                                                       contactPersonPhone);
        final EmagCall<DeletePostPutAddressResponse> emagCall = new EmagCall<>(getServiceCall);
        final Type responseType = new TypeToken<DeletePostPutAddressResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback update that places the primitive addressId before the same seven address fields
     * used by addUserAddress.
     */
    @Override
    public void updateUserAddress(final int addressId,
                                  final String street,
                                  final String floor,
                                  final String quarter,
                                  final String zipCode,
                                  final Integer localityId,
                                  final String contactPersonName,
                                  final String contactPersonPhone,
                                  final RestApiCallback<DeletePostPutAddressResponse> apiCallback,
                                  final boolean executeAsync) {

        final Call<DeletePostPutAddressResponse>
            updateUserAddressCall = mMapiServiceProvider.getApiService().updateUserAddress(addressId,
                                                                                           street,
                                                                                           floor,
                                                                                           quarter,
                                                                                           zipCode,
                                                                                           localityId,
                                                                                           contactPersonName,
                                                                                           contactPersonPhone);
        final EmagCall<DeletePostPutAddressResponse> emagCall = new EmagCall<>(updateUserAddressCall);
        final Type responseType = new TypeToken<DeletePostPutAddressResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback delete by id that reads a DeletePostPutAddressResponse, unlike the Rx overload,
     * which returns a bodiless Completable.
     */
    @Override
    public void deleteUserAddress(final int addressId,
                                  final RestApiCallback<DeletePostPutAddressResponse> apiCallback,
                                  final boolean executeAsync) {
        final Call<DeletePostPutAddressResponse> getServiceCall = mMapiServiceProvider.getApiService().deleteUserAddress(addressId);
        final EmagCall<DeletePostPutAddressResponse> emagCall = new EmagCall<>(getServiceCall);
        final Type responseType = new TypeToken<DeletePostPutAddressResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);

    }

    /**
     * Callback validation that sends the same seven fields as addUserAddress and reads the same
     * response type, so a validation result is handled like a save result.
     */
    @Override
    public void validateUserAddress(final String street,
                                    final String floor,
                                    final String quarter,
                                    final String zipCode,
                                    final Integer localityId,
                                    final String contactPersonName,
                                    final String contactPersonPhone,
                                    final RestApiCallback<DeletePostPutAddressResponse> apiCallback,
                                    final boolean executeAsync) {
        final Call<DeletePostPutAddressResponse>
            getServiceCall = mMapiServiceProvider.getApiService().validateUserAddress(street,
                                                                                      floor,
                                                                                      quarter,
                                                                                      zipCode,
                                                                                      localityId,
                                                                                      contactPersonName,
                                                                                      contactPersonPhone);
        final EmagCall<DeletePostPutAddressResponse> emagCall = new EmagCall<>(getServiceCall);
        final Type responseType = new TypeToken<DeletePostPutAddressResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback listing of the user's companies from the Mapi service, read as
     * GetCompaniesResponse.
     */
    @Override
    public void getUserCompanies(final RestApiCallback<GetCompaniesResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<GetCompaniesResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getUserCompanies());
        final Type responseType = new TypeToken<GetCompaniesResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);

    }

    /**
     * Forwards eighteen values positionally to the Mapi addUserCompany method. Many adjacent
     * parameters are Strings, so a reordered argument would compile and silently send values under
     * the wrong fields; the order must stay in step with the service interface. hasVatCode is
     * primitive, while taxApplicability is a boxed Boolean that may be null.
     */
    @Override
    public void addUserCompany(final String companyName,
                               final String fiscalCodePart0,
                               final String fiscalCodePart1,
                               final String registration_number0,
                               final String registration_number1,
                               final String registration_number2,
                               final String registration_number3,
                               final String bankName,
                               final String bankAccount,
                               final Integer addressLocalityId,
                               final Integer addressRegionId,
                               final String addressStreet,
                               final String registrationNumberIntl,
                               final boolean hasVatCode,
                               final String flb,
                               final String addressZipCode,
                               final String taxNumber,
                               final Boolean taxApplicability,
                               final RestApiCallback<AddCompanyResponse> apiCallback,
                               final boolean executeAsync) {
        // The four registration-number parts and the two fiscal-code parts are passed as separate
        // values; no joining happens here.
        final Call<AddCompanyResponse> addUserCompany = mMapiServiceProvider.getApiService().addUserCompany(companyName,
                                                                                                             fiscalCodePart0,
                                                                                                             fiscalCodePart1,
                                                                                                             registration_number0,
                                                                                                             registration_number1,
                                                                                                             registration_number2,
                                                                                                             registration_number3,
                                                                                                             bankName,
                                                                                                             bankAccount,
                                                                                                             addressLocalityId,
                                                                                                             addressRegionId,
                                                                                                             addressStreet,
                                                                                                             registrationNumberIntl,
                                                                                                             hasVatCode,
                                                                                                             flb,
                                                                                                             addressZipCode,
                                                                                                             taxNumber,
                                                                                                             taxApplicability);
        final EmagCall<AddCompanyResponse> emagCall = new EmagCall<>(addUserCompany);
        final Type responseType = new TypeToken<AddCompanyResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same eighteen company values as addUserCompany, preceded by the primitive companyId. The
     * body is read as AddCompanyResponse too.
     */
    @Override
    public void updateUserCompany(final int companyId,
                                  final String companyName,
                                  final String fiscalCodePart0,
                                  final String fiscalCodePart1,
                                  final String registration_number0,
                                  final String registration_number1,
                                  final String registration_number2,
                                  final String registration_number3,
                                  final String bankName,
                                  final String bankAccount,
                                  final Integer addressLocalityId,
                                  final Integer addressRegionId,
                                  final String addressStreet,
                                  final String registrationNumberIntl,
                                  final boolean hasVatCode,
                                  final String flb,
                                  final String addressZipCode,
                                  final String taxNumber,
                                  final Boolean taxApplicability,
                                  final RestApiCallback<AddCompanyResponse> apiCallback,
                                  final boolean executeAsync) {

        final Call<AddCompanyResponse> addUserCompany = mMapiServiceProvider.getApiService().updateUserCompany(companyId,
                                                                                                               companyName,
                                                                                                               fiscalCodePart0,
                                                                                                               fiscalCodePart1,
                                                                                                               registration_number0,
                                                                                                               registration_number1,
                                                                                                               registration_number2,
                                                                                                               registration_number3,
                                                                                                               bankName,
                                                                                                               bankAccount,
                                                                                                               addressLocalityId,
                                                                                                               addressRegionId,
                                                                                                               addressStreet,
                                                                                                               registrationNumberIntl,
                                                                                                               hasVatCode,
                                                                                                               flb,
                                                                                                               addressZipCode,
                                                                                                               taxNumber,
                                                                                                               taxApplicability);
        final EmagCall<AddCompanyResponse> emagCall = new EmagCall<>(addUserCompany);
        final Type responseType = new TypeToken<AddCompanyResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Deletes a company by id and reads DeleteCompanyResponse through the callback path.
     */
    @Override
    public void deleteUserCompany(final int companyId,
                                  final RestApiCallback<DeleteCompanyResponse> apiCallback,
                                  final boolean executeAsync) {
        final Call<DeleteCompanyResponse> deleteUserCompany = mMapiServiceProvider.getApiService().deleteUserCompany(companyId);
        final EmagCall<DeleteCompanyResponse> emagCall = new EmagCall<>(deleteUserCompany);
        final Type responseType = new TypeToken<DeleteCompanyResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Validation sends the same eighteen values as addUserCompany and reads the same
     * AddCompanyResponse model, so validation and save results are handled alike.
     */
    @Override
    public void validateUserCompany(final String companyName,
                                    final String fiscalCodePart0,
                                    final String fiscalCodePart1,
                                    final String registration_number0,
                                    final String registration_number1,
                                    final String registration_number2,
                                    final String registration_number3,
                                    final String bankName,
                                    final String bankAccount,
                                    final Integer addressLocalityId,
                                    final Integer addressRegionId,
                                    final String addressStreet,
                                    final String registrationNumberIntl,
                                    final boolean hasVatCode,
                                    final String flb,
                                    final String addressZipCode,
                                    final String taxNumber,
                                    final Boolean taxApplicability,
                                    final RestApiCallback<AddCompanyResponse> apiCallback,
                                    final boolean executeAsync) {

        final Call<AddCompanyResponse> validateUserCompany = mMapiServiceProvider.getApiService().validateUserCompany(companyName,
                                                                                                                  fiscalCodePart0,
                                                                                                                  fiscalCodePart1,
                                                                                                                  registration_number0,
                                                                                                                  registration_number1,
                                                                                                                  registration_number2,
                                                                                                                  registration_number3,
                                                                                                                  bankName,
                                                                                                                  bankAccount,
                                                                                                                  addressLocalityId,
                                                                                                                  addressRegionId,
                                                                                                                  addressStreet,
                                                                                                                  registrationNumberIntl,
                                                                                                                  hasVatCode,
                                                                                                                  flb,
                                                                                                                  addressZipCode,
                                                                                                                  taxNumber,
                                                                                                                  taxApplicability);
        final EmagCall<AddCompanyResponse> emagCall = new EmagCall<>(validateUserCompany);
        final Type responseType = new TypeToken<AddCompanyResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Saves a search with its sort and filter maps passed unchanged. categoryId is boxed and can
     * be null. The body is read as SuccessResponse.
     */
    @Override
    public void addUserSearchItem(final String name,
                                  final String query,
                                  final Integer categoryId,
                                  final Map<String, String> sort,
                                  final Map<String, Object> filters,
                                  final RestApiCallback<SuccessResponse> apiCallback,
                                  final boolean executeAsync) {
        final Call<SuccessResponse> searchCall = mMapiServiceProvider.getApiService().addUserSearchItem(name,
                                                                                                         query,
                                                                                                         categoryId,
                                                                                                         sort,
                                                                                                         filters);
        final EmagCall<SuccessResponse> emagCall = new EmagCall<>(searchCall);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * searchQueryId is a String here but an int in deleteUserSearchItem, so callers holding one
     * form must convert for the other. The remaining arguments match addUserSearchItem.
     */
    @Override
    public void updateUserSearchItem(final String searchQueryId,
                                     final String name,
                                     final String query,
                                     final Integer categoryId,
                                     final Map<String, String> sort,
                                     final Map<String, Object> filters,
                                     final RestApiCallback<SuccessResponse> apiCallback,
                                     final boolean executeAsync) {
        final Call<SuccessResponse> searchCall = mMapiServiceProvider.getApiService().updateUserSearchItem(searchQueryId,
                                                                                                            name,
                                                                                                            query,
                                                                                                            categoryId,
                                                                                                            sort,
                                                                                                            filters);
        final EmagCall<SuccessResponse> emagCall = new EmagCall<>(searchCall);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Deletes a saved search by its int id through the callback path, reading SuccessResponse.
     */
    @Override
    public void deleteUserSearchItem(final int searchQueryId,
                                     final RestApiCallback<SuccessResponse> apiCallback,
                                     final boolean executeAsync) {
        final Call<SuccessResponse> searchCall = mMapiServiceProvider.getApiService().deleteUserSearchItem(searchQueryId);
        final EmagCall<SuccessResponse> emagCall = new EmagCall<>(searchCall);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive, paged request for the user's services on the Mapi service; the int page is
     * forwarded without range checks.
     */
    @Override
    public Single<Response<GetUserServicesResponse>> getUserServices(int page) {
        final Single<Response<GetUserServicesResponse>> singleCall = mMapiServiceProvider.getApiService().getUserServices(page);
        final Type responseType = new TypeToken<GetUserServicesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }


    /**
     * Sends old, new and confirmation passwords in that order. No comparison of the two new values
     * happens here; any mismatch is left to the server's response.
     */
    @Override
    public void updateUserPassword(final String oldPassword,
                                   final String newPassword,
                                   final String newPasswordConfirmation,
                                   final RestApiCallback<ChangePasswordResponse> apiCallback,
                                   final boolean executeAsync) {
        final Call<ChangePasswordResponse> changePasswordCall =
            mMapiServiceProvider.getApiService().updateUserPassword(oldPassword, newPassword, newPasswordConfirmation);
        final EmagCall<ChangePasswordResponse> emagCall = new EmagCall<>(changePasswordCall);
        final Type responseType = new TypeToken<ChangePasswordResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback request that asks the Mapi service for a reset link for the given email, read as
     * ForgetPasswordResponse.
     */
    @Override
    public void getUserPasswordResetLinkByEmail(final String email,
                                                final RestApiCallback<ForgetPasswordResponse> apiCallback,
                                                final boolean executeAsync) {
        final EmagCall<ForgetPasswordResponse> emagCall
            = new EmagCall<>(mMapiServiceProvider.getApiService().getUserPasswordResetLinkByEmail(email));
        final Type responseType = new TypeToken<ForgetPasswordResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Passes key and salt, then the two new password values, to updateUserForgottenPassword in
     * signature order.
     */
    @Override
    public void updateUserForgottenPassword(final String key,
                                            final String salt,
                                            final String newPassword,
                                            final String retypedPassword,
                                            final RestApiCallback<ChangeForgetPasswordResponse> apiCallback,
                                            final boolean executeAsync) {
        final Call<ChangeForgetPasswordResponse> changeForgetPasswordCall = mMapiServiceProvider.getApiService().updateUserForgottenPassword(key,
                                                                                                                                         salt,
                                                                                                                                         newPassword,
                                                                                                                                         retypedPassword);
        final EmagCall<ChangeForgetPasswordResponse> emagCall = new EmagCall<>(changeForgetPasswordCall);
        final Type responseType = new TypeToken<ChangeForgetPasswordResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends key and salt to resetUserPassword and reads ResetPasswordResponse through the callback
     * path.
     */
    @Override
    public void resetUserPassword(final String key,
                                  final String salt,
                                  final RestApiCallback<ResetPasswordResponse> apiCallback,
                                  final boolean executeAsync) {
        final Call<ResetPasswordResponse> call = mMapiServiceProvider.getApiService().resetUserPassword(key, salt);
        final EmagCall<ResetPasswordResponse> emagCall = new EmagCall<>(call);
        final Type responseType = new TypeToken<ResetPasswordResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the password with an opaque payload string and reads SuccessResponse; the payload is
     * not inspected here.
     */
    @Override
    public void confirmUserPassword(final String password,
                                    final String payload,
                                    final RestApiCallback<SuccessResponse> apiCallback,
                                    final boolean executeAsync) {
        final Call<SuccessResponse>
            userPassword = mMapiServiceProvider.getApiService().confirmUserPassword(password, payload);
        final EmagCall<SuccessResponse> emagCall = new EmagCall<>(userPassword);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Email login on the Mapi service. All six values are forwarded in signature order; pushCodeId
     * is a boxed Integer, so it may be null when no push code applies.
     */
    @Override
    public void loginWithEmail(final String email,
                               final String password,
                               final String mfaCode,
                               final Integer pushCodeId,
                               final String hash,
                               final String ref,
                               final RestApiCallback<LoginResponse> apiCallback,
                               final boolean executeAsync) {


        Call<LoginResponse>
            loginCall = mMapiServiceProvider.getApiService().loginWithEmail(email, password, mfaCode, pushCodeId, hash, ref);
        final EmagCall<LoginResponse> emagCall = new EmagCall<>(loginCall);
        final Type responseType = new TypeToken<LoginResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Forwards the user id, user token and ref to loginWithFacebook and reads SocialLoginResponse
     * through the callback path.
     */
    @Override
    public void loginWithFacebook(final String userId,
                                  final String userToken,
                                  final String ref,
                                  final RestApiCallback<SocialLoginResponse> apiCallback,
                                  final boolean executeAsync) {
        Call<SocialLoginResponse> loginCall = mMapiServiceProvider.getApiService().loginWithFacebook(userId, userToken, ref);
        final EmagCall<SocialLoginResponse> emagCall = new EmagCall<>(loginCall);
        final Type responseType = new TypeToken<SocialLoginResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same shape as loginWithFacebook, using the loginWithGoogle service method and the same
     * SocialLoginResponse model.
     */
    @Override
    public void loginWithGoogle(final String userId,
                                final String userToken,
                                final String ref,
                                final RestApiCallback<SocialLoginResponse> apiCallback,
                                final boolean executeAsync) {

        Call<SocialLoginResponse> loginCall = mMapiServiceProvider.getApiService().loginWithGoogle(userId, userToken, ref);
        final EmagCall<SocialLoginResponse> emagCall = new EmagCall<>(loginCall);
        final Type responseType = new TypeToken<SocialLoginResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback logout that reads LogOutResponse; this class keeps no session state of its own to
     * clear.
     */
    @Override
    public void logout(final RestApiCallback<LogOutResponse> apiCallback, final boolean executeAsync) {
        Call<LogOutResponse> logOutCall = mMapiServiceProvider.getApiService().logout();
        final EmagCall<LogOutResponse> emagCall = new EmagCall<>(logOutCall);
        final Type responseType = new TypeToken<LogOutResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Registration goes to the Sapi service. The service method receives externalAppId before ref,
     * the reverse of this method's parameter order, so the two positions must not be swapped to
     * match the signature.
     */
    @Override
    public void registerUserWithEmail(final String name,
                                      final String email,
                                      final String password,
                                      final String ref,
                                      final String externalAppId,
                                      final RestApiCallback<UserDetailsResponse> apiCallback, final boolean executeAsync) {
        final Call<UserDetailsResponse>
            call = mSapiServiceProvider.getApiService().registerUserWithEmail(name, email, password, externalAppId, ref);
        final EmagCall<UserDetailsResponse> emagCall = new EmagCall<>(call);
        final Type responseType = new TypeToken<UserDetailsResponse>() {}.getType();

        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * A constant true is passed between password and ref, so callers cannot change that argument.
     * The request and its failure processing both use the Sapi provider.
     */
    @Override
    public void registerUserWithSocialProvider(final String provider,
                                               final String oauthToken,
                                               final String confirmEmail,
                                               final String password,
                                               final String ref,
                                               final RestApiCallback<UserDetailsResponse> apiCallback,
                                               final boolean executeAsync) {
        final Call<UserDetailsResponse> call =
            mSapiServiceProvider.getApiService().registerUserWithSocialProvider(provider, oauthToken, confirmEmail, password, true, ref);
        final EmagCall<UserDetailsResponse> emagCall = new EmagCall<>(call);
        final Type responseType = new TypeToken<UserDetailsResponse>() {}.getType();

        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive social registration on the Sapi service. As in registerUserWithSocialProvider, a
     * fixed true sits after mfaCode, ahead of ref and extraParam.
     */
    @Override
    public Single<Response<SocialLoginResponse>> registerSocial(String provider,
                                                                String oauthToken,
                                                                String confirmEmail,
                                                                String password,
                                                                String mfaCode,
                                                                String ref,
                                                                String extraParam) {
        final Single<Response<SocialLoginResponse>> singleCall =
            mSapiServiceProvider.getApiService().registerSocial(provider,
                                                                oauthToken,
                                                                confirmEmail,
                                                                password,
                                                                mfaCode,
                                                                true,
                                                                ref,
                                                                extraParam);
        final Type responseType = new TypeToken<SocialLoginResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive social login on the Mapi service. A fixed true is inserted after hash; pushCodeId
     * is boxed and may be null.
     */
    @Override
    public Single<Response<SocialLoginResponse>> loginSocial(String provider,
                                                             String oauthToken,
                                                             String confirmEmail,
                                                             String password,
                                                             String mfaCode,
                                                             Integer pushCodeId,
                                                             String hash,
                                                             String ref,
                                                             String extraParam) {
        final Single<Response<SocialLoginResponse>> singleCall =
            mMapiServiceProvider.getApiService().loginSocial(provider,
                                                             oauthToken,
                                                             confirmEmail,
                                                             password,
                                                             mfaCode,
                                                             pushCodeId,
                                                             hash,
                                                             true,
                                                             ref,
                                                             extraParam);
        final Type responseType = new TypeToken<SocialLoginResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls linkAccountToSocialProviderRX with the provider name and token and reads
     * SuccessResponse.
     */
    @Override
    public Single<Response<SuccessResponse>> linkAccountToSocialProviderRx(final String socialProvider,
                                                                           final String oauthToken) {
        final Single<Response<SuccessResponse>> singleCall = mMapiServiceProvider.getApiService().linkAccountToSocialProviderRX(socialProvider, oauthToken);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls unlinkAccountToSocialProviderRX with only the provider name; it needs no token, unlike
     * linking.
     */
    @Override
    public Single<Response<SuccessResponse>> unlinkAccountToSocialProviderRx(final String socialProvider) {
        final Single<Response<SuccessResponse>> singleCall = mMapiServiceProvider.getApiService().unlinkAccountToSocialProviderRX(socialProvider);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The service is obtained with the payment timeout holder instead of the plain
     * getApiService(), while failure processing gets the provider's default Retrofit. Each call
     * fetches the holder again from PaymentRequestOkHttpTimeoutHolder.
     */
    @Override
    public void getCart(final String ref,
                        final RestApiCallback<CartResponse> apiCallback,
                        final boolean executeAsync) {
        final Call<CartResponse> retrofitCall = mMapiServiceProvider
            .getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder()).getCart(ref);
        final EmagCall<CartResponse> emagCall = new EmagCall<>(retrofitCall);
        final Type responseType = new TypeToken<CartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive cart fetch through getCartRx with the payment timeout holder. It reads
     * GetCartResponse, a different model from the callback overload's CartResponse.
     */
    @Override
    public Single<Response<GetCartResponse>> getCart(String ref) {
        Single<Response<GetCartResponse>>
            call = mMapiServiceProvider.getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder())
            .getCartRx(ref);
        final Type responseType = new TypeToken<GetCartResponse>() {}.getType();
        return performResponseFailureCheck(call, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Uses the plain getApiService(), not the payment timeout holder the cart fetch uses, and
     * reads GetCartDefaultsResponse.
     */
    @Override
    public Single<Response<GetCartDefaultsResponse>> getCartDefaults() {
        Single<Response<GetCartDefaultsResponse>>
            call = mMapiServiceProvider.getApiService().getCartDefaultsRx();
        final Type responseType = new TypeToken<GetCartDefaultsResponse>() {}.getType();
        return performResponseFailureCheck(call, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive cart update with String-valued params through the payment timeout holder service,
     * reading the same GetCartResponse model as getCart.
     */
    @Override
    public Single<Response<GetCartResponse>> updateCart(Map<String, String> params) {
        final Single<Response<GetCartResponse>>
            updateCartCall = mMapiServiceProvider.getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder())
            .updateCartRx(params);
        final Type responseType = new TypeToken<GetCartResponse>() {}.getType();
        return performResponseFailureCheck(updateCartCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive cart validation through the payment timeout holder service, reading
     * ValidateCheckoutStepResponse like validateCheckoutStep.
     */
    @Override
    public Single<Response<ValidateCheckoutStepResponse>> validateCart(Map<String, String> params) {
        final Single<Response<ValidateCheckoutStepResponse>>
            validateCartCall = mMapiServiceProvider.getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder())
            .validateCart(params);
        final Type responseType = new TypeToken<ValidateCheckoutStepResponse>() {}.getType();
        return performResponseFailureCheck(validateCartCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback cart update with Object-valued fields. It uses the payment timeout holder service
     * and reads CartResponse.
     */
    @Override
    public void updateCart(final Map<String, Object> cartFields,
                           final RestApiCallback<CartResponse> apiCallback,
                           final boolean executeAsync) {
        final Call<CartResponse>
            updateCartCall = mMapiServiceProvider.getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder())
            .updateCart(cartFields);
        final EmagCall<CartResponse> emagCall = new EmagCall<>(updateCartCall);
        final Type responseType = new TypeToken<CartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback defaults request on the plain Mapi service, reading CartDefaultsResponse rather
     * than the Rx overload's GetCartDefaultsResponse.
     */
    @Override
    public void getCartDefaults(final RestApiCallback<CartDefaultsResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<CartDefaultsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getCartDefaults());
        final Type responseType = new TypeToken<CartDefaultsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback request for the cart summary, read as CartSummaryResponse.
     */
    @Override
    public void getCartSummary(final RestApiCallback<CartSummaryResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<CartSummaryResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getCartSummary());
        final Type responseType = new TypeToken<CartSummaryResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Removes a whole vendor line by id and reads DeleteFromCartResponse.
     */
    @Override
    public void deleteCartVendorLine(final String vendorLineId, final RestApiCallback<DeleteFromCartResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<DeleteFromCartResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().deleteCartVendorLine(vendorLineId));
        final Type responseType = new TypeToken<DeleteFromCartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Removes one item within a vendor line; both ids are needed and are passed line first, item
     * second.
     */
    @Override
    public void deleteCartVendorLineItem(final String vendorLineId,
                                         final String itemId,
                                         final RestApiCallback<DeleteFromCartResponse> apiCallback,
                                         final boolean executeAsync) {

        final EmagCall<DeleteFromCartResponse>
            emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().deleteCartVendorLineItem(vendorLineId, itemId));
        final Type responseType = new TypeToken<DeleteFromCartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Calls the service's updateCartVendorLine with the line id and the new quantity; the quantity
     * is not range-checked here.
     */
    @Override
    public void updateCartVendorLineQuantity(final String vendorLineId,
                                             final int quantity, final RestApiCallback<UpdateQuantityResponse> apiCallback,
                                             final boolean executeAsync) {
        final EmagCall<UpdateQuantityResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().updateCartVendorLine(vendorLineId,
                                                                                                                                   quantity));
        final Type responseType = new TypeToken<UpdateQuantityResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Item-level quantity change sending vendor line id, item id and quantity in that order,
     * reading UpdateQuantityResponse.
     */
    @Override
    public void updateCartVendorLineItemQuantity(final String vendorLineId,
                                                 final String itemId,
                                                 final int quantity,
                                                 final RestApiCallback<UpdateQuantityResponse> apiCallback,
                                                 final boolean executeAsync) {
        final EmagCall<UpdateQuantityResponse> emagCall =
            new EmagCall<>(mMapiServiceProvider.getApiService().updateCartVendorLineItem(vendorLineId, itemId, quantity));
        final Type responseType = new TypeToken<UpdateQuantityResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * The request body type is nested in UpdateBuybackTask.RequestValues and is passed unchanged
     * after the two ids. The result reuses UpdateQuantityResponse.
     */
    @Override
    public void updateCartVendorLineItemBuyBack(final String vendorLineId,
                                                final String itemId,
                                                final UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody requestBody,
                                                final RestApiCallback<UpdateQuantityResponse> apiCallback,
                                                final boolean executeAsync) {
        final EmagCall<UpdateQuantityResponse> emagCall =
            new EmagCall<>(mMapiServiceProvider.getApiService().updateCartVendorLineItemBuyBack(vendorLineId,
                                                                                                itemId,
                                                                                                requestBody));
        final Type responseType = new TypeToken<UpdateQuantityResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the donation value as an int and reads the same UpdateQuantityResponse model the
     * quantity updates use.
     */
    @Override
    public void updateCartDonationValue(final int value,
                                        final RestApiCallback<UpdateQuantityResponse> apiCallback,
                                        final boolean executeAsync) {
        final EmagCall<UpdateQuantityResponse> emagCall =
            new EmagCall<>(mMapiServiceProvider.getApiService().updateCartDonationValue(value));
        final Type responseType = new TypeToken<UpdateQuantityResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Adds extra services to a vendor line. The map of services to Integer values is forwarded as
     * given, and the result is a full CartResponse.
     */
    @Override
    public void addCartExtraServices(final String vendorLineId,
                                     final String primaryProductId,
                                     final Map<String, Integer> extraServices,
                                     final RestApiCallback<CartResponse> addCartExtraServicesApiCallback,
                                     final boolean executeAsync) {
        final EmagCall<CartResponse>
            emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().addCartExtraServices(vendorLineId,
                                                                                                primaryProductId,
                                                                                                extraServices));
        final Type responseType = new TypeToken<CartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, addCartExtraServicesApiCallback, executeAsync);
    }

    /**
     * Reactive call to the service's addExtraService (singular) with a single request body,
     * reading AddServiceEntity.
     */
    @Override
    public Single<Response<AddServiceEntity>> addExtraServices(final AddServiceRequestBody requestBody) {
        final Single<Response<AddServiceEntity>> singleCall = mMapiServiceProvider.getApiService().addExtraService(requestBody);
        final Type responseType = new TypeToken<AddServiceEntity>() {}.getType();

        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The service method takes referer first and the request body second, so the call reorders
     * them relative to this method's parameters. The tracking strings follow in the order ref,
     * aid, aidr, oid.
     */
    @Override
    public void addCartProduct(final AddToCartRequestBody requestBody,
                               final String ref,
                               final String referer,
                               final String aid,
                               final String aidr,
                               final String oid,
                               final RestApiCallback<AddToCartResponse> apiCallback,
                               final boolean executeAsync) {
        Call<AddToCartResponse>
            call = mMapiServiceProvider.getApiService().addCartProduct(referer, requestBody, ref, aid, aidr, oid);
        final EmagCall<AddToCartResponse> emagCall = new EmagCall<>(call);
        final Type responseType = new TypeToken<AddToCartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive add-to-cart that keeps the nine arguments in signature order, adding provider,
     * recId and scenarioId beyond the callback version.
     */
    @Override
    public Single<Response<AddToCartResponse>> addProductToCart(AddToCartRequestBody requestBody,
                                                                 String headerReferer,
                                                                 String queryRef,
                                                                 String aid,
                                                                 String aidr,
                                                                 String oid,
                                                                 String provider,
                                                                 String recId,
                                                                 String scenarioId) {
        Single<Response<AddToCartResponse>> call = mMapiServiceProvider.getApiService().addProductToCart(requestBody,
                                                                                                         headerReferer,
                                                                                                         queryRef,
                                                                                                         aid,
                                                                                                         aidr,
                                                                                                         oid,
                                                                                                         provider,
                                                                                                         recId,
                                                                                                         scenarioId);
        final Type responseType = new TypeToken<AddToCartResponse>() {}.getType();
        return performResponseFailureCheck(call, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the service's addCartUserService. productId is a primitive int, while orderLineId and
     * warrantyId are boxed and may be null.
     */
    @Override
    public Single<Response<AddToCartResponse>> addUserServiceToCart(int productId,
                                                                     Integer orderLineId,
                                                                     Integer warrantyId,
                                                                     String orderId,
                                                                     String orderDate,
                                                                     String ref) {
        Single<Response<AddToCartResponse>>
            call = mMapiServiceProvider.getApiService().addCartUserService(productId,
                                                                           orderLineId,
                                                                           warrantyId,
                                                                           orderId,
                                                                           orderDate,
                                                                           ref);
        final Type responseType = new TypeToken<AddToCartResponse>() {}.getType();
        return performResponseFailureCheck(call, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Applies the given number of loyalty points through applyCartLoyaltyPoints and reads
     * ApplyLoyaltyToCartResponse.
     */
    @Override
    public void applyLoyaltyPointsToCart(final int pointsNumber,
                                         final RestApiCallback<ApplyLoyaltyToCartResponse> applyLoyaltyApiCallback,
                                         final boolean executeAsync) {
        final EmagCall<ApplyLoyaltyToCartResponse>
            emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().applyCartLoyaltyPoints(pointsNumber));
        final Type responseType = new TypeToken<ApplyLoyaltyToCartResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, applyLoyaltyApiCallback, executeAsync);
    }

    /**
     * Callback removal of a cart voucher by hash, reading DeleteVoucher; removeVoucherByHash below
     * does the same through a Single.
     */
    @Override
    public void deleteCartVoucherByHash(final String voucherHash,
                                        final RestApiCallback<DeleteVoucher> removeVoucherApiCallback,
                                        final boolean executeAsync) {
        final EmagCall<DeleteVoucher> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().deleteCartVoucherByHash(voucherHash));
        final Type responseType = new TypeToken<DeleteVoucher>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, removeVoucherApiCallback, executeAsync);
    }

    /**
     * Processes the cart through the payment timeout holder service with Object-valued fields,
     * reading CartProcessResponse.
     */
    @Override
    public void processCart(final Map<String, Object> processCartFields,
                            final RestApiCallback<CartProcessResponse> apiCallback,
                            final boolean executeAsync) {
        final Call<CartProcessResponse> processCartCall = mMapiServiceProvider
            .getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder()).processCart(processCartFields);
        final EmagCall<CartProcessResponse> emagCall = new EmagCall<>(processCartCall);
        final Type responseType = new TypeToken<CartProcessResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same as processCart, but through the service's processCartWithOnlinePaymentToken method.
     */
    @Override
    public void processCartWithOnlinePaymentToken(final Map<String, Object> processCartFields,
                                                  final RestApiCallback<CartProcessResponse> apiCallback,
                                                  final boolean executeAsync) {
        final Call<CartProcessResponse> processCartCall = mMapiServiceProvider
            .getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder()).processCartWithOnlinePaymentToken(processCartFields);
        final EmagCall<CartProcessResponse> emagCall = new EmagCall<>(processCartCall);
        final Type responseType = new TypeToken<CartProcessResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive cart processing that puts pathToken ahead of the String params. It uses the payment
     * timeout holder service and reads CartProcessResponse.
     */
    @Override
    public Single<Response<CartProcessResponse>> processCart(final String pathToken,
                                                             final Map<String, String> params) {
        final Single<Response<CartProcessResponse>> processCartCall = mMapiServiceProvider
            .getApiService(PaymentRequestOkHttpTimeoutHolder.instance().getOkHttpTimeoutHolder()).processCart(pathToken, params);
        final Type responseType = new TypeToken<CartProcessResponse>() {}.getType();
        return performResponseFailureCheck(processCartCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Stats calls use Void as the body type, so a successful callback carries no payload.
     * Arguments are passed in signature order.
     */
    @Override
    public void pushStatsNotifications(final String referrer,
                                       final String ref,
                                       final RestApiCallback<Void> apiCallback,
                                       final boolean executeAsync) {
        final Call<Void> pushStatsNotificationsCall = mMapiServiceProvider.getApiService().pushStatsNotifications(referrer, ref);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsNotificationsCall);
        // TypeToken of Void yields the Void class, telling the processor there is no body model to
        // read.
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Fetches notification settings for a push token, reading NotificationsSettingsResponse.
     */
    @Override
    public void getNotificationsSettings(final String pushToken,
                                         final RestApiCallback<NotificationsSettingsResponse> apiCallback,
                                         final boolean executeAsync) {
        final EmagCall<NotificationsSettingsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getNotificationsSettings(pushToken));
        final Type responseType = new TypeToken<NotificationsSettingsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the settings map as given and reads back the same NotificationsSettingsResponse model
     * the fetch uses.
     */
    @Override
    public void updateNotificationsSettings(final Map<String, String> notificationFields,
                                            final RestApiCallback<NotificationsSettingsResponse> apiCallback,
                                            final boolean executeAsync) {
        final EmagCall<NotificationsSettingsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().updateNotificationsSettings(notificationFields));
        final Type responseType = new TypeToken<NotificationsSettingsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive form that calls pushStatsNotificationsRX and returns its Completable without
     * failure mapping.
     */
    @Override
    public Completable pushStatsNotifications(String referrer, String ref) {
        return mMapiServiceProvider.getApiService().pushStatsNotificationsRX(referrer, ref);
    }

    /**
     * Void stats call with referrer and ref through the callback path.
     */
    @Override
    public void pushStatsAppInstall(final String referrer,
                                    final String ref,
                                    final RestApiCallback<Void> apiCallback,
                                    final boolean executeAsync) {
        final Call<Void>
            pushStatsAppInstallCall = mMapiServiceProvider.getApiService().pushStatsAppInstall(referrer, ref);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsAppInstallCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Void stats call that takes only ref.
     */
    @Override
    public void pushStatsAppOpened(final String ref,
                                   final RestApiCallback<Void> apiCallback,
                                   final boolean executeAsync) {
        final Call<Void>
            pushStatsAppOpenedCall = mMapiServiceProvider.getApiService().pushStatsAppOpened(ref);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsAppOpenedCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Void stats call with referrer and ref; only the service method differs from
     * pushStatsAppInstall.
     */
    @Override
    public void pushStatsPushOpened(final String referrer,
                                    final String ref,
                                    final RestApiCallback<Void> apiCallback,
                                    final boolean executeAsync) {
        final Call<Void>
            pushStatsPushOpenedCall = mMapiServiceProvider.getApiService().pushStatsPushOpened(referrer, ref);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsPushOpenedCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the feedback type string with ref; no check of allowed values happens here.
     */
    @Override
    public void pushStatsCheckoutFeedback(final String feedbackType,
                                          final String ref,
                                          final RestApiCallback<Void> apiCallback,
                                          final boolean executeAsync) {
        final Call<Void>
            pushStatsCheckoutFeedbackCall = mMapiServiceProvider.getApiService().pushStatsCheckoutFeedback(feedbackType, ref);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsCheckoutFeedbackCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Forwards the web referrer URL and the originating app's package name in that order.
     */
    @Override
    public void pushStatsAppOpenedFromUrl(final String referrerWebUrl,
                                          final String originatingAppPackageNameRef,
                                          final RestApiCallback<Void> apiCallback,
                                          final boolean executeAsync) {
        final Call<Void>
            pushStatsAppOpenedFromUrlCall = mMapiServiceProvider.getApiService().pushStatsAppOpenedFromUrl(referrerWebUrl, originatingAppPackageNameRef);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsAppOpenedFromUrlCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same arguments as pushStatsAppOpenedFromUrl, but sent through the service's
     * pushStatsAppLaunchedFromUrl.
     */
    @Override
    public void pushStatsAppLaunchedFromUrl(final String referrerWebUrl,
                                            final String originatingAppPackageNameRef,
                                            final RestApiCallback<Void> apiCallback,
                                            final boolean executeAsync) {
        final Call<Void> pushStatsAppLaunchedFromUrlCall = mMapiServiceProvider.getApiService().pushStatsAppLaunchedFromUrl(referrerWebUrl, originatingAppPackageNameRef);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsAppLaunchedFromUrlCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Void stats call carrying only the next screen's ref.
     */
    @Override
    public void pushStatsAfterCartIntention(final String nextScreenRef,
                                            final RestApiCallback<Void> apiCallback,
                                            final boolean executeAsync) {
        final Call<Void> pushStatsAfterCartIntentionCall = mMapiServiceProvider.getApiService().pushStatsAfterCartIntention(nextScreenRef);
        final EmagCall<Void> emagCall = new EmagCall<>(pushStatsAfterCartIntentionCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Parameterless Void stats call.
     */
    @Override
    public void pushStatsDeliveryScreenOpened(RestApiCallback<Void> apiCallback, boolean executeAsync) {
        Call<Void>
            pushStatsDeliveryScreenOpenedCall = mMapiServiceProvider.getApiService().pushStatsDeliveryScreenOpened();
        EmagCall<Void> emagCall = new EmagCall<>(pushStatsDeliveryScreenOpenedCall);
        Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Parameterless Void stats call through pushStatsPaymentScreenOpened.
     */
    @Override
    public void pushStatsPaymentScreenOpened(RestApiCallback<Void> apiCallback, boolean executeAsync) {
        Call<Void>
            pushStatsPaymentScreenOpenedCall = mMapiServiceProvider.getApiService().pushStatsPaymentScreenOpened();
        EmagCall<Void> emagCall = new EmagCall<>(pushStatsPaymentScreenOpenedCall);
        Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the part number key with ref through the callback path.
     */
    @Override
    public void pushStatsAccessories(String partNumberKey, String ref,
                                     RestApiCallback<Void> apiCallback, boolean executeAsync) {
        Call<Void>
            call = mMapiServiceProvider.getApiService().pushStatsAccessories(partNumberKey, ref);
        EmagCall<Void> emagCall = new EmagCall<>(call);
        Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Forwards the advertising id and ref; the result has no body.
     */
    @Override
    public void associateAdvertisingId(final String advertisingId,
                                       final String ref,
                                       final RestApiCallback<Void> apiCallback,
                                       final boolean executeAsync) {
        final Call<Void> associateAdvertisingIdCall = mMapiServiceProvider.getApiService().associateAdvertisingId(advertisingId, ref);
        final EmagCall<Void> emagCall = new EmagCall<>(associateAdvertisingIdCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback request for cancellation reasons, read as CancelReasonsResponse.
     */
    @Override
    public void getCancelOrderReasons(final RestApiCallback<CancelReasonsResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<CancelReasonsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getCancelOrderReasons());
        final Type responseType = new TypeToken<CancelReasonsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback category tree request on the Mapi service; imagesSize is forwarded as given.
     */
    @Override
    public void getCategories(final String imagesSize,
                              final RestApiCallback<CategoryResponse> apiCallback,
                              final boolean executeAsync) {
        final Call<CategoryResponse> categoryResponseCall = mMapiServiceProvider.getApiService().getCategories(imagesSize);
        final EmagCall<CategoryResponse> emagCall = new EmagCall<>(categoryResponseCall);
        final Type responseType = new TypeToken<CategoryResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive Mapi request for top-level categories, read as GetSupraCategoriesResponse.
     */
    @Override
    public Single<Response<GetSupraCategoriesResponse>> getSupraCategories(final String imageSizes) {
        final Single<Response<GetSupraCategoriesResponse>> singleCall = mMapiServiceProvider.getApiService().getSupraCategories(imageSizes);
        final Type responseType = new TypeToken<GetSupraCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Category lookup by numeric id; getCategoriesWithSlug reads the same GetCategoriesResponse
     * model for a slug.
     */
    @Override
    public Single<Response<GetCategoriesResponse>> getCategoriesWithId(final int id, final String imageSizes, final String referer) {
        final Single<Response<GetCategoriesResponse>> singleCall = mMapiServiceProvider.getApiService().getCategoriesWithId(id, imageSizes, referer);
        final Type responseType = new TypeToken<GetCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Slug-based variant of getCategoriesWithId, with the same image-size and referer arguments.
     */
    @Override
    public Single<Response<GetCategoriesResponse>> getCategoriesWithSlug(final String slug, final String imageSizes, final String referer) {
        final Single<Response<GetCategoriesResponse>> singleCall = mMapiServiceProvider.getApiService().getCategoriesWithSlug(slug, imageSizes, referer);
        final Type responseType = new TypeToken<GetCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The Sapi method takes referer first, followed by offset, limit and the rest, so the order
     * differs from this signature. None of the three maps is replaced when null.
     */
    @Override
    public void getProductsUsingSearch(final int offset,
                                       final int limit,
                                       final Map<String, String> sort,
                                       final Map<String, Object> filters,
                                       final Map<String, Object> ruptureMap,
                                       final String imagesSize,
                                       final String ref,
                                       final String referer,
                                       final int fashionImageGalleryLimit,
                                       final RestApiCallback<ListingResponse> apiCallback,
                                       final boolean executeAsync) {
        final Call<ListingResponse>
            productsUsingSearchCall = mSapiServiceProvider.getApiService().getProductsUsingSearch(referer,
                                                                                                   offset,
                                                                                                   limit,
                                                                                                   sort,
                                                                                                   filters,
                                                                                                   ruptureMap,
                                                                                                   imagesSize,
                                                                                                   ref,
                                                                                                   fashionImageGalleryLimit);

        final EmagCall<ListingResponse> emagCall = new EmagCall<>(productsUsingSearchCall);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive search listing without a referer argument; page and count take the positions offset
     * and limit hold in the callback form.
     */
    @Override
    public Single<Response<ListingResponse>> getProductsUsingSearchRx (final int page,
                                                                       final int count,
                                                                       final Map<String, String> sort,
                                                                       final Map<String, Object> filters,
                                                                       final Map<String, Object> ruptureMap,
                                                                       final String imagesSize,
                                                                       final String ref,
                                                                       final int fashionImageGalleryLimit) {
        final Single<Response<ListingResponse>>
                productsUsingSearchCall = mSapiServiceProvider.getApiService().getProductsUsingSearchRx(
                        page,
                        count,
                        sort,
                        filters,
                        ruptureMap,
                        imagesSize,
                        ref,
                        fashionImageGalleryLimit);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        return performResponseFailureCheck(productsUsingSearchCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback filter-values request with an int filterId; the three maps are forwarded unchanged.
     */
    @Override
    public void getFilterValues(final int filterId,
                                final Map<String, String> sort,
                                final Map<String, Object> filters,
                                final Map<String, Object> ruptureMap,
                                final String imagesSize,
                                final String ref,
                                final RestApiCallback<ListingResponse> apiCallback,
                                final boolean executeAsync) {
        final Call<ListingResponse>
            filterValues = mSapiServiceProvider.getApiService().getFilterValues(filterId, sort, filters, ruptureMap, imagesSize, ref);
        final EmagCall<ListingResponse> emagCall = new EmagCall<>(filterValues);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends the product keys both as a single text value and as a map in one request, reading
     * CompareProductsResponse.
     */
    @Override
    public void compareProducts(final String productsPnksText,
                                final Map<String, String> productsPnks,
                                final String imagesSize,
                                final RestApiCallback<CompareProductsResponse> apiCallback,
                                final boolean executeAsync) {
        final Call<CompareProductsResponse>
            compareCall = mSapiServiceProvider.getApiService().compareProducts(productsPnksText, productsPnks, imagesSize);
        final EmagCall<CompareProductsResponse> emagCall = new EmagCall<>(compareCall);
        final Type responseType = new TypeToken<CompareProductsResponse>() {}.getType();
        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Promotion listing on the Mapi service; sort is a plain String here, not a map as in the
     * search methods.
     */
    @Override
    public void getProductsPromotions(final String promotionId,
                                      final int page,
                                      final String imagesSize,
                                      final String sort,
                                      final int count,
                                      final String ref,
                                      final RestApiCallback<ListingResponse> apiCallback,
                                      final boolean executeAsync) {
        final Call<ListingResponse>
            productsPromotions = mMapiServiceProvider.getApiService().getProductsPromotions(promotionId, page, imagesSize, sort, count, ref);
        final EmagCall<ListingResponse> emagCall = new EmagCall<>(productsPromotions);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive filter values with a String filterId, calling getFilterValuesRx with the same
     * argument order as the callback version.
     */
    @Override
    public Single<Response<ListingResponse>>
    getFilters(final String filterId, final Map<String, String> sort, final Map<String, Object> filters,
               final Map<String, Object> ruptureMap, final String imagesSize, final String ref) {

        final Single<Response<ListingResponse>> filtersRx =
            mSapiServiceProvider.getApiService().getFilterValuesRx(filterId, sort, filters, ruptureMap, imagesSize, ref);
        final Type responseType = new TypeToken<ListingResponse>() {}.getType();
        return performResponseFailureCheck(filtersRx, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback request for the address form's field definitions, read as FormFieldsResponse.
     */
    @Override
    public void getAddressFormFields(final RestApiCallback<FormFieldsResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<FormFieldsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getAddressFormFields());
        final Type responseType = new TypeToken<FormFieldsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same as getAddressFormFields but for the company form, sharing the FormFieldsResponse model.
     */
    @Override
    public void getCompanyFormFields(final RestApiCallback<FormFieldsResponse> apiCallback, final boolean executeAsync) {
        final EmagCall<FormFieldsResponse> emagCall = new EmagCall<>(mMapiServiceProvider.getApiService().getCompanyFormFields());
        final Type responseType = new TypeToken<FormFieldsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sapi request for a campaign's sections by int campaign id, read as
     * GetMicrositeSectionsResponse.
     */
    @Override
    public Single<Response<GetMicrositeSectionsResponse>> getMicrositeSections(final int campaignId,
                                                                               final String referer,
                                                                               final String ref) {
        final Single<Response<GetMicrositeSectionsResponse>>
            micrositeSectionsRx = mSapiServiceProvider.getApiService().getMicrositeSections(campaignId, referer, ref);
        final Type responseType = new TypeToken<GetMicrositeSectionsResponse>() {}.getType();
        return performResponseFailureCheck(micrositeSectionsRx, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi request for one section's categories. sectionId comes last, after the referer.
     */
    @Override
    public Single<Response<GetMicrositeCategoriesResponse>> getMicrositeCategories(final int campaignId,
                                                                                   final String referer,
                                                                                   final int sectionId) {
        final Single<Response<GetMicrositeCategoriesResponse>>
            micrositeCategoriesRx = mSapiServiceProvider.getApiService().getMicrositeCategories(campaignId, referer, sectionId);
        final Type responseType = new TypeToken<GetMicrositeCategoriesResponse>() {}.getType();
        return performResponseFailureCheck(micrositeCategoriesRx, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the card id with the cart value as a double and reads GetCardInfoResponse through the
     * callback path.
     */
    @Override
    public void getPaymentCardInfo(final int cardId,
                                   final double cartValue,
                                   final RestApiCallback<GetCardInfoResponse> apiCallback,
                                   final boolean executeAsync) {
        final Call<GetCardInfoResponse> paymentCardInfo = mMapiServiceProvider.getApiService().getPaymentCardInfo(cardId, cartValue);
        final EmagCall<GetCardInfoResponse> emagCall = new EmagCall<>(paymentCardInfo);
        final Type responseType = new TypeToken<GetCardInfoResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive installment lookup that adds the card type and reads the same GetCardInfoResponse
     * model as getPaymentCardInfo.
     */
    @Override
    public Single<Response<GetCardInfoResponse>> getCardInstallments(final int id, final double cartTotal, final String cardType) {
        final Single<Response<GetCardInfoResponse>>
            cardInstallments = mMapiServiceProvider.getApiService().getCardInstallments(id, cartTotal, cardType);
        final Type responseType = new TypeToken<GetCardInfoResponse>() {}.getType();
        return performResponseFailureCheck(cardInstallments, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * One of only two methods here that expose an Observable instead of a Single, so they use the
     * Observable overload of performResponseFailureCheck.
     */
    @Override
    public Observable<Response<GetHomeButtonsResponse>> getHomeButtons() {
        final Observable<Response<GetHomeButtonsResponse>> observable = mMapiServiceProvider.getApiService().getHomeButtons();
        final Type responseType = new TypeToken<GetHomeButtonsResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Observable-based banner fetch with the requested image size, mapped like getHomeButtons.
     */
    @Override
    public Observable<Response<BannersResponse>> getBanners(final String imageSize) {
        final Observable<Response<BannersResponse>> observable = mMapiServiceProvider.getApiService().getBanners(imageSize);
        final Type responseType = new TypeToken<BannersResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi locality lookup by region, with no offer filtering.
     */
    @Override
    public Single<Response<GetLocalitiesResponse>> getLocalitiesByRegionId(final int regionId) {
        final Single<Response<GetLocalitiesResponse>> singleCall = mMapiServiceProvider.getApiService().getLocalitiesByRegionId(regionId);
        final Type responseType = new TypeToken<GetLocalitiesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Overload that goes to the Sapi getDeliveryPointsLocalities method with offer ids. Unlike
     * getPickupPoints, offerIds is forwarded as given, without an empty-map substitute.
     */
    @Override
    public Single<Response<GetLocalitiesResponse>> getLocalitiesByRegionId(int regionId,
                                                                           Map<String, String> offerIds) {
        final Single<Response<GetLocalitiesResponse>>
            singleCall = mSapiServiceProvider.getApiService().getDeliveryPointsLocalities(regionId, offerIds);
        final Type responseType = new TypeToken<GetLocalitiesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * A null offerIds is replaced by a new empty HashMap, so the service method never receives
     * null. For example, getPickupPoints(12, null) sends locality 12 with an empty map.
     */
    @Override
    public Single<Response<PickupPointsResponse>> getPickupPoints(int localityId, Map<String, String> offerIds) {
        final Single<Response<PickupPointsResponse>>
            pickupPoints = mSapiServiceProvider.getApiService().getPickupPoints(localityId, offerIds == null ? new HashMap<>() : offerIds);
        final Type responseType = new TypeToken<PickupPointsResponse>() {}.getType();
        return performResponseFailureCheck(pickupPoints, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Same null-to-empty-map rule as getPickupPoints, with regionId sent after localityId.
     */
    @Override
    public Single<Response<PickupPointsResponse>> getPickupPointsByLocationAndRegion(int localityId,
                                                                                     int regionId,
                                                                                     Map<String, String> offerIds) {
        final Single<Response<PickupPointsResponse>>
            pickupPoints = mSapiServiceProvider.getApiService()
            .getPickupPointsByLocationAndRegion(localityId, regionId, offerIds == null ? new HashMap<>() : offerIds);
        final Type responseType = new TypeToken<PickupPointsResponse>() {}.getType();
        return performResponseFailureCheck(pickupPoints, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Postal-code variant of the pickup-point lookup, with the same null-to-empty-map rule for
     * offerIds.
     */
    @Override
    public Single<Response<PickupPointsResponse>> getPickupPointsByPostalCode(String postalCode,
                                                                              Map<String, String> offerIds) {
        final Single<Response<PickupPointsResponse>>
            pickupPoints = mSapiServiceProvider.getApiService()
            .getPickupPointsByPostalCode(postalCode, offerIds == null ? new HashMap<>() : offerIds);
        final Type responseType = new TypeToken<PickupPointsResponse>() {}.getType();
        return performResponseFailureCheck(pickupPoints, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls getDeliveryPointsByGeolocation. Latitude, longitude and radius are boxed Doubles
     * passed as received, and offerIds is replaced with an empty map when null.
     */
    @Override
    public Single<Response<GeolocationPickupPointsResponse>>
    getPickupPointsByGeolocation(final Double latitude,
                                 final Double longitude,
                                 final Double radius,
                                 final Map<String, String> offerIds) {

        final Single<Response<GeolocationPickupPointsResponse>> pickupPointsCall = mSapiServiceProvider.getApiService()
            .getDeliveryPointsByGeolocation(latitude, longitude, radius, offerIds == null ? new HashMap<>() : offerIds);
        final Type responseType = new TypeToken<GeolocationPickupPointsResponse>() {}.getType();
        return performResponseFailureCheck(pickupPointsCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Sapi lookup read as GetLocalityByIpResponse.
     */
    @Override
    public Single<Response<GetLocalityByIpResponse>> getLocalityByIp() {
        final Single<Response<GetLocalityByIpResponse>> singleCall = mSapiServiceProvider.getApiService().getLocalityByIp();
        final Type responseType = new TypeToken<GetLocalityByIpResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reads the same GetLocalityByIpResponse model as getLocalityByIp, for a locality and region
     * given by name.
     */
    @Override
    public Single<Response<GetLocalityByIpResponse>> getLocalityByName(final String localityName,
                                                                       final String regionName) {
        final Single<Response<GetLocalityByIpResponse>> singleCall = mSapiServiceProvider.getApiService()
            .getLocalityByName(localityName, regionName);
        final Type responseType = new TypeToken<GetLocalityByIpResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Coordinates are boxed and may be null. offerIds is forwarded without the empty-map
     * substitution used by the pickup-point methods.
     */
    @Override
    public Single<Response<GetNearestPickupPointResponse>>
    getNearestPickupPoint(final int localityId,
                          final int regionId,
                          final Double latitude,
                          final Double longitude,
                          final Map<String, String> offerIds) {

        final Single<Response<GetNearestPickupPointResponse>> singleCall = mSapiServiceProvider.getApiService()
            .getNearestPickupPoint(localityId, regionId, latitude, longitude, offerIds);
        final Type responseType = new TypeToken<GetNearestPickupPointResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends an address id with a params map to getNearestPickupPointWithEstimates, reading the
     * same model as getNearestPickupPoint.
     */
    @Override
    public Single<Response<GetNearestPickupPointResponse>>
    getNearestPickupPointWithEstimates(final int addressId, final Map<String, String> params) {

        final Single<Response<GetNearestPickupPointResponse>> singleCall =
            mSapiServiceProvider.getApiService().getNearestPickupPointWithEstimates(addressId, params);
        final Type responseType = new TypeToken<GetNearestPickupPointResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi pickup-point lookup for a locality with no offer ids, read as PickupPointsResponse.
     */
    @Override
    public Single<Response<PickupPointsResponse>> getAvailablePickupPoints(final int localityId) {
        final Single<Response<PickupPointsResponse>> singleCall = mMapiServiceProvider.getApiService().getAvailablePickupPoints(localityId);
        final Type responseType = new TypeToken<PickupPointsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive estimation on the Sapi service through getDeliveryEstimationRx. source, requestNo
     * and params are sent as given.
     */
    @Override
    public Single<Response<GetDeliveryEstimationResponse>>
    getDeliveryEstimation(String source, int requestNo, Map<String, String> params) {
        final Single<Response<GetDeliveryEstimationResponse>> singleCall =
            mSapiServiceProvider.getApiService().getDeliveryEstimationRx(source, requestNo, params);
        final Type responseType = new TypeToken<GetDeliveryEstimationResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback estimation that sends four separate maps and an int buyback flag to the Sapi
     * getDeliveryEstimation method, reading GetDeliveryEstimationsResponse. This model differs
     * from the Rx form's GetDeliveryEstimationResponse.
     */
    @Override
    public void getDeliveryEstimation(final String source, final int requestNo,
                                      final Map<String, String> courierTypes,
                                      final Map<String, String> localityIds,
                                      final Map<String, String> deliveryPointIds,
                                      final Map<String, String> cartParams,
                                      final int isBuybackChecked,
                                      final RestApiCallback<GetDeliveryEstimationsResponse> apiCallback,
                                      final boolean executeAsync) {
        final Call<GetDeliveryEstimationsResponse> estimations = mSapiServiceProvider.getApiService().getDeliveryEstimation(
            source, requestNo, courierTypes, localityIds, deliveryPointIds, cartParams, isBuybackChecked);
        final EmagCall<GetDeliveryEstimationsResponse> emagCall = new EmagCall<>(estimations);
        final Type responseType = new TypeToken<GetDeliveryEstimationsResponse>() {}.getType();
        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same arguments as the Rx getDeliveryEstimation, sent through getNewDeliveryEstimationRx and
     * read as GetNewDeliveryEstimationResponse.
     */
    @Override
    public Single<Response<GetNewDeliveryEstimationResponse>>
    getNewDeliveryEstimation(String source, int requestNo, Map<String, String> params) {
        final Single<Response<GetNewDeliveryEstimationResponse>> singleCall =
            mSapiServiceProvider.getApiService().getNewDeliveryEstimationRx(source, requestNo, params);
        final Type responseType = new TypeToken<GetNewDeliveryEstimationResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi fast-delivery estimate that takes only a params map.
     */
    @Override
    public Single<Response<GetFastDeliveryEstimationResponse>> getFastDeliveryEstimation(Map<String, String> params) {
        final Single<Response<GetFastDeliveryEstimationResponse>>
            fastDeliveryEstimation = mSapiServiceProvider.getApiService().getFastDeliveryEstimation(params);
        final Type responseType = new TypeToken<GetFastDeliveryEstimationResponse>() {}.getType();
        return performResponseFailureCheck(fastDeliveryEstimation, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback locality lookup by zip code on the Mapi service, read as LocalitiesResponse.
     */
    @Override
    public void getLocalitiesByZipCode(final String zipCode,
                                       final RestApiCallback<LocalitiesResponse> apiCallback,
                                       final boolean executeAsync) {
        final Call<LocalitiesResponse> getLocalities = mMapiServiceProvider.getApiService().getLocalitiesByZipCode(zipCode);
        final EmagCall<LocalitiesResponse> emagCall = new EmagCall<>(getLocalities);
        final Type responseType = new TypeToken<LocalitiesResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback checkout-step validation with an Object-valued field map, on the plain Mapi
     * service.
     */
    @Override
    public void validateCheckoutStep(final Map<String, Object> checkoutStepFields,
                                     final RestApiCallback<ValidateCheckoutStepResponse> apiCallback,
                                     final boolean executeAsync) {
        final Call<ValidateCheckoutStepResponse> validateCheckoutStepCall = mMapiServiceProvider.getApiService().validateCheckoutStep(checkoutStepFields);
        final EmagCall<ValidateCheckoutStepResponse> emagCall = new EmagCall<>(validateCheckoutStepCall);
        final Type responseType = new TypeToken<ValidateCheckoutStepResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback form of getAvailablePickupPoints, using a separate service method but the same
     * PickupPointsResponse model.
     */
    @Override
    public void getAvailablePickupPointsByLocalityId(final int localityId,
                                                     final RestApiCallback<PickupPointsResponse> apiCallback,
                                                     final boolean executeAsync) {
        final Call<PickupPointsResponse> availablePickupPointsByLocalityId =
            mMapiServiceProvider.getApiService().getAvailablePickupPointsByLocalityId(localityId);
        final EmagCall<PickupPointsResponse> emagCall = new EmagCall<>(availablePickupPointsByLocalityId);
        final Type responseType = new TypeToken<PickupPointsResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Callback delivery ETA for a locality id, read as GetDeliveryETAResponse.
     */
    @Override
    public void getLocalityDeliveryEstimation(final int localityId,
                                              final RestApiCallback<GetDeliveryETAResponse> apiCallback,
                                              final boolean executeAsync) {
        final Call<GetDeliveryETAResponse> localityDeliveryEstimation =
            mMapiServiceProvider.getApiService().getLocalityDeliveryEstimation(localityId);
        final EmagCall<GetDeliveryETAResponse> emagCall = new EmagCall<>(localityDeliveryEstimation);
        final Type responseType = new TypeToken<GetDeliveryETAResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Same ETA model as getLocalityDeliveryEstimation, keyed by a showroom key string.
     */
    @Override
    public void getShowroomDeliveryEstimation(final String showroomKey,
                                              final RestApiCallback<GetDeliveryETAResponse> apiCallback,
                                              final boolean executeAsync) {
        final Call<GetDeliveryETAResponse> showroomDeliveryEstimation =
            mMapiServiceProvider.getApiService().getShowroomDeliveryEstimation(showroomKey);
        final EmagCall<GetDeliveryETAResponse> emagCall = new EmagCall<>(showroomDeliveryEstimation);
        final Type responseType = new TypeToken<GetDeliveryETAResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Returns the Sapi Single directly, with no TypeToken and no performResponseFailureCheck, so
     * RxProcessResponseFailure never maps this response.
     */
    @Override
    public Single<Response<ProductDetailsActiveViewers>> getProductActiveViewers(String productPnk) {
        return mSapiServiceProvider.getApiService().getProductActiveViewers(productPnk);
    }

    /**
     * Mapi region list with no offer filtering.
     */
    @Override
    public Single<Response<GetRegionsResponse>> getRegions() {
        final Single<Response<GetRegionsResponse>> singleCall = mMapiServiceProvider.getApiService().getRegions();
        final Type responseType = new TypeToken<GetRegionsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Overload that goes to the Sapi getDeliveryPointsRegions method. A null offerIds becomes an
     * empty HashMap first.
     */
    @Override
    public Single<Response<GetRegionsResponse>> getRegions(Map<String, String> offerIds) {
        final Single<Response<GetRegionsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getDeliveryPointsRegions(offerIds == null ? new HashMap<>() : offerIds);
        final Type responseType = new TypeToken<GetRegionsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi postal-code search for the query string, read as GetPostalCodesResponse.
     */
    @Override
    public Single<Response<GetPostalCodesResponse>> getPostalCodes(final String postalCodeQuery) {
        final Single<Response<GetPostalCodesResponse>> singleCall = mSapiServiceProvider.getApiService().getPostalCodes(postalCodeQuery);
        final Type responseType = new TypeToken<GetPostalCodesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Same response model as getPostalCodes. offerIds is passed as given, with no empty-map
     * substitute.
     */
    @Override
    public Single<Response<GetPostalCodesResponse>>
    getPostalCodesWithDeliveryPoints(final String postalCodeQuery, final Map<String, String> offerIds) {
        final Single<Response<GetPostalCodesResponse>> singleCall =
            mSapiServiceProvider.getApiService().getPostalCodesWithDeliveryPoints(postalCodeQuery, offerIds);
        final Type responseType = new TypeToken<GetPostalCodesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the Sapi getLocalitiesFromPostalCode method and reads the GetLocalitiesResponse model
     * used by the region-based lookups.
     */
    @Override
    public Single<Response<GetLocalitiesResponse>> getLocalitiesByPostalCode(final String postalCode) {
        final Single<Response<GetLocalitiesResponse>> singleCall = mSapiServiceProvider.getApiService().getLocalitiesFromPostalCode(postalCode);
        final Type responseType = new TypeToken<GetLocalitiesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Sapi request read as GetLocalitiesWithGeniusResponse.
     */
    @Override
    public Single<Response<GetLocalitiesWithGeniusResponse>> getLocalitiesWithGenius() {
        final Single<Response<GetLocalitiesWithGeniusResponse>> localitiesWithGenius =
            mSapiServiceProvider.getApiService().getLocalitiesWithGenius();
        final Type responseType = new TypeToken<GetLocalitiesWithGeniusResponse>() {}.getType();
        return performResponseFailureCheck(localitiesWithGenius, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback method that calls savePaymentToken with the order id and ref, reading
     * SavePaymentTokenResponse.
     */
    @Override
    public void addOnlinePaymentToken(final String orderId,
                                      final String ref,
                                      final RestApiCallback<SavePaymentTokenResponse> apiCallback,
                                      final boolean executeAsync) {
        final Call<SavePaymentTokenResponse> addOnlinePaymentToken = mMapiServiceProvider.getApiService().savePaymentToken(orderId, ref);
        final EmagCall<SavePaymentTokenResponse> emagCall = new EmagCall<>(addOnlinePaymentToken);
        final Type responseType = new TypeToken<SavePaymentTokenResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive save through savePaymentTokenNew, taking only a boxed Integer order id.
     */
    @Override
    public Single<Response<SavePaymentTokenResponse>> addUserCardToken(Integer orderId) {
        final Single<Response<SavePaymentTokenResponse>> singleCall = mMapiServiceProvider.getApiService().savePaymentTokenNew(orderId);
        final Type responseType = new TypeToken<SavePaymentTokenResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive form of addOnlinePaymentToken through savePaymentTokenRx, with the same two String
     * arguments.
     */
    @Override
    public Single<Response<SavePaymentTokenResponse>> addOnlinePaymentTokenRx(String orderID, String ref) {
        final Single<Response<SavePaymentTokenResponse>> singleCall = mMapiServiceProvider.getApiService().savePaymentTokenRx(orderID, ref);
        final Type responseType = new TypeToken<SavePaymentTokenResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback listing of stored payment tokens, read as PaymentListTokensResponse.
     */
    @Override
    public void getOnlinePaymentTokens(final RestApiCallback<PaymentListTokensResponse> apiCallback, final boolean executeAsync) {
        final Call<PaymentListTokensResponse> paymentTokens = mMapiServiceProvider.getApiService().getOnlinePaymentTokens();
        final EmagCall<PaymentListTokensResponse> emagCall = new EmagCall<>(paymentTokens);
        final Type responseType = new TypeToken<PaymentListTokensResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive counterpart of getOnlinePaymentTokens through getUserCards, reading the same model.
     */
    @Override
    public Single<Response<PaymentListTokensResponse>> getUserCards() {
        final Single<Response<PaymentListTokensResponse>> singleCall = mMapiServiceProvider.getApiService().getUserCards();
        final Type responseType = new TypeToken<PaymentListTokensResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls getOneTimeUserToken and reads PaymentListTokensResponse, the same list model as
     * getUserCards.
     */
    @Override
    public Single<Response<PaymentListTokensResponse>> getOneTimeTokenCard() {
        final Single<Response<PaymentListTokensResponse>> singleCall = mMapiServiceProvider.getApiService().getOneTimeUserToken();
        final Type responseType = new TypeToken<PaymentListTokensResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Deletes a card token by id and reads SuccessResponse after the Rx failure mapping.
     */
    @Override
    public Single<Response<SuccessResponse>> deleteUserCard(String tokenId) {
        final Single<Response<SuccessResponse>> singleCall = mMapiServiceProvider.getApiService().deleteUserCard(tokenId);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls updatePaymentToken with the token id, the default flag and the order id, reading
     * OperationsOnOnlinePaymentTokensResponse.
     */
    @Override
    public Single<Response<OperationsOnOnlinePaymentTokensResponse>>
    updateCardDetails(String tokenId, boolean isDefault, String orderId) {
        final Single<Response<OperationsOnOnlinePaymentTokensResponse>>
            singleCall = mMapiServiceProvider.getApiService().updatePaymentToken(tokenId, isDefault, orderId);
        final Type responseType = new TypeToken<OperationsOnOnlinePaymentTokensResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Renames a card through the Mapi service, sending id and new name in that order.
     */
    @Override
    public Single<Response<PaymentCardNameUpdateResponse>> updatePaymentCardName(String paymentCardId, String paymentCardName) {
        final Single<Response<PaymentCardNameUpdateResponse>> singleCall = mMapiServiceProvider.getApiService().updatePaymentCardName(paymentCardId, paymentCardName);
        final Type responseType = new TypeToken<PaymentCardNameUpdateResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback URI parsing on the Mapi service, read as ParseUriResponse.
     */
    @Override
    public void parseUri(final String uri, final RestApiCallback<ParseUriResponse> apiCallback, final boolean executeAsync) {
        final Call<ParseUriResponse> parseUriCall = mMapiServiceProvider.getApiService().parseUri(uri);
        final EmagCall<ParseUriResponse> emagCall = new EmagCall<>(parseUriCall);
        final Type responseType = new TypeToken<ParseUriResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sends a URL through the callback path with a Void body type, so success carries no payload.
     */
    @Override
    public void profitShare(final String url, final RestApiCallback<Void> apiCallback, final boolean executeAsync) {
        final Call<Void> uriCall = mMapiServiceProvider.getApiService().profitShare(url);
        final EmagCall<Void> emagCall = new EmagCall<>(uriCall);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Pass-through Completable that sends hash and clickId without failure mapping.
     */
    @Override
    public Completable sendProfitShareUrl(String hash, String clickId) {
        return mMapiServiceProvider.getApiService().sendProfitShareUrl(hash, clickId);
    }

    /**
     * Forwards the URL, query map, image sizes and referer header unchanged to the Sapi
     * recommendations method.
     */
    @Override
    public Single<Response<GetDynamicUrlRecommendationsResponse>>
    getDynamicUrlRecommendations(String url,
                                 Map<String, String> queryParams,
                                 String imageSizes,
                                 String headerReferer) {
        final Single<Response<GetDynamicUrlRecommendationsResponse>> singleCall =
            mSapiServiceProvider.getApiService().getDynamicUrlRecommendations(url, queryParams, imageSizes, headerReferer);
        final Type responseType = new TypeToken<GetDynamicUrlRecommendationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi request for extended installments of one offer, read as
     * GetAllExtendedInstallmentsResponse.
     */
    @Override
    public Single<Response<GetAllExtendedInstallmentsResponse>> getAllExtendedInstallments(final String offerId) {
        final Single<Response<GetAllExtendedInstallmentsResponse>> singleCall = mMapiServiceProvider.getApiService().getAllExtendedInstallments(offerId);
        final Type responseType = new TypeToken<GetAllExtendedInstallmentsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends pnk, ref and singleLineValue to the Mapi accessories method in signature order.
     */
    @Override
    public Single<Response<GetProductAccessoriesResponse>> getProductAccessories(final String productPnk, final String ref, final String singleLineValue) {
        final Single<Response<GetProductAccessoriesResponse>> singleCall = mMapiServiceProvider.getApiService().getProductAccessories(productPnk, ref, singleLineValue);
        final Type responseType = new TypeToken<GetProductAccessoriesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi request, separate from getPickupPointInfo on the Sapi service, returning
     * ShowroomPickupPointInfoResponse for a locality id.
     */
    @Override
    public Single<Response<ShowroomPickupPointInfoResponse>> getShowroomPickupPointInfo(final String localityId) {
        final Single<Response<ShowroomPickupPointInfoResponse>> singleCall = mMapiServiceProvider.getApiService().getShowroomPickupPointInfo(localityId);
        final Type responseType = new TypeToken<ShowroomPickupPointInfoResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi home recommendations for the given image sizes, read as GetRecommendationsResponse.
     */
    @Override
    public Single<Response<GetRecommendationsResponse>> getHomeRecommendations(final String imageSizes) {
        final Single<Response<GetRecommendationsResponse>> singleCall = mMapiServiceProvider.getApiService().getHomeRecommendations(imageSizes);
        final Type responseType = new TypeToken<GetRecommendationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Category-path recommendations sharing the GetRecommendationsResponse model with
     * getHomeRecommendations.
     */
    @Override
    public Single<Response<GetRecommendationsResponse>> getCategoriesRecommendation(final String categoryPath, final String imagesSize) {
        final Single<Response<GetRecommendationsResponse>> singleCall =
            mMapiServiceProvider.getApiService().getCategoriesRecommendation(categoryPath, imagesSize);
        final Type responseType = new TypeToken<GetRecommendationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Product-level recommendations by pnk, read with the same GetRecommendationsResponse model.
     */
    @Override
    public Single<Response<GetRecommendationsResponse>> getProductRecommendations(final String pnk) {
        final Single<Response<GetRecommendationsResponse>> singleCall = mMapiServiceProvider.getApiService().getProductRecommendations(pnk);
        final Type responseType = new TypeToken<GetRecommendationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Mapi request for the deals of one campaign name.
     */
    @Override
    public Single<Response<GetFlashDealsResponse>> getFlashDeals(final String campaignName) {
        final Single<Response<GetFlashDealsResponse>> singleCall = mMapiServiceProvider.getApiService().getFlashDeals(campaignName);
        final Type responseType = new TypeToken<GetFlashDealsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * A null positions map is replaced by a new empty HashMap before the Sapi call; the other four
     * arguments go through unchanged.
     */
    @Override
    public Single<Response<GetRecommendationsBySlotResponse>> getRecommendationsBySlot(final String identifier,
                                                                            final String pageType,
                                                                            final String viewType,
                                                                            final Map<String, String> positions,
                                                                            final String imageSizes) {
        final Single<Response<GetRecommendationsBySlotResponse>> singleCall = mSapiServiceProvider.getApiService().getRecommendationsBySlot(identifier,
                                                                                                                              pageType,
                                                                                                                              viewType,
                                                                                                                              positions == null ? new HashMap<>() : positions,
                                                                                                                              imageSizes);

        final Type responseType = new TypeToken<GetRecommendationsBySlotResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }



    /**
     * Callback vendor info request by int id, read as ResponseVendorInfo.
     */
    @Override
    public void getVendorInfo(final int vendorId, final RestApiCallback<ResponseVendorInfo> apiCallback, final boolean executeAsync) {
        final Call<ResponseVendorInfo>
            vendorInfo = mMapiServiceProvider.getApiService().getVendorInfo(vendorId);
        final EmagCall<ResponseVendorInfo> emagCall = new EmagCall<>(vendorInfo);
        final Type responseType = new TypeToken<ResponseVendorInfo>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Sapi suggestion lookup that forwards the raw query string.
     */
    @Override
    public Single<Response<SearchResponse>> getSearchSuggestions(final String query) {
        final Single<Response<SearchResponse>>
            searchSuggestions = mSapiServiceProvider.getApiService().getSearchSuggestions(query);
        final Type responseType = new TypeToken<SearchResponse>() {}.getType();
        return performResponseFailureCheck(searchSuggestions, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback request that sends both password values; whether they match is left to the server.
     */
    @Override
    public void setGuestUserPassword(final String password,
                                     final String passwordConfirmation,
                                     final RestApiCallback<SuccessResponse> apiCallback,
                                     final boolean executeAsync) {
        final Call<SuccessResponse> setUserPasswordCall = mMapiServiceProvider.getApiService().setGuestUserPassword(password, passwordConfirmation);
        final EmagCall<SuccessResponse> emagCall = new EmagCall<>(setUserPasswordCall);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Reactive form of setGuestUserPassword that calls setGuestUserPasswordRX with the same two
     * values.
     */
    @Override
    public Single<Response<SuccessResponse>> setGuestUserPasswordRX(final String password,
                                                                    final String passwordConfirmation) {
        final Single<Response<SuccessResponse>>
            singleCall = mMapiServiceProvider.getApiService().setGuestUserPasswordRX(password, passwordConfirmation);
        final Type responseType = new TypeToken<SuccessResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends token, order and ref ids to the Mapi applyGeniusTrial method and reads
     * GeniusTrialDetails.
     */
    @Override
    public Single<Response<GeniusTrialDetails>> applyGeniusTrial(final String tokenId, final String orderId, final String ref) {
        final Single<Response<GeniusTrialDetails>> singleCall = mMapiServiceProvider.getApiService().applyGeniusTrial(tokenId, orderId, ref);
        final Type responseType = new TypeToken<GeniusTrialDetails>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reads SavePaymentTokenResponse, the model the card-token saves use, for a renewal change
     * keyed by subscription id.
     */
    @Override
    public Single<Response<SavePaymentTokenResponse>> disableCardGeniusRenewal(final String subscriptionId) {
        final Single<Response<SavePaymentTokenResponse>> singleCall = mMapiServiceProvider.getApiService().disableCardGeniusRenewal(subscriptionId);
        final Type responseType = new TypeToken<SavePaymentTokenResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends subscription id then token id and reads the same SavePaymentTokenResponse model.
     */
    @Override
    public Single<Response<SavePaymentTokenResponse>> geniusUpdatePaymentCard(final String subscriptionId, final String tokenId) {
        final Single<Response<SavePaymentTokenResponse>> singleCall = mMapiServiceProvider.getApiService().geniusUpdatePaymentCard(subscriptionId, tokenId);
        final Type responseType = new TypeToken<SavePaymentTokenResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Mapi request read as GeniusEligibleUserCardsResponse.
     */
    @Override
    public Single<Response<GeniusEligibleUserCardsResponse>> geniusCheckEligibleUserCards() {
        final Single<Response<GeniusEligibleUserCardsResponse>> singleCall = mMapiServiceProvider.getApiService().geniusCheckEligibleUserCards();
        final Type responseType = new TypeToken<GeniusEligibleUserCardsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards the options map to the Sapi notifications endpoint without a null substitute.
     */
    @Override
    public Single<Response<InAppNotificationsResponse>> getAppNotifications(final Map<String, Object> options) {
        final Single<Response<InAppNotificationsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getAppNotifications(options);
        final Type responseType = new TypeToken<InAppNotificationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Callback Sapi request with a Void body type, carrying the map of test names to values.
     */
    @Override
    public void logABTest(final Map<String, String> abTests, RestApiCallback<Void> apiCallback, boolean executeAsync) {
        final Call<Void> call = mSapiServiceProvider.getApiService().logABTest(abTests);
        final EmagCall<Void> emagCall = new EmagCall<>(call);
        final Type responseType = new TypeToken<Void>() {}.getType();
        executeRetrofitCall(mSapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Coordinate-based estimate; lat and lng are primitive doubles, so callers must supply
     * numbers. locality and region follow as Strings.
     */
    @Override
    public void getProductDeliveryEstimates(final String productPnk,
                                            final double lat,
                                            final double lng,
                                            final String locality,
                                            final String region,
                                            final RestApiCallback<ProductDeliveryEstimatesResponse> apiCallback,
                                            final boolean executeAsync) {
        final Call<ProductDeliveryEstimatesResponse>
            estimates = mMapiServiceProvider.getApiService().productDeliveryEstimates(productPnk, lat, lng, locality, region);
        final EmagCall<ProductDeliveryEstimatesResponse> emagCall = new EmagCall<>(estimates);
        final Type responseType = new TypeToken<ProductDeliveryEstimatesResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Overload keyed by pickup point id instead of coordinates, calling the two-argument
     * productDeliveryEstimates.
     */
    @Override
    public void getProductDeliveryEstimates(final String productPnk,
                                            final String pickupPointId,
                                            final RestApiCallback<ProductDeliveryEstimatesResponse> apiCallback,
                                            boolean executeAsync) {
        final Call<ProductDeliveryEstimatesResponse>
            estimates = mMapiServiceProvider.getApiService().productDeliveryEstimates(productPnk, pickupPointId);
        final EmagCall<ProductDeliveryEstimatesResponse> emagCall = new EmagCall<>(estimates);
        final Type responseType = new TypeToken<ProductDeliveryEstimatesResponse>() {}.getType();
        executeRetrofitCall(mMapiServiceProvider.getRetrofit(), responseType, emagCall, apiCallback, executeAsync);
    }

    /**
     * Returns the Sapi Single for the given URL directly, with no failure mapping applied.
     */
    @Override
    public Single<Response<BaseResponseEmag>> getBlackout(final String blackoutUrl) {
        return mSapiServiceProvider.getApiService().getBlackout(blackoutUrl);
    }

    /**
     * A null sort map is replaced with an empty HashMap; offset, limit and image sizes are passed
     * as given.
     */
    @Override
    public Single<Response<GetProductReviewsResponse>>
    getProductReviews(final String productPnk, final int pageOffset, final int pageLimit,
                      final String imageSizes, final Map<String, String> sort) {
        final Single<Response<GetProductReviewsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getProductReviews(productPnk, pageOffset, pageLimit, imageSizes, sort != null ? sort : new HashMap<>());
        final Type responseType = new TypeToken<GetProductReviewsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the review entity between pnk and ref, as the Sapi addProductReview method takes them.
     */
    @Override
    public Single<Response<AddReviewResponse>> addProductReview(final String productPnk,
                                                                final AddReviewRequestEntity data,
                                                                final String ref) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().addProductReview(productPnk, data, ref);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Votes for a review by int id; the result reuses AddReviewResponse.
     */
    @Override
    public Single<Response<AddReviewResponse>> voteProductReview(final int reviewId, final String imageSizes) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().voteProductReview(reviewId, imageSizes);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Counterpart of voteProductReview, with the same arguments and response model.
     */
    @Override
    public Single<Response<AddReviewResponse>> unVoteProductReview(final int reviewId, final String imageSizes) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().unVoteProductReview(reviewId, imageSizes);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Requests title suggestions for an int rating; the rating is not range-checked here.
     */
    @Override
    public Single<Response<GetReviewTitleSuggestionResponse>> getReviewTitleSuggestion(final int rating) {
        final Single<Response<GetReviewTitleSuggestionResponse>>
            singleCall = mSapiServiceProvider.getApiService().getReviewTitleSuggestion(rating);
        final Type responseType = new TypeToken<GetReviewTitleSuggestionResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Posts a comment on a review and reads only BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>> postReviewComment(final int reviewId,
                                                                final String commentContent,
                                                                final String ref) {
        final Single<Response<BaseResponseEmag>>
            singleCall = mSapiServiceProvider.getApiService().postReviewComment(reviewId, commentContent, ref);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Paged listing of the signed-in user's reviews, using the GetProductReviewsResponse model
     * from getProductReviews.
     */
    @Override
    public Single<Response<GetProductReviewsResponse>>
    getUserReviews(final int pageOffset,
                   final int pageLimit,
                   final String imageSizes) {
        final Single<Response<GetProductReviewsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getUserReviews(pageOffset, pageLimit, imageSizes);
        final Type responseType = new TypeToken<GetProductReviewsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Same paging and model as getUserReviews, for another user identified by hash.
     */
    @Override
    public Single<Response<GetProductReviewsResponse>>
    getOtherUserReviews(final String userHash,
                        final int pageOffset,
                        final int pageLimit,
                        final String imageSizes) {
        final Single<Response<GetProductReviewsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getOtherUserReviews(userHash, pageOffset, pageLimit, imageSizes);
        final Type responseType = new TypeToken<GetProductReviewsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Fetches a review for a product by pnk, read as AddReviewResponse.
     */
    @Override
    public Single<Response<AddReviewResponse>> getReviewForProduct(String pnk) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().getReviewForProduct(pnk);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Fetches one review by int id with image sizes, read as AddReviewResponse.
     */
    @Override
    public Single<Response<AddReviewResponse>> getReviewById(final int reviewId,
                                                             final String imageSizes) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().getReviewById(reviewId, imageSizes);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends ref before the request entity, as the Sapi updateReview method takes them.
     */
    @Override
    public Single<Response<AddReviewResponse>> updateReview(final int reviewId,
                                                            final String ref,
                                                            final AddReviewRequestEntity requestEntity) {
        final Single<Response<AddReviewResponse>>
            singleCall = mSapiServiceProvider.getApiService().updateReview(reviewId, ref, requestEntity);
        final Type responseType = new TypeToken<AddReviewResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the service's getUploadUrl and reads GetUploadUrlResponse.
     */
    @Override
    public Single<Response<GetUploadUrlResponse>> getUploadUrls() {
        final Single<Response<GetUploadUrlResponse>>
            singleCall = mSapiServiceProvider.getApiService().getUploadUrl();
        final Type responseType = new TypeToken<GetUploadUrlResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Returns the Sapi Completable for sending the RequestBody to uploadUrl, which is used as
     * given, without failure mapping.
     */
    @Override
    public Completable uploadReviewPhoto(final String uploadUrl,
                                         final RequestBody file) {
        return mSapiServiceProvider.getApiService().uploadReviewPhoto(uploadUrl, file);
    }

    /**
     * A null trackingParams map becomes an empty HashMap before the call; pnk, refererHeader and
     * imageSizes go through unchanged.
     */
    @Override
    public Single<Response<SapiProductResponse>> getProductDetails(final String pnk,
                                                                    final String refererHeader,
                                                                    final Map<String, String> trackingParams,
                                                                    final String imageSizes) {
        final Single<Response<SapiProductResponse>>
            singleCall = mSapiServiceProvider.getApiService().getProductDetails(pnk, refererHeader, trackingParams == null ? new HashMap<>() : trackingParams, imageSizes);
        final Type responseType = new TypeToken<SapiProductResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Both trackingParams and characteristics are replaced by empty HashMaps when null. For
     * example, (id, ref, null, sizes, null) sends two empty maps.
     */
    @Override
    public Single<Response<SapiProductResponse>> getProductFamilyDetails(final String familyId,
                                                                          final String refererHeader,
                                                                          final Map<String, String> trackingParams,
                                                                          final String imageSizes,
                                                                          final Map<String, String> characteristics) {
        final Single<Response<SapiProductResponse>>
            singleCall = mSapiServiceProvider.getApiService().getProductFamilyDetails(familyId,
                                                                                      refererHeader,
                                                                                      trackingParams == null ? new HashMap<>() : trackingParams,
                                                                                      imageSizes,
                                                                                      characteristics == null ? new HashMap<>() : characteristics);
        final Type responseType = new TypeToken<SapiProductResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * The service method takes listId and the body before queryRef, so the call moves queryRef to
     * the end. The Completable is returned without mapping.
     */
    @Override
    public Completable addProductsToFavorites(String headerReferer, String queryRef,
                                              String listId,
                                              AddRemoveProductsToFavoritesRequestBody requestBody) {
        return mSapiServiceProvider.getApiService().addProductsToFavorites(headerReferer, listId, requestBody, queryRef);
    }

    /**
     * Same argument reordering as addProductsToFavorites, through removeProductsFromFavorites.
     */
    @Override
    public Completable removeProductsFromFavorites(String headerReferer, String queryRef, String listId,
                                                   AddRemoveProductsToFavoritesRequestBody
                                                       requestBody) {
        return mSapiServiceProvider.getApiService().removeProductsFromFavorites(headerReferer, listId, requestBody, queryRef);
    }

    /**
     * Parameterless Sapi request read as FavoritesPnksResponse.
     */
    @Override
    public Single<Response<FavoritesPnksResponse>> getAllFavoriteProductPnks() {
        final Single<Response<FavoritesPnksResponse>> singleCall = mSapiServiceProvider.getApiService().getAllFavoriteProductPnks();
        final Type responseType = new TypeToken<FavoritesPnksResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sapi request with image sizes, read as GetRecurrentPurchasesResponse.
     */
    @Override
    public Single<Response<GetRecurrentPurchasesResponse>> getRecurrentPurchases(String imageSizes) {
        final Single<Response<GetRecurrentPurchasesResponse>>
            singleCall = mSapiServiceProvider.getApiService().getRecurrentPurchases(imageSizes);
        final Type responseType = new TypeToken<GetRecurrentPurchasesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends the same image-size argument through getRecurrentProductsPurchases, reading
     * GetHomeRecurrentPurchasesResponse.
     */
    @Override
    public Single<Response<GetHomeRecurrentPurchasesResponse>> getRecurrentProductsPurchases(String imageSizes) {
        final Single<Response<GetHomeRecurrentPurchasesResponse>>
            singleCall = mSapiServiceProvider.getApiService().getRecurrentProductsPurchases(imageSizes);
        final Type responseType = new TypeToken<GetHomeRecurrentPurchasesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls getRecurrentListAggregatorPurchases and reads GetRecurrentListAggregatorResponse.
     */
    @Override
    public Single<Response<GetRecurrentListAggregatorResponse>> getRecurrentListAggregator(String imageSizes) {
        final Single<Response<GetRecurrentListAggregatorResponse>>
            singleCall = mSapiServiceProvider.getApiService().getRecurrentListAggregatorPurchases(imageSizes);
        final Type responseType = new TypeToken<GetRecurrentListAggregatorResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Paged Sapi question listing for a product key, with offset and limit forwarded as given.
     */
    @Override
    public Single<Response<ProductQuestionResponse>>
    getProductQuestions(final String productPnk,
                        final int pageOffset,
                        final int pageLimit) {
        final Single<Response<ProductQuestionResponse>>
            singleCall = mSapiServiceProvider.getApiService().getProductQuestions(productPnk, pageOffset, pageLimit);
        final Type responseType = new TypeToken<ProductQuestionResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Posts question text for a pnk and reads only BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>>
    postProductQuestion(final String pnk, final String questionContent) {
        final Single<Response<BaseResponseEmag>>
            singleCall = mSapiServiceProvider.getApiService().postProductQuestion(pnk, questionContent);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Posts answer text for a question id, also read as BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>>
    postQuestionAnswer(final String questionId, final String answerContent) {
        final Single<Response<BaseResponseEmag>>
            singleCall = mSapiServiceProvider.getApiService().postQuestionAnswer(questionId, answerContent);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Votes for an answer by id and reads AnswerUpdateResponse.
     */
    @Override
    public Single<Response<AnswerUpdateResponse>> voteAnswer(final String answerId) {
        final Single<Response<AnswerUpdateResponse>> singleCall = mSapiServiceProvider.getApiService().voteAnswer(answerId);
        final Type responseType = new TypeToken<AnswerUpdateResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Removes an answer vote, reading the same AnswerUpdateResponse model as voteAnswer.
     */
    @Override
    public Single<Response<AnswerUpdateResponse>> deleteAnswerVote(final String answerId) {
        final Single<Response<AnswerUpdateResponse>> singleCall = mSapiServiceProvider.getApiService().deleteAnswerVote(answerId);
        final Type responseType = new TypeToken<AnswerUpdateResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Requests review characteristics for a category id string.
     */
    @Override
    public Single<Response<GetReviewCharacteristicsResponse>> getReviewCharacteristics(final String categoryId) {
        final Single<Response<GetReviewCharacteristicsResponse>> singleCall = mSapiServiceProvider.getApiService().getReviewCharacteristics(categoryId);
        final Type responseType = new TypeToken<GetReviewCharacteristicsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless Sapi request read as FavoritePickupPointResponse.
     */
    @Override
    public Single<Response<FavoritePickupPointResponse>> getFavoritePickUpPoint() {
        final Single<Response<FavoritePickupPointResponse>> singleCall = mSapiServiceProvider.getApiService().getFavoritePickUpPoint();
        final Type responseType = new TypeToken<FavoritePickupPointResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Returns the Sapi Completable for saving the body with a referer, without failure mapping.
     */
    @Override
    public Completable saveFavoritePickupPoint(final FavoritePickupPointRequestBody requestBody, final String referer) {
        return mSapiServiceProvider.getApiService().saveFavoritePickupPoint(requestBody, referer);
    }

    /**
     * Sends six arguments in signature order. productsLimit is a String, and the boxed
     * sendRequestedProduct may be null; queryParams has no null substitute.
     */
    @Override
    public Single<Response<GetRecommendationsByZoneResponse>>
    getRecommendationsByZone(Map<String, String> queryParams,
                             String zones,
                             String productsLimit,
                             String ref,
                             String imagesSize,
                             Boolean sendRequestedProduct) {

        final Single<Response<GetRecommendationsByZoneResponse>>
            singleCall = mSapiServiceProvider.getApiService().getRecommendationsByZone(queryParams,
                                                                                       zones,
                                                                                       productsLimit,
                                                                                       ref,
                                                                                       imagesSize,
                                                                                       sendRequestedProduct);
        final Type responseType = new TypeToken<GetRecommendationsByZoneResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reads GetDynamicUrlRecommendationsResponse, the model getDynamicUrlRecommendations also
     * uses, for an identifier, zone and position.
     */
    @Override
    public Single<Response<GetDynamicUrlRecommendationsResponse>>
    getRecommendationsByZonePosition(final String identifier, final String zone, final String position) {
        final Single<Response<GetDynamicUrlRecommendationsResponse>> singleCall =
            mSapiServiceProvider.getApiService().getRecommendationsByZonePosition(identifier, zone, position);
        final Type responseType = new TypeToken<GetDynamicUrlRecommendationsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * pageOffset, pageSize and position are boxed Integers and may be null; all seven values go to
     * the Sapi method in signature order.
     */
    @Override
    public Single<Response<GetRecommendationsByZoneResponse>>
    getRecommendationsByZoneAndFilters(String identifier,
                                       String zone,
                                       Map<String, Object> dynamicValues,
                                       String imagesSize,
                                       Integer pageOffset,
                                       Integer pageSize,
                                       Integer position) {

        final Single<Response<GetRecommendationsByZoneResponse>> singleCall =
            mSapiServiceProvider.getApiService().getRecommendationsByZoneAndFilters(identifier, zone, dynamicValues, imagesSize, pageOffset, pageSize, position);
        final Type responseType = new TypeToken<GetRecommendationsByZoneResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Forwards the document id map, referer and image sizes to getTgtProductList.
     */
    @Override
    public Single<Response<GetTgtProductsResponse>> getTgtProductList(final Map<String, String> docIds,
                                                                      final String headerReferer,
                                                                      final String resizedImages) {
        final Single<Response<GetTgtProductsResponse>>
            singleCall = mSapiServiceProvider.getApiService().getTgtProductList(docIds, headerReferer, resizedImages);
        final Type responseType = new TypeToken<GetTgtProductsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Pass-through Completable that records a pnk in history.
     */
    @Override
    public Completable addProductToHistory(String pnk) {
        return mSapiServiceProvider.getApiService().addProductToHistory(pnk);
    }

    /**
     * Parameterless Sapi request read as HistoryResponseEntity.
     */
    @Override
    public Single<Response<HistoryResponseEntity>> getNavigationHistory() {
        final Single<Response<HistoryResponseEntity>> singleCall = mSapiServiceProvider.getApiService().getNavigationHistory();
        final Type responseType = new TypeToken<HistoryResponseEntity>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Removes one pnk from history and reads BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>> deleteFromHistory(final String pnk) {
        final Single<Response<BaseResponseEmag>> singleCall = mSapiServiceProvider.getApiService().deleteFromHistory(pnk);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Parameterless request that clears history and reads BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>> clearNavigationHistory() {
        final Single<Response<BaseResponseEmag>> singleCall = mSapiServiceProvider.getApiService().clearNavigationHistory();
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the service's getFavoriteList (singular) and reads FavoritesResponse.
     */
    @Override
    public Single<Response<FavoritesResponse>> getFavoriteLists() {
        final Single<Response<FavoritesResponse>> singleCall = mSapiServiceProvider.getApiService().getFavoriteList();
        final Type responseType = new TypeToken<FavoritesResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Creates a list from the request body and reads AddFavoriteListResponse.
     */
    @Override
    public Single<Response<AddFavoriteListResponse>> addFavoriteList(AddFavoriteListRequestBody addFavoriteListRequestBody) {
        final Single<Response<AddFavoriteListResponse>>
            singleCall = mSapiServiceProvider.getApiService().addFavoriteList(addFavoriteListRequestBody);
        final Type responseType = new TypeToken<AddFavoriteListResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reads one list by id using the AddFavoriteListResponse model that creation returns.
     */
    @Override
    public Single<Response<AddFavoriteListResponse>> getFavoriteListById(String id) {
        final Single<Response<AddFavoriteListResponse>> singleCall = mSapiServiceProvider.getApiService().getFavoriteListById(id);
        final Type responseType = new TypeToken<AddFavoriteListResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Deletes a list by id and reads BaseResponseEmag.
     */
    @Override
    public Single<Response<BaseResponseEmag>> deleteFavoriteList(String favListId) {
        final Single<Response<BaseResponseEmag>> singleCall = mSapiServiceProvider.getApiService().deleteFavoriteList(favListId);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }
    /**
     * Paged listing across all favorite lists, read as FavoritesListingResponse.
     */
    @Override
    public Single<Response<FavoritesListingResponse>> getAllFavoritesProducts(int pageOffset, int pageLimit) {
        final Single<Response<FavoritesListingResponse>>
            singleCall = mSapiServiceProvider.getApiService().getAllFavoritesProducts(pageOffset, pageLimit);
        final Type responseType = new TypeToken<FavoritesListingResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }
    /**
     * Same paging and model as getAllFavoritesProducts, limited to one list id.
     */
    @Override
    public Single<Response<FavoritesListingResponse>> getProductsFromFavoriteListId(String listId, int pageOffset, int pageLimit) {
        final Single<Response<FavoritesListingResponse>>
            singleCall = mSapiServiceProvider.getApiService().getProductsFromFavoriteListId(listId, pageOffset, pageLimit);
        final Type responseType = new TypeToken<FavoritesListingResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Overload taking a source list id plus the body. The one-argument overload below uses a
     * different body type.
     */
    @Override
    public Single<Response<BaseResponseEmag>>
    moveProductsFromFavoriteList(String fromFavoriteListId,
                                 MoveFavoritesProductsRequestBody requestBody) {
        final Single<Response<BaseResponseEmag>>
            singleCall = mSapiServiceProvider.getApiService().moveProductsFromFavoriteList(fromFavoriteListId, requestBody);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends only a MoveFavoritesProductsRequestBody through moveFavoriteProducts.
     */
    @Override
    public Single<Response<BaseResponseEmag>>
    moveFavoriteProducts(MoveFavoritesProductsRequestBody request) {
        final Single<Response<BaseResponseEmag>>
                singleCall = mSapiServiceProvider.getApiService().moveFavoriteProducts(request);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Overload with a MoveProductsFromFavoriteListRequestBody and no source id argument, going to
     * the one-argument service method.
     */
    @Override
    public Single<Response<BaseResponseEmag>>
    moveProductsFromFavoriteList(MoveProductsFromFavoriteListRequestBody requestBody) {
        final Single<Response<BaseResponseEmag>>
                singleCall = mSapiServiceProvider.getApiService().moveProductsFromFavoriteList(requestBody);
        final Type responseType = new TypeToken<BaseResponseEmag>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reuses AddFavoriteListRequestBody for the update and reads AddFavoriteListResponse.
     */
    @Override
    public Single<Response<AddFavoriteListResponse>>
    updateFavoriteList(String favoriteListId, AddFavoriteListRequestBody updatedDataRequestBody) {
        final Single<Response<AddFavoriteListResponse>>
            singleCall = mSapiServiceProvider.getApiService().updateFavoriteList(favoriteListId, updatedDataRequestBody);
        final Type responseType = new TypeToken<AddFavoriteListResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Paged lookup of a list by hash, sharing AddFavoriteListResponse with getFavoriteListById.
     */
    @Override
    public Single<Response<AddFavoriteListResponse>> getFavoriteListByHash(String hash, int pageOffset, int pageLimit) {
        final Single<Response<AddFavoriteListResponse>>
            singleCall = mSapiServiceProvider.getApiService().getFavoriteListByHash(hash, pageOffset, pageLimit);
        final Type responseType = new TypeToken<AddFavoriteListResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the Mapi getVouchers method with the referer header value as given; getUserVouchersRX
     * reuses this service method with null.
     */
    @Override
    public Single<Response<VouchersResponse>> getVouchers(final String headerReferer) {
        final Single<Response<VouchersResponse>>
            singleCall = mMapiServiceProvider.getApiService().getVouchers(headerReferer);
        final Type responseType = new TypeToken<VouchersResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    @Override
    public Single<Response<VouchersResponse>> getUserVouchersRX() {
        // Same request as getVouchers, without a Referer header.
        final Single<Response<VouchersResponse>>
            singleCall = mMapiServiceProvider.getApiService().getVouchers(null);
        final Type responseType = new TypeToken<VouchersResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Sends code, referer, source area and offer id in signature order and reads
     * VoucherDetailsResponse.
     */
    @Override
    public Single<Response<VoucherDetailsResponse>> addVoucher(final String voucherCode,
                                                               final String headerReferer,
                                                               final String sourceArea,
                                                               final String offerId) {
        final Single<Response<VoucherDetailsResponse>> singleCall =
            mMapiServiceProvider.getApiService().addVoucher(voucherCode, headerReferer, sourceArea, offerId);
        final Type responseType = new TypeToken<VoucherDetailsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the Mapi getVoucherDetails method with voucher id and referer.
     */
    @Override
    public Single<Response<VoucherDetailsResponse>> getVoucherDetails(final String voucherId, final String headerReferer) {
        final Single<Response<VoucherDetailsResponse>> singleCall =
            mMapiServiceProvider.getApiService().getVoucherDetails(voucherId, headerReferer);
        final Type responseType = new TypeToken<VoucherDetailsResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Applies a voucher by hash and reads VoucherByHashResponse.
     */
    @Override
    public Single<Response<VoucherByHashResponse>> applyVoucher(final String voucherHash,
                                                                final String headerReferer,
                                                                final String sourceArea) {
        final Single<Response<VoucherByHashResponse>> singleCall =
            mMapiServiceProvider.getApiService().applyVoucher(voucherHash, headerReferer, sourceArea);
        final Type responseType = new TypeToken<VoucherByHashResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Same arguments and model as applyVoucher, sent through applyVoucherSeries with a series
     * value.
     */
    @Override
    public Single<Response<VoucherByHashResponse>> applyVoucherSeries(final String voucherSeries,
                                                                      final String headerReferer,
                                                                      final String sourceArea) {
        final Single<Response<VoucherByHashResponse>> singleCall =
            mMapiServiceProvider.getApiService().applyVoucherSeries(voucherSeries, headerReferer, sourceArea);
        final Type responseType = new TypeToken<VoucherByHashResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Reactive removal by hash, reading the DeleteVoucher model that deleteCartVoucherByHash uses
     * on the callback path.
     */
    @Override
    public Single<Response<DeleteVoucher>> removeVoucherByHash(final String voucherHash) {
        final Single<Response<DeleteVoucher>> singleCall =
            mMapiServiceProvider.getApiService().removeVoucherByHash(voucherHash);
        final Type responseType = new TypeToken<DeleteVoucher>() {}.getType();
        return performResponseFailureCheck(singleCall, mSapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls getVoucherCampaignProgressBar with the label and ref.
     */
    @Override
    public Single<Response<GetVoucherCampaignProgressResponse>>
    getVoucherCampaignProgressData(final String campaignLabel,
                                   final String ref) {
        final Single<Response<GetVoucherCampaignProgressResponse>> singleCall =
            mMapiServiceProvider.getApiService().getVoucherCampaignProgressBar(campaignLabel, ref);
        final Type responseType = new TypeToken<GetVoucherCampaignProgressResponse>() {}.getType();
        return performResponseFailureCheck(singleCall, mMapiServiceProvider.getRetrofit(), responseType);
    }

    /**
     * Calls the Sapi externalAuthorizationLogin method with path, appId and the scopes map as
     * given.
     */
    @Override
    public Single<Response<ExternalAuthorizationResponse>>
    externalAuthorization(final String path, final String appId, final Map<String,
            String> scopes) {
        final Single<Response<ExternalAuthorizationResponse>>
            observable = mSapiServiceProvider.getApiService().externalAuthorizationLogin(path,
                                                                                         appId,
                                                                                         scopes);
        Type responseType = new TypeToken<ExternalAuthorizationResponse>() {}.getType();
        return performResponseFailureCheck(observable, mMapiServiceProvider.getRetrofit(),
                                           responseType);
    }

    /**
     * Initialization-on-demand holder: the JVM runs this class's static initializer once, on first
     * access from instance(), so the instance is created lazily and only once.
     */
    private static class Singleton {

        /**
         * The token providers come from NetworkBaseInjection at that first access, not when the
         * outer class loads.
         */
        private static final EmagRetrofitApiServiceImpl
            INSTANCE = new EmagRetrofitApiServiceImpl(NetworkBaseInjection.provideTokensCacheProvider(),
                                                      NetworkBaseInjection.provideTokensInputProvider());
    }
}
