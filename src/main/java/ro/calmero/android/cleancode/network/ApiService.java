/*
 * Declares the app's contract for remote API calls in two calling styles. Callback methods return
 * void and report through a RestApiCallback typed with the response model, with a trailing boolean
 * that takes the ExecuteMode values. Reactive methods return an RxJava Single of a Retrofit
 * Response, a Completable or an Observable, and the caller subscribes and reads the HTTP result
 * itself. Many operations exist in both styles as overloads, often with different parameters and
 * response models. The nested source-retention annotations hold the string and int constants that
 * callers pass in.
 */
package ro.calmero.android.cleancode.network;

import ro.calmero.android.responses.GetProductAccessoriesResponse;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse;
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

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
import ro.calmero.android.cleancode.network.callback.RestApiCallback;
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
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse;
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

/**
 * The interface fixes only parameter order and result type, so it cannot check meaning. Many
 * methods take several adjacent String or int arguments, and swapping two of them still compiles
 * while sending the wrong values. Check each call site against the parameter names here.
 * Deprecated members stay callable and only raise compiler warnings, so callers can keep using
 * them unnoticed.
 */
public interface ApiService {

    /**
     * The ExecuteMode marker documents that the final boolean chooses the threading, so pass
     * ExecuteMode.ASYNC or ExecuteMode.SYNC rather than a bare literal. roSiteFlag is a boxed
     * Integer, so null is a legal argument here, unlike the primitive int parameters elsewhere.
     * cartId travels with the credentials, next to the reCaptcha token.
     */
    @ExecuteMode
    void loginWithEmail(String email, String password, String reCaptchaToken, Integer roSiteFlag, String countryCode, String cartId, RestApiCallback<LoginResponse> callback, boolean executeMode);

    /**
     * Has exactly the same parameter list as the next social login. A call that picks the wrong
     * one of the two still compiles and goes to the other provider.
     */
    void loginWithFacebook(String idToken, String httpReferrer, String phone, RestApiCallback<SocialLoginResponse> callback, boolean executeMode);

    void loginWithGoogle(String idToken, String httpReferrer, String phone, RestApiCallback<SocialLoginResponse> callback, boolean executeMode);

    /**
     * Reactive social login where the provider is a plain string, not one method per provider.
     * secondParam and thirdParam are positional, so their order must match the implementation. In
     * the Retrofit Response, body() is null for non-success status codes, so check isSuccessful()
     * before reading the login model.
     */
    Single<Response<SocialLoginResponse>> loginSocial(String provider, String idToken, String secondParam, String thirdParam, String countryName, Integer roSite, String countryCode, String cartId, String httpReferrer);

    /**
     * Callback style with no inputs: the session to end comes from outside the arguments.
     */
    void logout(RestApiCallback<LogOutResponse> callback, boolean executeMode);

    /**
     * Takes a plain password plus a countryCode. The social variant below takes an idToken and
     * phone instead, and neither takes a password confirmation.
     */
    void registerUserWithEmail(String firstName, String lastName, String email, String password, String countryCode, RestApiCallback<UserDetailsResponse> callback, boolean executeMode);

    void registerUserWithSocialProvider(String firstName, String lastName, String email, String phone, String idToken, RestApiCallback<UserDetailsResponse> callback, boolean executeMode);

    /**
     * Reactive counterpart that names the provider as a string and adds cartId. The two token-like
     * strings (provider, token) come before cartId, so keep the order.
     */
    Single<Response<SocialLoginResponse>> registerSocial(String provider, String token, String cartId, String email, String firstName, String lastName, String phone);

    /**
     * Deprecated callback read of the user profile. The Single getUser below returns the same
     * UserDetailsResponse model and is deprecated too.
     */
    @Deprecated
    void getUserDetails(RestApiCallback<UserDetailsResponse> callback, boolean executeMode);

    @Deprecated
    Single<Response<UserDetailsResponse>> getUser();

    /**
     * Callback overload without acceptTerms. newsletterSubscription is a primitive int, so callers
     * must pass a number and can't leave it null.
     */
    void updateUserDetails(String firstName, String lastName, String phone, String email, String password,
                           String confirmPassword, int newsletterSubscription, RestApiCallback<UpdateUserDetailsResponse> callback, boolean executeMode);

    /**
     * Reactive overload that adds acceptTerms as a primitive boolean. Overload resolution
     * separates the two forms only by this trailing boolean and the absence of a callback.
     */
    Single<Response<UpdateUserDetailsResponse>> updateUserDetails(String firstName, String lastName, String phone, String email, String password,
                                                                  String confirmPassword, int newsletterSubscription, boolean acceptTerms);

    /**
     * The two String arguments mean a name and content here. In the reactive overload below they
     * mean a URL and a type, so the same positions carry different data depending on the overload
     * chosen.
     */
    void updateUserAvatar(String avatarName, String avatarContent, RestApiCallback<UpdateUserDetailsResponse> callback, boolean executeMode);

    Single<Response<UpdateUserDetailsResponse>> updateUserAvatar(String avatarUrl, String avatarType);

    /**
     * Sends the current password plus a new one and its confirmation, all as strings in that
     * order.
     */
    void updateUserPassword(String currentPassword, String password, String confirmPassword, RestApiCallback<ChangePasswordResponse> callback, boolean executeMode);

    /**
     * shouldSync is a String, not a boolean, so callers pass its text form directly.
     */
    void updateUserForgottenPassword(String token, String password, String confirmPassword, String shouldSync, RestApiCallback<ChangeForgetPasswordResponse> callback, boolean executeMode);

    /**
     * queryParameters arrives as one preformatted string, not a map, so the caller builds the
     * encoding.
     */
    void resetUserPassword(String queryParameters, String token, RestApiCallback<ResetPasswordResponse> callback, boolean executeMode);

    void validateUserEmail(String email, RestApiCallback<VerifyEmailResponse> callback, boolean executeMode);

    void getUserPasswordResetLinkByEmail(String email, RestApiCallback<ForgetPasswordResponse> callback, boolean executeMode);

    /**
     * Reactive-only push-token update; there is no callback overload to fall back on.
     */
    Single<Response<SavePushTokenResponse>> updateUserPushToken(String pushToken);

    /**
     * Callback read of addresses into GetAddressesResponse. The reactive call below reads
     * GetAllAddressesResponse, a different model, so the two results are not interchangeable.
     */
    void getUserAddresses(RestApiCallback<GetAddressesResponse> callback, boolean executeMode);

    Single<Response<GetAllAddressesResponse>> getAllUserAddresses();

    void getAddressFormFields(RestApiCallback<FormFieldsResponse> callback, boolean executeMode);

    /**
     * Callback form that spells out each field. city_id is a boxed Integer and may be null, while
     * the remaining fields are Strings.
     */
    void addUserAddress(String first_name, String last_name, String entity_type, String country_id, Integer city_id, String district, String street, RestApiCallback<DeletePostPutAddressResponse> callback, boolean executeMode);

    /**
     * Reactive form that takes the whole body as a map, so field names and value types are not
     * checked by the compiler.
     */
    Single<Response<EditAddressResponse>> addUserAddress(Map<String, Object> body);

    /**
     * Like addUserAddress, but with the target addressId first. Forgetting it would pick the add
     * overload only if the callback arguments were also dropped, so the compiler catches most
     * slips.
     */
    void updateUserAddress(int addressId, String first_name, String last_name, String entity_type, String country_id, Integer city_id, String district, String street, RestApiCallback<DeletePostPutAddressResponse> callback, boolean executeMode);

    Single<Response<EditAddressResponse>> updateUserAddress(int addressId, Map<String, Object> body);

    /**
     * Callback delete that reports through DeletePostPutAddressResponse, the same model as add,
     * update and validate.
     */
    void deleteUserAddress(int addressId, RestApiCallback<DeletePostPutAddressResponse> callback, boolean executeMode);

    /**
     * Completable delete: the caller learns only completion or error, with no response body to
     * inspect.
     */
    Completable deleteUserAddress(int addressId);

    /**
     * Same field list as add, routed to validation instead of creation. Both return
     * DeletePostPutAddressResponse.
     */
    void validateUserAddress(String first_name, String last_name, String entity_type, String country_id, Integer city_id, String district, String street, RestApiCallback<DeletePostPutAddressResponse> callback, boolean executeMode);

    Single<Response<EditAddressResponse>> validateUserAddress(Map<String, Object> body);

    /**
     * Callback lookup by zip code into LocalitiesResponse. The reactive getLocalitiesByPostalCode
     * returns GetLocalitiesResponse instead.
     */
    void getLocalitiesByZipCode(String zip_code, RestApiCallback<LocalitiesResponse> callback, boolean executeMode);

    Single<Response<GetLocalitiesResponse>> getLocalitiesByPostalCode(String zip_code);

    /**
     * attributes holds string values, while filters allows any Object value. category_id is boxed
     * and may be null.
     */
    void addUserSearchItem(String keyword, String target_user_id, Integer category_id, Map<String, String> attributes, Map<String, Object> filters, RestApiCallback<SuccessResponse> callback, boolean executeMode);

    /**
     * Like the add call, but inserts the item id as a String after target_user_id.
     * deleteUserSearchItem takes the id as an int, so callers convert between the two forms.
     */
    void updateUserSearchItem(String keyword, String target_user_id, String id, Integer category_id, Map<String, String> attributes, Map<String, Object> filters, RestApiCallback<SuccessResponse> callback, boolean executeMode);

    void deleteUserSearchItem(int searchQueryId, RestApiCallback<SuccessResponse> callback, boolean executeMode);

    /**
     * The only argument is vendor_id, an int, and the callback reuses UpdateUserDetailsResponse.
     */
    void updateAgeStatusGDPR(int vendor_id, RestApiCallback<UpdateUserDetailsResponse> callback, boolean executeMode);

    void getUserCompanies(RestApiCallback<GetCompaniesResponse> callback, boolean executeMode);

    void getCompanyFormFields(RestApiCallback<FormFieldsResponse> callback, boolean executeMode);

    /**
     * Eighteen data fields in fixed order, many adjacent Strings. mail_country_id and mail_city_id
     * are Strings while mail_country and mail_city are boxed Integers. is_billing is a primitive
     * boolean, but mail_co is a boxed Boolean that may be null.
     */
    void addUserCompany(String company, String fiscal_code, String registration_code, String bank_account, String iban, String mail_country_id, String mail_city_id,
                        String mail_address, String mail_zip, Integer mail_country, Integer mail_city,
                        String mail_street, String mail_number, boolean is_billing, String mail_phone,
                        String mail_contact, String mail_email, Boolean mail_co, RestApiCallback<AddCompanyResponse> callback, boolean executeMode);

    /**
     * Identical parameter list to addUserCompany, and it also reports through AddCompanyResponse.
     * Only the method name separates validation from creation.
     */
    void validateUserCompany(String company, String fiscal_code, String registration_code, String bank_account, String iban, String mail_country_id, String mail_city_id,
                        String mail_address, String mail_zip, Integer mail_country, Integer mail_city,
                        String mail_street, String mail_number, boolean is_billing, String mail_phone,
                        String mail_contact, String mail_email, Boolean mail_co, RestApiCallback<AddCompanyResponse> callback, boolean executeMode);

    /**
     * Same fields as addUserCompany, led by the int user_company_id that picks the company to
     * change.
     */
    void updateUserCompany(int user_company_id, String company, String fiscal_code, String registration_code,
                           String bank_account, String iban, String mail_country_id, String mail_city_id,
                           String mail_address, String mail_zip, Integer mail_country, Integer mail_city,
                           String mail_street, String mail_number, boolean is_billing, String mail_phone,
                           String mail_contact, String mail_email, Boolean mail_co, RestApiCallback<AddCompanyResponse> callback, boolean executeMode);

    void deleteUserCompany(int userCompanyId, RestApiCallback<DeleteCompanyResponse> callback, boolean executeMode);

    /**
     * Callback URL parse into ParseUriResponse. uriToDeeplink below is the reactive call, and it
     * returns a different model.
     */
    void parseUri(String url, final RestApiCallback<ParseUriResponse> callback, boolean executeMode);

    Single<Response<UriToDeeplinkResponse>> uriToDeeplink(String uri);

    /**
     * Category id as a String here. getCategoriesWithId below takes an int.
     */
    void getCategories(String id, RestApiCallback<CategoryResponse> callback, boolean executeMode);

    Single<Response<GetSupraCategoriesResponse>> getSupraCategories(String imageSizes);

    /**
     * Keyed by numeric id. The next method keys by slug with otherwise the same arguments and
     * result model, so the choice depends only on which identifier the caller holds.
     */
    Single<Response<GetCategoriesResponse>> getCategoriesWithId(int id, String imageSizes, String referer);

    Single<Response<GetCategoriesResponse>> getCategoriesWithSlug(String slug, String imageSizes, String referer);

    /**
     * Vendor lookup by int id, through a callback typed with the presentation model
     * ResponseVendorInfo.
     */
    void getVendorInfo(int vendor_id, RestApiCallback<ResponseVendorInfo> callback, boolean executeMode);

    /**
     * Typed with Void, so no response model reaches the caller. Only success or failure is
     * reported. params is sent as a string map.
     */
    void logABTest(Map<String, String> params, RestApiCallback<Void> callback, boolean executeMode);

    /**
     * Like the other stats calls, typed with Void: results are observed only as success or
     * failure.
     */
    void pushStatsAppOpened(String app_version, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsDeliveryScreenOpened(RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsPaymentScreenOpened(RestApiCallback<Void> callback, boolean executeMode);

    /**
     * url and dealer_source appear in the same order in the Completable pushStatsNotifications
     * below.
     */
    void pushStatsAccessories(String url, String dealer_source, RestApiCallback<Void> callback, boolean executeMode);

    /**
     * Completable overload whose two Strings are url and dealer_source.
     */
    Completable pushStatsNotifications(String url, String dealer_source);

    /**
     * Callback overload with the same name as the Completable above, but here the two Strings are
     * uuid and campaign. Which meaning applies depends on whether callback arguments are passed.
     */
    void pushStatsNotifications(String uuid, String campaign, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsPushOpened(String uuid, String uri, RestApiCallback<Void> callback, boolean executeMode);

    void getNotificationsSettings(String pushToken, RestApiCallback<NotificationsSettingsResponse> callback, boolean executeMode);

    void updateNotificationsSettings(Map<String, String> notificationFields, RestApiCallback<NotificationsSettingsResponse> callback, boolean executeMode);

    /**
     * campaign comes before id, the reverse of the uuid-then-campaign order in the notification
     * overload.
     */
    void pushStatsAppInstall(String campaign, String id, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsAppOpenedFromUrl(String dealer_source, String goto_url, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsAfterCartIntention(String cart_id, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsAppLaunchedFromUrl(String cart_id, String url, RestApiCallback<Void> callback, boolean executeMode);

    void pushStatsCheckoutFeedback(String cart_id, String selected, RestApiCallback<Void> callback, boolean executeMode);

    /**
     * Takes only cart_id and expects no response model.
     */
    void profitShare(String cart_id, RestApiCallback<Void> callback, boolean executeMode);

    /**
     * Reactive installment lookup keyed by product_id as a String. getPaymentCardInfo below keys
     * by an int productId.
     */
    Single<Response<GetECreditResponse>> getECreditInstallments(String product_id);

    /**
     * Sends an int productId and a double amount. getCardInstallments takes the same pair plus a
     * card token.
     */
    void getPaymentCardInfo(int productId, double amount, RestApiCallback<GetCardInfoResponse> callback, boolean executeMode);

    /**
     * Overload with a filters map; the one below is the unfiltered form for the same region id.
     */
    Single<Response<GetLocalitiesResponse>> getLocalitiesByRegionId(int id, Map<String, String> filters);

    Single<Response<GetLocalitiesResponse>> getLocalitiesByRegionId(int regionId);

    /**
     * Map and no-argument overloads return the same GetRegionsResponse.
     */
    Single<Response<GetRegionsResponse>> getRegions(Map<String, String> params);

    Single<Response<GetRegionsResponse>> getRegions();

    Single<Response<FavoritePickupPointResponse>> getFavoritePickUpPoint();

    /**
     * localityId is a primitive int, so every call must name a locality; filters is a free-form
     * string map.
     */
    Single<Response<PickupPointsResponse>> getPickupPoints(int localityId, Map<String, String> filters);

    Single<Response<GetNearestPickupPointResponse>> getNearestPickupPointWithEstimates(int id, Map<String, String> filters);

    /**
     * latitude and longitude are boxed Doubles, so null can be passed when no position is known.
     * productId and limit are primitive ints and must be given.
     */
    Single<Response<GetNearestPickupPointResponse>> getNearestPickupPoint(int productId, int limit, Double latitude, Double longitude, Map<String, String> filters);

    /**
     * Deprecated callback listing. getAvailablePickupPoints below returns the same
     * PickupPointsResponse as a Single.
     */
    @Deprecated
    void getAvailablePickupPointsByLocalityId(int locality_id, RestApiCallback<PickupPointsResponse> callback, boolean executeMode);

    Single<Response<PickupPointsResponse>> getAvailablePickupPoints(int locality_id);

    /**
     * Locality and showroom estimates share GetDeliveryETAResponse. Only the key type differs: int
     * locality id versus String showroom key.
     */
    void getLocalityDeliveryEstimation(int localityId, RestApiCallback<GetDeliveryETAResponse> callback, boolean executeMode);

    void getShowroomDeliveryEstimation(String showroomKey, RestApiCallback<GetDeliveryETAResponse> callback, boolean executeMode);

    Single<Response<GetLocalitiesWithGeniusResponse>> getLocalitiesWithGenius();

    /**
     * Looks up by name and country_code, yet returns the same response model as the IP-based
     * lookup below.
     */
    Single<Response<GetLocalityByIpResponse>> getLocalityByName(String name, String country_code);

    Single<Response<GetLocalityByIpResponse>> getLocalityByIp();

    Single<Response<GeniusSavingsResponse>> getGeniusSavings();

    /**
     * Headers and message travel as separate string maps. The Completable reports only completion
     * or failure.
     */
    Completable postLogger(Map<String, String> headers, Map<String, String> logMessage);

    Single<Response<GetUserServicesResponse>> getUserServices(int productId);

    /**
     * Takes a typed request body, while saveServicePersonalInfo below takes an untyped string map.
     */
    Single<Response<AddServiceEntity>> addExtraServices(AddServiceRequestBody requestBody);

    Single<Response<BaseResponseEmag>> saveServicePersonalInfo(Map<String, String> requestBody);

    Single<Response<FavoritesResponse>> getFavoriteLists();

    Single<Response<AddFavoriteListResponse>> getFavoriteListById(String favoriteId);

    /**
     * Paged by limit and page. getFavoriteListById above takes only the id and returns the same
     * model.
     */
    Single<Response<AddFavoriteListResponse>> getFavoriteListByHash(String hash, int limit, int page);

    /**
     * Same limit-then-page order as the hash lookup, so two adjacent ints are easy to swap.
     */
    Single<Response<FavoritesListingResponse>> getProductsFromFavoriteListId(String favoriteListId, int limit, int page);

    Single<Response<AddFavoriteListResponse>> addFavoriteList(AddFavoriteListRequestBody requestBody);

    /**
     * Reuses the creation body type and prefixes the list id to pick the list to change.
     */
    Single<Response<AddFavoriteListResponse>> updateFavoriteList(String favoriteListId, AddFavoriteListRequestBody requestBody);

    Single<Response<FavoritesPnksResponse>> getAllFavoriteProductPnks();

    Single<Response<BaseResponseEmag>> deleteFavoriteList(String favoriteListId);

    /**
     * Body-only move. The overloads below either add a list id or switch to a different request
     * body type.
     */
    Single<Response<BaseResponseEmag>> moveFavoriteProducts(MoveFavoritesProductsRequestBody requestBody);

    /**
     * Same name as the next method, separated by the leading list id and by the body type,
     * MoveFavoritesProductsRequestBody versus MoveProductsFromFavoriteListRequestBody.
     */
    Single<Response<BaseResponseEmag>> moveProductsFromFavoriteList(String favoriteListId, MoveFavoritesProductsRequestBody requestBody);

    Single<Response<BaseResponseEmag>> moveProductsFromFavoriteList(MoveProductsFromFavoriteListRequestBody requestBody);

    /**
     * Has exactly the same signature as removeProductsFromFavorites, so confusing the two
     * compiles. The list id, product pnk, source and body all go together, and the Completable
     * returns no body.
     */
    Completable addProductsToFavorites(String favoriteListId, String productPnk, String source, AddRemoveProductsToFavoritesRequestBody requestBody);

    Completable removeProductsFromFavorites(String favoriteListId, String productPnk, String source, AddRemoveProductsToFavoritesRequestBody requestBody);

    Single<Response<GetProductManufacturerModelsResponse>> getManufacturerModels(String id);

    /**
     * Four Strings in a fixed order: productId, shop, shopCountry, shopLanguage.
     */
    Single<Response<FitFinderEntity>> checkFitFinderProduct(String productId, String shop, String shopCountry, String shopLanguage);

    /**
     * page and itemsPerPage are adjacent ints, and filter adds free-form string pairs.
     */
    Single<Response<GetProductReviewsResponse>> getProductReviews(String productId, int page, int itemsPerPage, String order, Map<String, String> filter);

    Single<Response<AddReviewResponse>> getReviewForProduct(String reviewId);

    Single<Response<GetReviewCharacteristicsResponse>> getReviewCharacteristics(String productId);

    /**
     * Takes productId as an int, while getReviewCharacteristics above takes it as a String.
     */
    Single<Response<GetReviewTitleSuggestionResponse>> getReviewTitleSuggestion(int productId);

    Single<Response<GetUploadUrlResponse>> getUploadUrls();

    /**
     * image is a raw OkHttp RequestBody, so the caller chooses its media type and content. Only
     * completion or error comes back.
     */
    Completable uploadReviewPhoto(String uploadUrl, RequestBody image);

    /**
     * Argument order is productId (int), reviewId, then body. addProductReview below puts the body
     * before reviewId and takes productId as a String.
     */
    Single<Response<AddReviewResponse>> updateReview(int productId, String reviewId, AddReviewRequestEntity updateRequestEntity);

    Single<Response<AddReviewResponse>> addProductReview(String productId, AddReviewRequestEntity addReviewRequestEntity, String reviewId);

    /**
     * Here reviewId is an int and productId a String, the opposite of updateReview. Look at the
     * types before passing identifiers along.
     */
    Single<Response<AddReviewResponse>> getReviewById(int reviewId, String productId);

    Single<Response<BaseResponseEmag>> postReviewComment(int reviewId, String pnkProduct, String content);

    /**
     * Vote and unvote share this exact signature, so only the name chooses the action.
     */
    Single<Response<AddReviewResponse>> voteProductReview(int reviewId, String productId);

    Single<Response<AddReviewResponse>> unVoteProductReview(int reviewId, String productId);

    Single<Response<GetProductReviewsResponse>> getUserReviews(int page, int itemsPerPage, String order);

    /**
     * Identifies the other user by an int userId and omits the page argument that getUserReviews
     * takes.
     */
    Single<Response<GetProductReviewsResponse>> getOtherUserReviews(String pnkProduct, int userId, int itemsPerPage, String order);

    Single<Response<ProductQuestionResponse>> getProductQuestions(String pnkProduct, int page, int itemsPerPage);

    Single<Response<BaseResponseEmag>> postProductQuestion(String pnkProduct, String content);

    /**
     * voteAnswer and deleteAnswerVote take one String id each and both return
     * AnswerUpdateResponse.
     */
    Single<Response<AnswerUpdateResponse>> voteAnswer(String questionId);

    Single<Response<AnswerUpdateResponse>> deleteAnswerVote(String id);

    Single<Response<BaseResponseEmag>> postQuestionAnswer(String questionId, String content);

    /**
     * Sends a free-form body map together with image data for the visual search.
     */
    Single<Response<RecommendedCategoriesResponse>> recommendedCategories(Map<String, Object> body, VisualSearchImageData visualSearchImageData);

    Single<Response<SearchResponse>> getSearchSuggestions(String searchTerm);

    /**
     * Pages by offset and limit, while searchForProducts near the end pages by limit and page.
     * category is a primitive int and always sent.
     */
    Single<Response<ListingResponse>> getProductsUsingSearchRx(int offset,
                                                               int limit,
                                                               Map<String, String> boost,
                                                               Map<String, Object> filters,
                                                               Map<String, Object> sort,
                                                               String search_term,
                                                               String version,
                                                               int category);

    /**
     * participateInTest is a boxed Boolean and may be null. ids arrives as one String, not a list.
     */
    Single<Response<GetRecommendationsByZoneResponse>> getRecommendationsByZone(Map<String, String> queryAndRecType, String productPnk, String ids, String campaignId, String position, Boolean participateInTest);

    /**
     * zone, productPnk and userId are adjacent Strings. Extra parameters go through
     * queryParameters.
     */
    Single<Response<GetRecommendationsBySlotResponse>> getRecommendationsBySlot(String zone, String productPnk, String userId, Map<String, String> queryParameters, String recommendationAlgorithm);

    Single<Response<GetDynamicUrlRecommendationsResponse>> getDynamicUrlRecommendations(String deviceId, Map<String, String> filters, String userId, String position);

    Single<Response<GetRecommendationsResponse>> getHomeRecommendations(String imageSizes);

    /**
     * categoryPath and imagesSize are both Strings, so their order matters.
     */
    Single<Response<GetRecommendationsResponse>> getCategoriesRecommendation(String categoryPath, String imagesSize);

    Single<Response<GetRecommendationsResponse>> getProductRecommendations(String pnk);

    Single<Response<GetHomeRecurrentPurchasesResponse>> getRecurrentProductsPurchases(String imageSizes);

    Single<Response<GetFlashDealsResponse>> getFlashDeals(String campaignName);

    /**
     * extendWarranty and productId are boxed Integers and may be null, while id is a primitive int
     * and regionId is a String.
     */
    Single<Response<AddToCartResponse>> addUserServiceToCart(int id, Integer extendWarranty, Integer productId, String regionId, String termsAndConditions, String subscriptionId);

    /**
     * recalculate is a String flag, not a boolean.
     */
    Single<Response<VouchersResponse>> getVouchers(String recalculate);

    Single<Response<VouchersResponse>> getUserVouchersRX();

    /**
     * Four adjacent Strings: campaignId, token, voucherCode, type.
     */
    Single<Response<VoucherDetailsResponse>> addVoucher(String campaignId, String token, String voucherCode, String type);

    Single<Response<VoucherDetailsResponse>> getVoucherDetails(String voucherId, String headerReferer);

    /**
     * Despite the hash in the name, the argument is named voucher_id.
     */
    Single<Response<DeleteVoucher>> removeVoucherByHash(String voucher_id);

    /**
     * Same signature as applyVoucherSeries, so only the name chooses between a single voucher and
     * a series.
     */
    Single<Response<VoucherByHashResponse>> applyVoucher(String hash, String cartId, String source);

    Single<Response<VoucherByHashResponse>> applyVoucherSeries(String hash, String cartId, String source);

    Single<Response<GetVoucherCampaignProgressResponse>> getVoucherCampaignProgressData(String voucherId, String source);

    /**
     * productsPnksText holds the part number keys joined by commas; productsPnks holds them as
     * query parameters.
     */
    void compareProducts(String productsPnksText, Map<String, String> productsPnks, String imagesSize, RestApiCallback<CompareProductsResponse> apiCallback, boolean executeAsync);

    /**
     * category is an int here, while the reactive getFilters below takes it as a String. The
     * callback form also returns ListingResponse.
     */
    void getFilterValues(int category, Map<String, String> partial_filters, Map<String, Object> filter, Map<String, Object> sort, String locale, String version, RestApiCallback<ListingResponse> callback, boolean executeMode);

    Single<Response<ListingResponse>> getFilters(String category, Map<String, String> partial_filters, Map<String, Object> filter, Map<String, Object> sort, String locale, String version);

    /**
     * Deprecated callback search. Unlike getProductsUsingSearchRx it also takes locale, placed
     * after version.
     */
    @Deprecated
    void getProductsUsingSearch(int offset, int limit, Map<String, String> boost, Map<String, Object> filters, Map<String, Object> sort, String search_term, String version, String locale, int category, RestApiCallback<ListingResponse> callback, boolean executeMode);

    /**
     * page and count are separate ints, with imagesSize and sort Strings between them.
     */
    void getProductsPromotions(String promotionId, int page, String imagesSize, String sort, int count, String ref, RestApiCallback<ListingResponse> callback, boolean executeMode);

    Single<Response<GetPostalCodesResponse>> getPostalCodes(String id);

    Single<Response<GetPostalCodesResponse>> getPostalCodesWithDeliveryPoints(String id, Map<String, String> filters);

    /**
     * latitude, longitude and radius are all boxed Doubles, so any of them may be null.
     */
    Single<Response<GeolocationPickupPointsResponse>> getPickupPointsByGeolocation(Double latitude, Double longitude, Double radius, Map<String, String> filters);

    /**
     * Overload keyed by id and pnk. The next one inserts primitive coordinates and adds a type
     * after pnk.
     */
    void getProductDeliveryEstimates(String id, String pnk, RestApiCallback<ProductDeliveryEstimatesResponse> callback, boolean executeMode);

    void getProductDeliveryEstimates(String id, double latitude, double longitude, String pnk, String type, RestApiCallback<ProductDeliveryEstimatesResponse> callback, boolean executeMode);

    /**
     * Reactive estimate into GetDeliveryEstimationResponse. The callback overload below uses a
     * different model and different inputs.
     */
    Single<Response<GetDeliveryEstimationResponse>> getDeliveryEstimation(String id, int locationId, Map<String, String> filters);

    /**
     * Callback form of the delivery estimate for the old checkout; each map adds its own query
     * parameters.
     */
    void getDeliveryEstimation(String source, int requestNo, Map<String, String> courierTypes, Map<String, String> localityIds, Map<String, String> deliveryPointIds, Map<String, String> cartParams, int isBuybackChecked, RestApiCallback<GetDeliveryEstimationsResponse> apiCallback, boolean executeAsync);

    /**
     * Same argument shape as getDeliveryEstimation above but a different response model.
     */
    Single<Response<GetNewDeliveryEstimationResponse>> getNewDeliveryEstimation(String productId, int locationId, Map<String, String> filters);

    Single<Response<GetFastDeliveryEstimationResponse>> getFastDeliveryEstimation(Map<String, String> filters);

    /**
     * Two adjacent ints, locationId then regionId, easily swapped.
     */
    Single<Response<PickupPointsResponse>> getPickupPointsByLocationAndRegion(int locationId, int regionId, Map<String, String> filters);

    Single<Response<PickupPointsResponse>> getPickupPointsByPostalCode(String postal_code, Map<String, String> filters);

    /**
     * q is a separate String after the filters map.
     */
    Single<Response<SapiProductResponse>> getProductDetails(String productId, String locale, Map<String, String> filters, String q);

    /**
     * viewType and boostFilter are extra compared with getProductDetails, and the response model
     * is the same.
     */
    Single<Response<SapiProductResponse>> getProductFamilyDetails(String familyId, String locale, Map<String, String> filters, String viewType, Map<String, String> boostFilter);

    /**
     * Observable rather than Single: the contract allows zero or several emissions before
     * completion, so subscribers should not assume exactly one item.
     */
    Observable<Response<GetHomeButtonsResponse>> getHomeButtons();

    Observable<Response<BannersResponse>> getBanners(String imageSize);

    /**
     * networkStatus is passed as a String to each of the category calls here.
     */
    Single<Response<GetListingCategoriesResponse>> getListingCategories(String version, String locale, String networkStatus);

    /**
     * menuId is a boxed Integer and may be null.
     */
    Single<Response<GetHomeCategoriesResponse>> getCategoriesHomeNew(String version, Integer menuId, String locale, String networkStatus);

    Single<Response<GetCategoriesNewResponse>> getCategoriesNew(String version, String locale, String networkStatus, String categoryId);

    /**
     * categoryId is a primitive int here, while getCategoriesNew above takes a String.
     */
    Single<Response<GetMicrositeCategoriesResponse>> getMicrositeCategories(int micrositeId, String locale, int categoryId);

    Single<Response<GetMicrositeSectionsResponse>> getMicrositeSections(int micrositeId, String locale, String networkStatus);

    /**
     * page, itemsPerPage and activeCategoryId are boxed Integers, so any of them may be omitted as
     * null.
     */
    Single<Response<GetRecommendationsByZoneResponse>> getRecommendationsByZoneAndFilters(String productId, String zone, Map<String, Object> filters, String campaignId, Integer page, Integer itemsPerPage, Integer activeCategoryId);

    /**
     * Three adjacent Strings in the order zone, position, productId.
     */
    Single<Response<GetDynamicUrlRecommendationsResponse>> getRecommendationsByZonePosition(String zone, String position, String productId);

    /**
     * Completable: the caller learns only completion or error.
     */
    Completable applyGeniusCampaignToCart(String cartId, String campaignId);

    /**
     * Accepts the Genius invitation of the given uuid for the logged-in user.
     */
    Completable geniusInvite(String uuid);

    /**
     * Reactive cart read into GetCartResponse. The deprecated callback below yields CartResponse.
     */
    Single<Response<GetCartResponse>> getCart(String cartId);

    @Deprecated
    void getCart(String cartId, RestApiCallback<CartResponse> callback, boolean executeMode);

    /**
     * Callback update with Object values into CartResponse. The reactive overload takes String
     * values and yields GetCartResponse.
     */
    void updateCart(Map<String, Object> params, RestApiCallback<CartResponse> callback, boolean executeMode);

    Single<Response<GetCartResponse>> updateCart(Map<String, String> filters);

    /**
     * The callback and reactive default reads return different models, CartDefaultsResponse versus
     * GetCartDefaultsResponse.
     */
    void getCartDefaults(RestApiCallback<CartDefaultsResponse> callback, boolean executeMode);

    Single<Response<GetCartDefaultsResponse>> getCartDefaults();

    void getCartSummary(RestApiCallback<CartSummaryResponse> callback, boolean executeMode);

    void deleteCartVendorLine(String vendorLineId, RestApiCallback<DeleteFromCartResponse> callback, boolean executeMode);

    /**
     * vendorId then vendorLineItemId, both Strings. deleteCartVendorLine above takes only a line
     * id.
     */
    void deleteCartVendorLineItem(String vendorId, String vendorLineItemId, RestApiCallback<DeleteFromCartResponse> callback, boolean executeMode);

    /**
     * The donation value is a primitive int.
     */
    void updateCartDonationValue(int value, RestApiCallback<UpdateQuantityResponse> callback, boolean executeMode);

    /**
     * Three quantity updates share UpdateQuantityResponse. This one keys by vendorId alone, and
     * the next adds a line item id.
     */
    void updateCartVendorLineQuantity(String vendorId, int quantity, RestApiCallback<UpdateQuantityResponse> callback, boolean executeMode);

    void updateCartVendorLineItemQuantity(String vendorId, String vendorLineItemId, int quantity, RestApiCallback<UpdateQuantityResponse> callback, boolean executeMode);

    /**
     * The body type is nested in a use-case class, so changing that class changes this contract
     * too.
     */
    void updateCartVendorLineItemBuyBack(String vendorId, String vendorLineItemId, UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody requestBody, RestApiCallback<UpdateQuantityResponse> callback, boolean executeMode);

    /**
     * points is a primitive int.
     */
    void applyLoyaltyPointsToCart(int points, RestApiCallback<ApplyLoyaltyToCartResponse> callback, boolean executeMode);

    /**
     * Callback add-to-cart with four trailing Strings, source, vendor_id, cart_id and tm and ip,
     * that are easy to misorder.
     */
    void addCartProduct(AddToCartRequestBody requestBody, String source, String vendor_id, String cart_id, String tm, String ip, RestApiCallback<AddToCartResponse> callback, boolean executeMode);

    /**
     * Reactive form with nine arguments. The short names v, tm, ip and sid are positional Strings
     * and have to line up with the implementation.
     */
    Single<Response<AddToCartResponse>> addProductToCart(AddToCartRequestBody requestBody, String source, String v, String tm, String ip, String sid, String eventId, String product_id, String attached_products);

    void deleteCartVoucherByHash(String hash, RestApiCallback<DeleteVoucher> callback, boolean executeMode);

    /**
     * warranty_products_map maps String keys to Integer values.
     */
    void addCartExtraServices(String warranty, String warningMessage, Map<String, Integer> warranty_products_map, RestApiCallback<CartResponse> callback, boolean executeMode);

    /**
     * Marked with ExecuteMode like loginWithEmail, so pass ExecuteMode.ASYNC or ExecuteMode.SYNC
     * for executeMode.
     */
    @ExecuteMode
    void processCart(Map<String, Object> params, RestApiCallback<CartProcessResponse> callback, boolean executeMode);

    /**
     * Reactive overload that takes cartId explicitly and String-valued filters in place of the
     * Object-valued params map.
     */
    Single<Response<CartProcessResponse>> processCart(String cartId, Map<String, String> filters);

    void validateCheckoutStep(Map<String, Object> params, RestApiCallback<ValidateCheckoutStepResponse> callback, boolean executeMode);

    Single<Response<ValidateCheckoutStepResponse>> validateCart(Map<String, String> filters);

    /**
     * Same params map and CartProcessResponse as processCart; the method name selects the
     * payment-token path.
     */
    void processCartWithOnlinePaymentToken(Map<String, Object> params, RestApiCallback<CartProcessResponse> callback, boolean executeMode);

    void getOnlinePaymentTokens(RestApiCallback<PaymentListTokensResponse> callback, boolean executeMode);

    Single<Response<PaymentListTokensResponse>> getUserCards();

    Single<Response<PaymentListTokensResponse>> getOneTimeTokenCard();

    /**
     * Callback and reactive (Rx) forms take the same cartId and cardToken pair.
     */
    void addOnlinePaymentToken(String cartId, String cardToken, RestApiCallback<SavePaymentTokenResponse> callback, boolean executeMode);

    Single<Response<SavePaymentTokenResponse>> addOnlinePaymentTokenRx(String cartId, String cardToken);

    /**
     * tokenId is a boxed Integer here, while deleteUserCard and updateCardDetails take it as a
     * String.
     */
    Single<Response<SavePaymentTokenResponse>> addUserCardToken(Integer tokenId);

    /**
     * Same int productId and double amount as getPaymentCardInfo, plus a card token string.
     */
    Single<Response<GetCardInfoResponse>> getCardInstallments(int productId, double amount, String cardToken);

    Single<Response<GetAllExtendedInstallmentsResponse>> getAllExtendedInstallments(String offerId);

    /**
     * Three Strings in the order productPnk, ref, singleLineValue.
     */
    Single<Response<GetProductAccessoriesResponse>> getProductAccessories(String productPnk, String ref, String singleLineValue);

    Single<Response<ShowroomPickupPointInfoResponse>> getShowroomPickupPointInfo(String localityId);

    Single<Response<ProductGeniusBenefitsResponse>> getProductGeniusTrialUpcell(Map<String, Object> requestBody);

    Single<Response<BaseResponseEmag>> getBlackout(String pnk);

    /**
     * The url and token are sent with no body expected back.
     */
    Completable sendProfitShareUrl(String url, String token);

    void getCancelOrderReasons(RestApiCallback<CancelReasonsResponse> callback, boolean executeMode);

    /**
     * Returns SocialLoginResponse, not an MFA-specific model. country_id is boxed and may be null.
     */
    Single<Response<SocialLoginResponse>> generateMFACode(String phone, Integer country_id);

    Single<Response<MfaStatusResponse>> getMFAStatus();

    /**
     * Has the same signature as validatePhone below, so the name alone picks the check.
     */
    Single<Response<ValidateMFACodeResponse>> validateMFAPhone(String code);

    Single<Response<ValidateMFACodeResponse>> validatePhone(String code);

    Single<Response<SetMfaPhoneResponse>> setMFAPhone(String phone);

    /**
     * Completable with no arguments.
     */
    Completable deleteMFAPhone();

    Single<Response<MfaStatusResponse>> getVerifiedPhoneStatus();

    /**
     * Sends the phone and the code together, in that order.
     */
    Single<Response<SetMfaPhoneResponse>> validateVerifiedPhoneNumber(String phone, String code);

    Single<Response<InAppNotificationsResponse>> getAppNotifications(Map<String, Object> filters);

    Single<Response<EasyCareInfoResponse>> getEasyCareInfo(Map<String, String> filters);

    Single<Response<VerifyEmailResponse>> checkUniqueUserEmail(String email);

    Single<Response<EmagPayResponse>> getEmagPayInformation();

    /**
     * headerValue travels apart from the body. The Completable gives only completion or error.
     */
    Completable subscribeGeniusTrialAuth(SubscribeGeniusTrialAuthRequestBody requestBody, String headerValue);

    Single<Response<GeniusTrialAuthDetailsResponse>> getGeniusTrialAuthDetails(String email);

    /**
     * The body comes first and addressId second.
     */
    Completable saveFavoritePickupPoint(FavoritePickupPointRequestBody requestBody, String addressId);

    Single<Response<ValidatePasswordResponse>> validatePassword(String email);

    Single<Response<SuccessResponse>> deleteUserCard(String tokenId);

    /**
     * default_card is a primitive boolean, while validate is a String marked BooleanToInt. The
     * marker has source retention and does no conversion at runtime.
     */
    Single<Response<OperationsOnOnlinePaymentTokensResponse>> updateCardDetails(String tokenId, boolean default_card, @ApiService.BooleanToInt String validate);

    Single<Response<PickupPointInfoResponse>> getPickupPointInfo(String locationId);

    /**
     * offerId then pickupKey, both Strings.
     */
    Single<Response<ShowroomReservationResponse>> reserveProductInShowroom(String offerId, String pickupKey);

    Single<Response<PaymentCardNameUpdateResponse>> updatePaymentCardName(String cartId, String cardHash);

    Single<Response<HistoryResponseEntity>> getNavigationHistory();

    /**
     * Removes one entry by pnk, while clearNavigationHistory below takes nothing.
     */
    Single<Response<BaseResponseEmag>> deleteFromHistory(String pnk);

    Single<Response<BaseResponseEmag>> clearNavigationHistory();

    /**
     * Completable add keyed by pnk, with no response body.
     */
    Completable addProductToHistory(String pnk);

    /**
     * params carries extra string pairs beyond the provider and token.
     */
    Single<Response<ExternalAuthorizationResponse>> externalAuthorization(String socialMediaProvider, String token, Map<String, String> params);

    Single<Response<SuccessResponse>> unlinkAccountToSocialProviderRx(String socialMediaProvider);

    /**
     * Link takes the provider and a token, while unlink takes only the provider.
     */
    Single<Response<SuccessResponse>> linkAccountToSocialProviderRx(String socialMediaProvider, String token);

    Single<Response<ProductDetailsActiveViewers>> getProductActiveViewers(String pnk);

    /**
     * Reactive counterpart of the callback setGuestUserPassword further down, with the same two
     * Strings in the same order.
     */
    Single<Response<SuccessResponse>> setGuestUserPasswordRX(String password, String passwordConfirmation);

    /**
     * tokenId, orderId and ref are adjacent Strings.
     */
    Single<Response<GeniusTrialDetails>> applyGeniusTrial(String tokenId, String orderId, String ref);

    /**
     * Card-renewal calls share SavePaymentTokenResponse and are keyed by subscriptionId.
     */
    Single<Response<SavePaymentTokenResponse>> disableCardGeniusRenewal(String subscriptionId);

    Single<Response<SavePaymentTokenResponse>> geniusUpdatePaymentCard(String subscriptionId, String tokenId);

    Single<Response<GeniusEligibleUserCardsResponse>> geniusCheckEligibleUserCards();

    void setGuestUserPassword(String password, String passwordConfirmation, RestApiCallback<SuccessResponse> callback, boolean executeMode);

    /**
     * Typed with Void, so only the outcome reaches the caller.
     */
    void associateAdvertisingId(String userId, String advertisingId, RestApiCallback<Void> callback, boolean executeMode);

    void confirmUserPassword(String email, String password, RestApiCallback<SuccessResponse> callback, boolean executeMode);

    Single<Response<FavoritesListingResponse>> getAllFavoritesProducts(int limit, int page);

    /**
     * Pages by limit then page, unlike the offset-based getProductsUsingSearchRx. category is a
     * primitive int.
     */
    Single<Response<ListingResponse>> searchForProducts(int limit, int page, Map<String, Object> sort, String search_term, String version, String locale, int category);

    /**
     * This and the next call take one sapiId and differ only in their response models.
     */
    Single<Response<GetRecurrentListAggregatorResponse>> getRecurrentListAggregator(String sapiId);
    Single<Response<GetRecurrentPurchasesResponse>> getRecurrentPurchases(String sapiId);

    /**
     * page is a String here, not an int.
     */
    Single<Response<GetTgtProductsResponse>> getTgtProductList(Map<String, String> query, String page, String sapiId);

    Single<Response<GetRedirectedDeeplinkResponse>> getRedirectedDeeplinkResponse(String deeplink);

    /**
     * Members of an annotation type are implicitly public static final, so these are plain String
     * constants. With source retention the marker is dropped after compilation, and nothing at
     * runtime checks that a string is one of these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PageType {
        String FAMILY = "family";
        String HOMEPAGE = "homepage";
        String LISTING = "listing";
        String PRODUCT = "product";
    }

    /**
     * Holds 0 for false and 1 for true. It marks the validate argument of updateCardDetails, which
     * is a String.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BooleanToInt {
        int FALSE_TO_INT = 0;
        int TRUE_TO_INT = 1;
    }

    /**
     * Two String constants for the feedback kinds. Like the other markers here it does not limit
     * which strings can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FeedbackType {
        String NEGATIVE = "negative";
        String POSITIVE = "positive";
    }

    // Whether a callback-based request runs asynchronously or on the calling thread
    @Retention(RetentionPolicy.SOURCE)
    @interface ExecuteMode {
        boolean ASYNC = true;
        boolean SYNC = false;
    }
}
