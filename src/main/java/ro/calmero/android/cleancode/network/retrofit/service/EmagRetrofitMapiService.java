/*
 * Declares, as annotated Retrofit methods, the HTTP calls the app makes to its mobile API:
 * categories, login and account, cart and checkout, addresses and companies, payment tokens,
 * vouchers, recommendations, subscription operations and push-notification statistics. Retrofit
 * builds the implementation at runtime and turns each method's annotations into a request; a path
 * starting with a slash replaces the base URL's path, while @Url or a full URL replaces the whole
 * address. The return type decides how a result arrives: a Call is run by the caller, and Single,
 * Observable and Completable need an RxJava 2 call adapter registered on the Retrofit instance.
 * Several endpoints are declared twice, once as a Call and once as an Rx type, often with
 * different response models, so each layer picks its variant. The methods share no state; the
 * converters and adapters on the Retrofit builder decide how bodies are written and parsed.
 */
package ro.calmero.android.cleancode.network.retrofit.service;

import ro.calmero.android.responses.GetProductAccessoriesResponse;
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse;
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody;
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails;
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask;
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse;
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse;
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse;
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse;
import ro.calmero.android.cleancode.deeplink.data.model.UriToDeeplinkResponse;
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse;
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity;
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody;
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse;
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse;
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse;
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
import ro.calmero.android.responses.CancelReasonsResponse;
import ro.calmero.android.responses.CartDefaultsResponse;
import ro.calmero.android.responses.CartProcessResponse;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.responses.CartSummaryResponse;
import ro.calmero.android.responses.CategoryResponse;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.ChangePasswordResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.DeleteFromCartResponse;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.DeleteVoucher;
import ro.calmero.android.responses.ForgetPasswordResponse;
import ro.calmero.android.responses.FormFieldsResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.responses.GetDeliveryETAResponse;
import ro.calmero.android.responses.GetHomeButtonsResponse;
import ro.calmero.android.responses.ListingResponse;
import ro.calmero.android.responses.LocalitiesResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.responses.ParseUriResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.PickupPointsResponse;
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse;
import ro.calmero.android.responses.ResetPasswordResponse;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.responses.SavePushTokenResponse;
import ro.calmero.android.responses.NotificationsSettingsResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateQuantityResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.ValidateCheckoutStepResponse;
import ro.calmero.android.responses.VerifyEmailResponse;

/**
 * Only Retrofit.create implements this interface, as a proxy that parses a method's annotations on
 * its first invocation and caches the result. A malformed annotation therefore fails with an
 * IllegalArgumentException at that first call, not at compile time, unless the builder validates
 * eagerly.
 */
@SuppressWarnings("ALL")
public interface EmagRetrofitMapiService {
    /**
     * Interface fields are implicitly public static final. Only getCategories builds its path from
     * this constant; every other path spells out "/v2.0" literally, so changing the value moves
     * that one call alone.
     */
    static final String API_VERSION = "/v2.0";

    /**
     * Resolves to "/v2.0/", the API root. The result is a Call, which is one-shot: the caller runs
     * it with execute or enqueue, and a retry needs clone().
     */
    @GET(API_VERSION + "/")
    Call<CategoryResponse> getCategories(@Query("image_sizes") String imageSizes);

    /**
     * Wrapping the body in Response makes a non-2xx status arrive through onSuccess with a null
     * body() and a filled errorBody(). Only network or parsing failures reach onError, so callers
     * check isSuccessful() themselves.
     */
    @GET("/v2.0/menu-tree")
    Single<Response<GetSupraCategoriesResponse>> getSupraCategories(@Query("image_sizes") String imageSizes);

    /**
     * The int id is written into the path as decimal text. When referer is null, Retrofit sends no
     * Referer header rather than an empty one.
     */
    @GET("/v2.0/menu-tree/{id}")
    Single<Response<GetCategoriesResponse>> getCategoriesWithId(@Path("id") int id, @Query("image_sizes") String imageSizes, @Header("Referer") String referer);

    /**
     * Path values are percent-encoded by default, including "/": a slug "tv/audio" is sent as
     * "tv%2Faudio" in a single segment. Retrofit rejects a value that resolves to "." or "..".
     */
    @GET("/v2.0/menu-tree/slug/{slug}")
    Single<Response<GetCategoriesResponse>> getCategoriesWithSlug(@Path("slug") String slug, @Query("image_sizes") String imageSizes, @Header("Referer") String referer);

    @FormUrlEncoded
    @POST("/v2.0/user/login/facebook")
    Call<SocialLoginResponse> loginWithFacebook(@Field("id") String id, @Field("oauth_token") String oauth_token, @Query("ref") String ref);

    /**
     * Same form and query layout as the Facebook variant; only the provider segment of the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/login/google")
    Call<SocialLoginResponse> loginWithGoogle(@Field("id") String id, @Field("oauth_token") String oauth_token, @Query("ref") String ref);

    /**
     * Null form fields are left out of the body, so a first login attempt without mfaCode, push
     * code or hash sends only email and password. The Integer argument for push_code_id is sent as
     * its decimal text when present.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/login")
    Call<LoginResponse> loginWithEmail(@Field("email") String email, @Field("password") String password, @Field("mfa_code") String mfaCode,
                                       @Field("push_code_id") Integer uniquePassword, @Field("hash") String hash, @Query("ref") String ref);

    /**
     * The fixed query string is part of the annotation, so every request carries
     * phone_validation_feature=1. getUser reaches the same URL through RxJava.
     */
    @Deprecated
    @GET("/v2.0/user/details?phone_validation_feature=1")
    Call<UserDetailsResponse> getUserDetails();

    /**
     * Logout is a GET with no parameters; any session effect comes from cookies or headers that
     * interceptors on the client add.
     */
    @GET("/v2.0/user/logout")
    Call<LogOutResponse> logout();

    /**
     * Same URL as getCart; the two differ only in the response model the converter builds and in
     * how the result is delivered.
     */
    @GET("/v2.0/cart/regular")
    Single<Response<GetCartResponse>> getCartRx(@Query("ref") String ref);

    /**
     * Call counterpart of getCartRx, parsed into the older CartResponse model.
     */
    @GET("/v2.0/cart/regular")
    Call<CartResponse> getCart(@Query("ref") String ref);

    /**
     * Shares its endpoint with getCartDefaultsRx, which parses into GetCartDefaultsResponse
     * instead.
     */
    @GET("/v2.0/cart/defaults")
    Call<CartDefaultsResponse> getCartDefaults();

    @GET("/v2.0/cart/defaults")
    Single<Response<GetCartDefaultsResponse>> getCartDefaultsRx();

    /**
     * No parameters; the cart is identified by the session the HTTP client carries.
     */
    @GET("/v2.0/cart/summary")
    Call<CartSummaryResponse> getCartSummary();

    /**
     * The hash is percent-encoded into the path, so characters such as "/" or "?" in it cannot
     * alter the route. removeVoucherByHash hits the same URL through RxJava.
     */
    @DELETE("/v2.0/cart/voucher/{voucher_hash}")
    Call<DeleteVoucher> deleteCartVoucherByHash(@Path("voucher_hash") String voucherHash);

    /**
     * Both ids are Strings and are encoded into separate path segments; an empty value would leave
     * an empty segment between the slashes.
     */
    @DELETE("/v2.0/cart/line/{vendor_line_id}/{item_id}")
    Call<DeleteFromCartResponse> deleteCartVendorLineItem(@Path("vendor_line_id") String vendorLineId, @Path("item_id") String itemId);

    /**
     * The item segment is fixed to 0, giving the same URL as deleteCartVendorLineItem called with
     * itemId "0".
     */
    @DELETE("/v2.0/cart/line/{vendor_line_id}/0")
    Call<DeleteFromCartResponse> deleteCartVendorLine(@Path("vendor_line_id") String vendorLineId);

    /**
     * The primitive quantity is always sent, so 0 goes out as "quantity=0"; what that means for
     * the line is decided by the server.
     */
    @FormUrlEncoded
    @PUT("/v2.0/cart/line/{vendor_line_id}/{item_id}")
    Call<UpdateQuantityResponse> updateCartVendorLineItem(@Path("vendor_line_id") String vendorLineId, @Path("item_id") String itemId,
                                                          @Field("quantity") int quantity);

    /**
     * The body goes through the registered converter, and the declared Content-Type header
     * overrides the media type the converter would otherwise attach. It targets the same URL as
     * updateCartVendorLineItem, but with a JSON body instead of a form.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v2.0/cart/line/{vendor_line_id}/{item_id}")
    Call<UpdateQuantityResponse> updateCartVendorLineItemBuyBack(@Path("vendor_line_id") String vendorLineId, @Path("item_id") String itemId,
                                                                 @Body UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody updateBuybackRequestBody);

    /**
     * Line-level variant without an item segment; quantity is always sent because it is primitive.
     */
    @FormUrlEncoded
    @PUT("/v2.0/cart/line/{vendor_line_id}")
    Call<UpdateQuantityResponse> updateCartVendorLine(@Path("vendor_line_id") String vendorLineId, @Field("quantity") int quantity);

    /**
     * The donation value is an int and is sent as plain decimal text.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/donation")
    Call<UpdateQuantityResponse> updateCartDonationValue(@Field("value") int value);

    /**
     * Each null argument drops its query parameter or header. The utm_camppaign, utm_medium and
     * utm_source arguments are sent under the query names aid, aidr and oid.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2.0/cart/product")
    Call<AddToCartResponse> addCartProduct(@Header("Referer") String Referer, @Body AddToCartRequestBody addCartProduct,
                                           @Query("ref") String ref, @Query("aid") String utm_camppaign,
                                           @Query("aidr") String utm_medium, @Query("oid") String utm_source);

    /**
     * Same path as addCartProduct but form-encoded. The Integer fields id_prod_com and warranty_id
     * are omitted when null, while product_id is always present.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/product")
    public Single<Response<AddToCartResponse>> addCartUserService(@Field("product_id") int productId, @Field("id_prod_com") Integer parentId,
                                                         @Field("warranty_id") Integer serviceId, @Field("order_id") String orderId,
                                                         @Field("order_date") String orderDate, @Query("ref") String ref);

    /**
     * Line and item go in the form body, and every map entry becomes a query parameter; a null key
     * or value in the map makes Retrofit throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/apply-services")
    Call<CartResponse> addCartExtraServices(@Field("line_id") String lineId, @Field("item_id") String itemId,
                                            @QueryMap Map<String, Integer> noOfServices);

    /**
     * Rx counterpart of addCartProduct with three extra tracking queries, provider, recid and
     * scenario_id, each omitted when null.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2.0/cart/product")
    Single<Response<AddToCartResponse>> addProductToCart(@Body AddToCartRequestBody body, @Header("Referer") String Referer, @Query("ref") String ref,
                                                         @Query("aid") String utm_camppaign, @Query("aidr") String utm_medium,
                                                         @Query("oid") String utm_source, @Query("provider") String provider,
                                                         @Query("recid") String rec_id, @Query("scenario_id") String scenario_id);

    /**
     * JSON body with an explicit Content-Type; the response is parsed straight into the domain
     * entity AddServiceEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2.0/cart/line")
    Single<Response<AddServiceEntity>> addExtraService(@Body AddServiceRequestBody body);

    /**
     * All three values are sent unchanged; any check that the confirmation matches is left to the
     * server.
     */
    @FormUrlEncoded
    @PUT("/v2.0/user/password")
    Call<ChangePasswordResponse> updateUserPassword(@Field("old_password") String oldPassword, @Field("password") String newPassword,
                                                    @Field("password_confirmation") String newPasswordConfirm);

    /**
     * Key and salt are percent-encoded into consecutive path segments, so a null for either throws
     * IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @PUT("/v2.0/user/forgot-password/{key}/{salt}")
    Call<ChangeForgetPasswordResponse> updateUserForgottenPassword(@Path("key") String key, @Path("salt") String salt, @Field("new_pass") String newPassword,
                                                                   @Field("retype_pass") String newPasswordConfirm);

    /**
     * A null customerId leaves customer_id out of the form, so only type is sent.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/generate-mfa-code")
    Single<Response<SocialLoginResponse>> generateMFACode(@Field("type") String type, @Field("customer_id") Integer customerId);

    /**
     * Fetches the field definitions used to build the company form.
     */
    @GET("/v2.0/form-fields/company-v2")
    Call<FormFieldsResponse> getCompanyFormFields();

    /**
     * Bracketed names such as "address[locality][id]" are percent-encoded by the form encoder and
     * decode back to the same bracketed key. The primitive vatCode is always sent as "true" or
     * "false", whereas a null Boolean groupTaxApplicability, like any other null field, is left
     * out.
     */
    @FormUrlEncoded
    @POST("/v2.0/company")
    Call<AddCompanyResponse> addUserCompany(@Field("name") String name,
                                            @Field("fiscal_code_parts[0]") String fiscalCodePartsFirst,
                                            @Field("fiscal_code_parts[1]") String fiscalCodePartsSecond,
                                            @Field("registration_number[0]") String registrationNumberFirst,
                                            @Field("registration_number[1]") String registrationNumberSecond,
                                            @Field("registration_number[2]") String registrationNumberThird,
                                            @Field("registration_number[3]") String registrationNumberForth,
                                            @Field("bank[name]") String bankName,
                                            @Field("bank[account]") String bankAccount,
                                            @Field("address[locality][id]") Integer localityId,
                                            @Field("address[region][id]") Integer regionId,
                                            @Field("address[street]") String street,
                                            @Field("registration_number_intl") String registrationNumberIntl,
                                            @Field("vat_code") boolean vatCode, @Field("flb") String flb,
                                            @Field("address[zip_code]") String zipCode, @Field("group_tax[number]") String groupTaxNumber, @Field("group_tax[applicability]") Boolean groupTaxApplicability);

    /**
     * Same field set as addUserCompany, plus the company id as a decimal path segment; keep the
     * three company methods aligned when a field changes.
     */
    @FormUrlEncoded
    @PUT("/v2.0/company/{company_id}")
    Call<AddCompanyResponse> updateUserCompany(@Path("company_id") int companyId, @Field("name") String name,
                                               @Field("fiscal_code_parts[0]") String fiscalCodePartsFirst,
                                               @Field("fiscal_code_parts[1]") String fiscalCodePartsSecond,
                                               @Field("registration_number[0]") String registrationNumberFirst,
                                               @Field("registration_number[1]") String registrationNumberSecond,
                                               @Field("registration_number[2]") String registrationNumberThird,
                                               @Field("registration_number[3]") String registrationNumberForth,
                                               @Field("bank[name]") String bankName,
                                               @Field("bank[account]") String bankAccount,
                                               @Field("address[locality][id]") Integer localityId,
                                               @Field("address[region][id]") Integer regionId,
                                               @Field("address[street]") String street,
                                               @Field("registration_number_intl") String registrationNumberIntl,
                                               @Field("vat_code") boolean vatCode, @Field("flb") String flb,
                                               @Field("address[zip_code]") String zipCode, @Field("group_tax[number]") String groupTaxNumber, @Field("group_tax[applicability]") Boolean groupTaxApplicability);

    /**
     * Same payload as addUserCompany, posted to the validation path so the data can be checked
     * without being saved.
     */
    @FormUrlEncoded
    @POST("/v2.0/company/validate")
    Call<AddCompanyResponse> validateUserCompany(@Field("name") String name,
                                                 @Field("fiscal_code_parts[0]") String fiscalCodePartsFirst,
                                                 @Field("fiscal_code_parts[1]") String fiscalCodePartsSecond,
                                                 @Field("registration_number[0]") String registrationNumberFirst,
                                                 @Field("registration_number[1]") String registrationNumberSecond,
                                                 @Field("registration_number[2]") String registrationNumberThird,
                                                 @Field("registration_number[3]") String registrationNumberForth,
                                                 @Field("bank[name]") String bankName,
                                                 @Field("bank[account]") String bankAccount,
                                                 @Field("address[locality][id]") Integer localityId,
                                                 @Field("address[region][id]") Integer regionId,
                                                 @Field("address[street]") String street,
                                                 @Field("registration_number_intl") String registrationNumberIntl,
                                                 @Field("vat_code") boolean vatCode, @Field("flb") String flb,
                                                 @Field("address[zip_code]") String zipCode, @Field("group_tax[number]") String groupTaxNumber, @Field("group_tax[applicability]") Boolean groupTaxApplicability);

    /**
     * The card id and the new name are sent as form fields; a null name omits card_name
     * altogether.
     */
    @FormUrlEncoded
    @POST("/v2.0/payment/card-name")
    Single<Response<PaymentCardNameUpdateResponse>> updatePaymentCardName(@Field("id") String card_id, @Field("card_name") String card_name);

    /**
     * A double query is formatted with Double.toString: 1499.99 becomes "1499.99", 1500 becomes
     * "1500.0" and 10000000 becomes "1.0E7".
     */
    @GET("/v2.0/payment/card-info")
    Call<GetCardInfoResponse> getPaymentCardInfo(@Query("id") int productCode, @Query("cart_value") double productPrice);

    /**
     * Same endpoint as getPaymentCardInfo plus a type query; with a null type the two build the
     * same URL and differ only in the delivery of the result.
     */
    @GET("/v2.0/payment/card-info")
    Single<Response<GetCardInfoResponse>> getCardInstallments(@Query("id") int id, @Query("cart_value") double value, @Query("type") String type);

    /**
     * offerId is sent as a query; a null value drops the parameter.
     */
    @GET("/v2.0/payment/extended-installments")
    Single<Response<GetAllExtendedInstallmentsResponse>> getAllExtendedInstallments(@Query("offer_id") String offerId);

    /**
     * The part-number key is encoded into the path; ref and single_line are optional queries.
     */
    @GET("/v2.0/product/{product_pnk}/accessories")
    Single<Response<GetProductAccessoriesResponse>> getProductAccessories(@Path("product_pnk") String productPnk, @Query("ref") String ref, @Query("single_line") String singleLine);

    /**
     * The locality id is a String here, unlike the int locality ids used elsewhere in this
     * interface.
     */
    @GET("/v2.0/showrooms/pickup-point-info/{locality_id}")
    Single<Response<ShowroomPickupPointInfoResponse>> getShowroomPickupPointInfo(@Path("locality_id") String localityId);

    /**
     * Overloaded with a FieldMap variant; Retrofit tells overloads apart by their Method object,
     * so both can coexist.
     */
    @FormUrlEncoded
    @POST("/v2.0/address/validate")
    Call<DeletePostPutAddressResponse> validateUserAddress(@Field("street") String street,
                                                           @Field("floor") String floor,
                                                           @Field("quarter") String quarter,
                                                           @Field("zip_code") String zipCode,
                                                           @Field("locality[id]") Integer localityid,
                                                           @Field("contact_person_name") String contactPersonName,
                                                           @Field("contact_person_phone") String contactPersonPhone);

    @FormUrlEncoded
    @POST("/v2.0/address/validate")
    Single<Response<EditAddressResponse>> validateUserAddress(@FieldMap Map<String, Object> address);

    /**
     * Field definitions for the address form, the address counterpart of getCompanyFormFields.
     */
    @GET("/v2.0/form-fields/address")
    Call<FormFieldsResponse> getAddressFormFields();

    /**
     * Same seven fields as validateUserAddress, posted to the creating path instead.
     */
    @FormUrlEncoded
    @POST("/v2.0/address")
    Call<DeletePostPutAddressResponse> addUserAddress(@Field("street") String street,
                                                      @Field("floor") String floor,
                                                      @Field("quarter") String quarter,
                                                      @Field("zip_code") String zipCode,
                                                      @Field("locality[id]") Integer localityid,
                                                      @Field("contact_person_name") String contactPersonName,
                                                      @Field("contact_person_phone") String contactPersonPhone);

    /**
     * Map-based variant; the caller builds the field names, including bracketed ones such as
     * "locality[id]".
     */
    @FormUrlEncoded
    @POST("/v2.0/address")
    Single<Response<EditAddressResponse>> addUserAddress(@FieldMap Map<String, Object> address);

    /**
     * Older Call variant of the address list, without the location flag of getAllUserAddresses.
     */
    @GET("/v2.0/addresses")
    Call<GetAddressesResponse> getUserAddresses();

    /**
     * The retrieve_location=1 query is fixed in the annotation, so every call asks for it.
     */
    @GET("/v2.0/addresses?retrieve_location=1")
    Single<Response<GetAllAddressesResponse>> getAllUserAddresses();

    /**
     * The address id goes into the path; the remaining fields follow the layout of addUserAddress.
     */
    @FormUrlEncoded
    @PUT("/v2.0/address/{address_id}")
    Call<DeletePostPutAddressResponse> updateUserAddress(@Path("address_id") int addressId, @Field("street") String street, @Field("floor") String floor, @Field("quarter") String quarter,
                                                         @Field("zip_code") String zipCode, @Field("locality[id]") Integer localityid, @Field("contact_person_name") String contactPersonName,
                                                         @Field("contact_person_phone") String contactPersonPhone);

    /**
     * Map-based update; the same null rules as the other FieldMap methods apply.
     */
    @FormUrlEncoded
    @PUT("/v2.0/address/{id}")
    Single<Response<EditAddressResponse>> updateUserAddress(@Path("id") int id, @FieldMap Map<String, Object> address);

    /**
     * Call variant of the delete; deleteUserAddressRx reaches the same URL.
     */
    @DELETE("/v2.0/address/{address_id}")
    Call<DeletePostPutAddressResponse> deleteUserAddress(@Path("address_id") int addressId);

    /**
     * Completable discards the body: it completes on any 2xx status and signals an HttpException
     * otherwise.
     */
    @DELETE("/v2.0/address/{id}")
    Completable deleteUserAddressRx(@Path("id") int addressId);

    /**
     * Region id is an int written as decimal text into the path.
     */
    @GET("/v2.0/localities/{region_id}")
    Single<Response<GetLocalitiesResponse>> getLocalitiesByRegionId(@Path("region_id") int regionId);

    /**
     * The zip code is a String, so a leading zero such as "012345" survives; an int parameter
     * would drop it.
     */
    @GET("/v2.0/postal-code/{zip_code}")
    Call<LocalitiesResponse> getLocalitiesByZipCode(@Path("zip_code") String zipCode);

    /**
     * No parameters; lists all regions.
     */
    @GET("/v2.0/regions")
    Single<Response<GetRegionsResponse>> getRegions();

    /**
     * Locality delivery estimate; getShowroomDeliveryEstimation returns the same response type
     * keyed by showroom.
     */
    @GET("/v2.0/localities/delivery-estimates/{locality_id}")
    Call<GetDeliveryETAResponse> getLocalityDeliveryEstimation(@Path("locality_id") int localityId);

    /**
     * Call variant; getAvailablePickupPoints reaches the same URL and model through RxJava.
     */
    @GET("/v2.0/pickup-points/available-pickup-points/{locality_id}")
    Call<PickupPointsResponse> getAvailablePickupPointsByLocalityId(@Path("locality_id") int locality_id);

    /**
     * Rx counterpart of getAvailablePickupPointsByLocalityId with the same response type.
     */
    @GET("/v2.0/pickup-points/available-pickup-points/{locality_id}")
    Single<Response<PickupPointsResponse>> getAvailablePickupPoints(@Path("locality_id") int locality_id);

    /**
     * The showroom key is encoded into the path like any other String path value.
     */
    @GET("/v2.0/showrooms/delivery-estimates/{showroom_key}")
    Call<GetDeliveryETAResponse> getShowroomDeliveryEstimation(@Path("showroom_key") String showroomKey);

    /**
     * page and count are primitives and are always sent; sort, imageSizes and ref drop out when
     * null.
     */
    @GET("/v2.0/promotion/{promotion_id}")
    Call<ListingResponse> getProductsPromotions(@Path("promotion_id") String promotionId, @Query("page") int page, @Query("image_sizes") String imageSizes,
                                               @Query("sort") String sort, @Query("count") int count, @Query("ref") String ref);

    /**
     * Latitude and longitude go through Double.toString, so very small values come out in exponent
     * form, for example 0.0001 as "1.0E-4".
     */
    @Deprecated
    @GET("/v2.0/product-delivery-estimates/{product_pnk}/geocode")
    Call<ProductDeliveryEstimatesResponse> productDeliveryEstimates(@Path("product_pnk") String productPartNumberKey, @Query("lat") double productLatitude,
                                                                    @Query("lng") double productLongitude, @Query("locality") String locality, @Query("region") String region);

    /**
     * Overload keyed by pickup-point key instead of coordinates; both parse into
     * ProductDeliveryEstimatesResponse.
     */
    @GET("/v2.0/product-delivery-estimates/{product_pnk}/pickup-points/{common_key}")
    Call<ProductDeliveryEstimatesResponse> productDeliveryEstimates(@Path("product_pnk") String productPartNumberKey, @Path("common_key") String common_key);

    /**
     * The whole URI is sent as one query value and percent-encoded, so its own "?" and "&" stay
     * inside that parameter.
     */
    @GET("/v2.0/deepLink")
    Call<ParseUriResponse> parseUri(@Query("uri") String uri);

    /**
     * Same endpoint as parseUri, parsed into UriToDeeplinkResponse for the Rx layer.
     */
    @GET("/v2.0/deepLink")
    Single<Response<UriToDeeplinkResponse>> uriToDeeplink(@Query("uri") String uri);

    /**
     * Call and Rx variants, getOnlinePaymentTokens and getUserCards, share this URL and response
     * model.
     */
    @GET("/v2.0/payment/tokens")
    Call<PaymentListTokensResponse> getOnlinePaymentTokens();

    @GET("/v2.0/payment/tokens")
    Single<Response<PaymentListTokensResponse>> getUserCards();

    /**
     * The token uid is percent-encoded into the path; HTTP errors arrive inside the Response.
     */
    @DELETE("/v2.0/payment/tokens/{uid}")
    Single<Response<SuccessResponse>> deleteUserCard(@Path("uid") String merchantPrimaryKey);

    /**
     * Map values are converted to text, by default with toString, so a nested object is sent as
     * its toString output. A null value throws.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/process/token")
    Call<CartProcessResponse> processCartWithOnlinePaymentToken(@FieldMap Map<String, Object> customerInfo);

    /**
     * Same map rules as processCartWithOnlinePaymentToken, posted to the plain process path.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/process")
    Call<CartProcessResponse> processCart(@FieldMap Map<String, Object> customerInfo);

    /**
     * Three methods post to the same payment-tokens URL, differing in order id type, in ref and in
     * delivery.
     */
    @FormUrlEncoded
    @POST("/v2.0/payment/tokens")
    Call<SavePaymentTokenResponse> savePaymentToken(@Field("order_id") String orderId, @Query("ref") String ref);

    /**
     * A null Integer omits order_id, leaving a form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("/v2.0/payment/tokens")
    Single<Response<SavePaymentTokenResponse>> savePaymentTokenNew(@Field("order_id") Integer orderId);

    /**
     * Rx twin of savePaymentToken with the same fields and query.
     */
    @FormUrlEncoded
    @POST("/v2.0/payment/tokens")
    Single<Response<SavePaymentTokenResponse>> savePaymentTokenRx(@Field("order_id") String orderId, @Query("ref") String ref);

    /**
     * Lists one-time tokens using the same response model as the saved-token list.
     */
    @GET("/v2.0/payment/one-time-tokens")
    Single<Response<PaymentListTokensResponse>> getOneTimeUserToken();

    /**
     * The primitive is_default is always sent as "true" or "false"; order_id drops out when null.
     */
    @FormUrlEncoded
    @PUT("/v2.0/payment/tokens/{uid}")
    Single<Response<OperationsOnOnlinePaymentTokensResponse>> updatePaymentToken(@Path("uid") String merchantPrimaryKey, @Field("is_default") boolean defaultValue,
                                                                                 @Field("order_id") String orderId);

    /**
     * Both values go in the form body; a null payload omits that field.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/check-password")
    Call<SuccessResponse> confirmUserPassword(@Field("password") String password, @Field("payload") String payload);

    /**
     * The annotation order does not matter to Retrofit. gdpr_age_status is primitive and always
     * sent, while null text fields are skipped, so the server receives only the fields that were
     * passed.
     */
    @PUT("/v2.0/user/details")
    @FormUrlEncoded
    Call<UpdateUserDetailsResponse> updateUserDetails(@Field("name") String name, @Field("nickname") String nickname, @Field("gender") String gender, @Field("phone") String phone,
                                                      @Field("landline") String landline, @Field("birthday") String birthday, @Field("gdpr_age_status") int gdprAgeStatus);

    /**
     * Adds options[adult_agreement], sent as "true" or "false" on every call because it is
     * primitive.
     */
    @PUT("/v2.0/user/details")
    @FormUrlEncoded
    Single<Response<UpdateUserDetailsResponse>> updateUserDetailsRx(
            @Field("name") String name,
            @Field("nickname") String nickname,
            @Field("gender") String gender,
            @Field("phone") String phone,
            @Field("landline") String landline,
            @Field("birthday") String birthday,
            @Field("gdpr_age_status") int gdprAgeStatus,
            @Field("options[adult_agreement]") boolean adult_agreement);

    /**
     * The file content travels as a form field, so the whole encoded string sits in the request
     * body and grows with the image.
     */
    @PUT("/v2.0/user/avatar")
    @FormUrlEncoded
    Single<Response<UpdateUserDetailsResponse>> updateUserAvatar(@Field("avatar[name]") String filename,
                                                                 @Field("avatar[content]") String fileString);

    /**
     * Call twin of updateUserAvatar with identical fields.
     */
    @PUT("/v2.0/user/avatar")
    @FormUrlEncoded
    Call<UpdateUserDetailsResponse> updateUserAvatarCall(@Field("avatar[name]") String filename,
                                                         @Field("avatar[content]") String fileString);

    /**
     * Sends only the age status, as decimal text.
     */
    @FormUrlEncoded
    @PUT("/v2.0/user/gdpr")
    Call<UpdateUserDetailsResponse> updateAgeStatusGDPR(@Field("gdpr_age_status") int gdprAgeStatus);

    /**
     * Same URL as the deprecated getUserDetails, delivered as a Single.
     */
    @GET("/v2.0/user/details?phone_validation_feature=1")
    Single<Response<UserDetailsResponse>> getUser();

    /**
     * Referer, when non-null, is sent as a header; the user comes from the session.
     */
    @GET("/v2.0/user/vouchers")
    Single<Response<VouchersResponse>> getVouchers(@Header("Referer") String Referer);

    @GET("/v2.0/user/vouchers/details/{voucher_id}")
    Single<Response<VoucherDetailsResponse>> getVoucherDetails(@Path("voucher_id") String voucherId, @Header("Referer") String Referer);

    /**
     * code goes in the form body, while source_area and offer_id are queries omitted when null.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/vouchers")
    Single<Response<VoucherDetailsResponse>> addVoucher(@Field("code") String code, @Header("Referer") String Referer,
                                                        @Query("source_area") String source, @Query("offer_id") String offer_id);

    /**
     * Applies a voucher by its series code; applyVoucher does the same by hash, and both return
     * VoucherByHashResponse.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/add-voucher")
    Single<Response<VoucherByHashResponse>> applyVoucherSeries(@Field("serie_cupon") String serie_cupon, @Header("Referer") String Referer,
                                                               @Query("source_area") String source);

    @FormUrlEncoded
    @POST("/v2.0/cart/add-voucher-by-hash")
    Single<Response<VoucherByHashResponse>> applyVoucher(@Field("hash") String hash, @Header("Referer") String Referer, @Query("source_area") String source);

    /**
     * Same URL as deleteCartVoucherByHash, with a different delivery.
     */
    @DELETE("/v2.0/cart/voucher/{hash}")
    Single<Response<DeleteVoucher>> removeVoucherByHash(@Path("hash") String hash);


    /**
     * Recommendations for the home screen; imageSizes is optional.
     */
    @GET("/v2.0/recommendation/home")
    Single<Response<GetRecommendationsResponse>> getHomeRecommendations(@Query("image_sizes") String imageSizes);

    /**
     * A category path containing "/" is percent-encoded into one segment, as with every
     * non-encoded path value.
     */
    @GET("/v2.0/recommendation/category/{category_path}")
    Single<Response<GetRecommendationsResponse>> getCategoriesRecommendation(@Path("category_path") String categoryPath, @Query("image_sizes") String imageSizes);

    /**
     * The product key is the only input; no image sizes are requested.
     */
    @GET("/v2.0/recommendation/product/{product_pnk}")
    Single<Response<GetRecommendationsResponse>> getProductRecommendations(@Path("product_pnk") String productPnk);

    /**
     * Relative path, as in HomeApiService: it resolves against the base URL's path.
     */
    @GET("label-campaign/{campaign_name}")
    Single<Response<GetFlashDealsResponse>> getFlashDeals(@Path("campaign_name") String campaignName);

    /**
     * An Observable from Retrofit emits one Response and then completes; it never streams more
     * than one value.
     */
    @GET("/v2.0/home-buttons")
    Observable<Response<GetHomeButtonsResponse>> getHomeButtons();

    /**
     * One emission, like getHomeButtons; imageSizes is optional.
     */
    @GET("/v2.0/banners")
    Observable<Response<BannersResponse>> getBanners(@Query("image_sizes") String imageSizes);

    /**
     * Vendor id is an int path segment.
     */
    @GET("/v2.0/vendor-info/{vendor_id}")
    Call<ResponseVendorInfo> getVendorInfo(@Path("vendor_id") int vendor_id);

    /**
     * The point count is always sent because it is primitive.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/apply-loyalty-points")
    Call<ApplyLoyaltyToCartResponse> applyCartLoyaltyPoints(@Field("points") int points);

    /**
     * DELETE with the company id in the path and no body.
     */
    @DELETE("/v2.0/company/{company_id}")
    Call<DeleteCompanyResponse> deleteUserCompany(@Path("company_id") int companyId);

    /**
     * Lists the companies whose ids are used by updateUserCompany and deleteUserCompany.
     */
    @GET("/v2.0/companies")
    Call<GetCompaniesResponse> getUserCompanies();

    /**
     * Call variant; checkUniqueUserEmail reaches the same URL through RxJava.
     */
    @GET("/v2.0/user/unique-email")
    Call<VerifyEmailResponse> validateUserEmail(@Query("email") String email);

    @GET("/v2.0/user/unique-email")
    Single<Response<VerifyEmailResponse>> checkUniqueUserEmail(@Query("email") String email);

    @FormUrlEncoded
    @PUT("/v2.0/user/search/{search_id}")
    Call<SuccessResponse> updateUserSearchItem(@Path("search_id") String searchId, @Field("name") String name, @Field("q") String searchedQuery,
                                               @Field("category_id") Integer categoryId, @Field("sort") Map<String, String> criteria, @FieldMap Map<String, Object> filters);

    /**
     * The search id is an int here but a String in updateUserSearchItem; both are written as plain
     * path text.
     */
    @DELETE("/v2.0/user/search/{search_id}")
    Call<SuccessResponse> deleteUserSearchItem(@Path("search_id") int searchId);

    /**
     * Same fields as updateUserSearchItem without the path id, creating a new saved search.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/search")
    Call<SuccessResponse> addUserSearchItem(@Field("name") String name, @Field("q") String searchedQuery,
                                               @Field("category_id") Integer categoryId, @Field("sort") Map<String, String> criteria, @FieldMap Map<String, Object> filters);

    /**
     * Call<Void> closes and discards any response body, so only the status can be checked.
     */
    @GET("/v2.0/push_notifications/stats/push-opened")
    Call<Void> pushStatsPushOpened(@Header("Referer") String Referer, @Query("ref") String ref);

    @GET("/v2.0/cancel-reasons")
    Call<CancelReasonsResponse> getCancelOrderReasons();

    /**
     * The product key goes into the path; the response body is discarded.
     */
    @GET("/v2.0/push_notifications/stats/accessories/{product_pnk}")
    Call<Void> pushStatsAccessories(@Path("product_pnk") String product_pnk, @Query("ref") String ref);

    /**
     * The push token is posted as a form field; a null token leaves no fields in the body.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/savePushNotificationToken")
    Single<Response<SavePushTokenResponse>> updateUserPushToken(@Field("token") String pushToken);

    /**
     * Same URL as pushStatsNotificationsRX; this variant returns a Call the caller must run.
     */
    @GET("/v2.0/push_notifications/stats")
    Call<Void> pushStatsNotifications(@Header("Referer") String Referer, @Query("ref") String ref);

    /**
     * The push token is a query value; a null drops it.
     */
    @GET("/v2.0/notifications")
    Call<NotificationsSettingsResponse> getNotificationsSettings(@Query("pushToken") String pushToken);

    /**
     * Every entry of the map becomes a form field; a null value throws before sending.
     */
    @FormUrlEncoded
    @PUT("/v2.0/notifications")
    Call<NotificationsSettingsResponse> updateNotificationsSettings(@FieldMap Map<String, String> notificationFields);

    /**
     * Completable variant of pushStatsNotifications; an HTTP error arrives as an HttpException.
     */
    @GET("/v2.0/push_notifications/stats")
    Completable pushStatsNotificationsRX(@Header("Referer") String Referer, @Query("ref") String ref);

    /**
     * Only the optional ref is sent.
     */
    @GET("/v2.0/push_notifications/stats/app-opened")
    Call<Void> pushStatsAppOpened(@Query("ref") String ref);

    @GET("/v2.0/push_notifications/stats/app-installs")
    Call<Void> pushStatsAppInstall(@Header("Referer") String Referer, @Query("ref") String ref);

    /**
     * The advertising id is percent-encoded into the path.
     */
    @GET("/v2.0/push_notifications/stats/idfa/{advertising_id}")
    Call<Void> associateAdvertisingId(@Path("advertising_id") String advertisingId, @Query("ref") String ref);

    @GET("/v2.0/push_notifications/stats/app-launched-from-url")
    Call<Void> pushStatsAppLaunchedFromUrl(@Header("Referer") String Referer, @Query("ref") String ref);

    @GET("/v2.0/push_notifications/stats/app-opened-from-url")
    Call<Void> pushStatsAppOpenedFromUrl(@Header("Referer") String Referer, @Query("ref") String ref);

    /**
     * The checkout stats calls differ only in their final path segments; the delivery and payment
     * ones send no parameters.
     */
    @GET("/v2.0/push_notifications/stats/checkout/intention")
    Call<Void> pushStatsAfterCartIntention(@Query("ref") String ref);

    @GET("/v2.0/push_notifications/stats/checkout/delivery")
    Call<Void> pushStatsDeliveryScreenOpened();

    @GET("/v2.0/push_notifications/stats/checkout/payment")
    Call<Void> pushStatsPaymentScreenOpened();

    /**
     * The feedback type is a path segment, so a value containing "/" is encoded rather than
     * splitting the path.
     */
    @GET("/v2.0/push_notifications/stats/checkout-feedback/{feedback_type}")
    Call<Void> pushStatsCheckoutFeedback(@Path("feedback_type") String feedBackType, @Query("ref") String ref);

    @GET
    Call<Void> profitShare(@Url String url);

    /**
     * A full URL in the annotation ignores the base URL's host. Its fixed platform query is kept,
     * click_code is appended after it, and hash fills the path placeholder.
     */
    @GET("https://profitshare.hu/ca/0/db1162c56479b9bae5face4ebdb4a2cbac2f0d10aee5ab630a6c114d5d4f3123cca80fb62916ca88/p/{hash}/?platform=android")
    Completable sendProfitShareUrl(@Path("hash") String hash, @Query("click_code") String click_code);

    /**
     * Sends only the email in the form body.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/forgot-password")
    Call<ForgetPasswordResponse> getUserPasswordResetLinkByEmail(@Field("email") String email);

    /**
     * Key and salt are separate percent-encoded segments; a null for either throws.
     */
    @GET("/v2.0/user/reset-password/{key}/{salt}")
    Call<ResetPasswordResponse> resetUserPassword(@Path("key") String key, @Path("salt") String salt);

    /**
     * The provider name selects the path, and the OAuth token travels in the form body.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/link/{social_provider}")
    Single<Response<SuccessResponse>> linkAccountToSocialProviderRX(@Path("social_provider") String socialProvider, @Field("oauth_token") String oauthToken);

    /**
     * DELETE carrying only the provider name in the path.
     */
    @DELETE("/v2.0/user/unlink/{social_provider}")
    Single<Response<SuccessResponse>> unlinkAccountToSocialProviderRX(@Path("social_provider") String socialProvider);

    /**
     * confirm_association is primitive and always sent; the other form fields and the two queries
     * are skipped when null.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/login/{social_provider}")
    Single<Response<SocialLoginResponse>> loginSocial(@Path("social_provider") String socialProvider, @Field("oauth_token") String oauthToken,
                                                      @Field("email") String email, @Field("password") String password,
                                                      @Field("mfa_code") String mfaCode, @Field("push_code_id") Integer pushCodeId,
                                                      @Field("hash") String hash, @Field("confirm_association") boolean confirmAssociation,
                                                      @Query("ref") String ref, @Query("extra_params") String extra_params);

    /**
     * Call variant; setGuestUserPasswordRX sends the same fields.
     */
    @FormUrlEncoded
    @PUT("/v2.0/user/password/guest")
    Call<SuccessResponse> setGuestUserPassword(@Field("password") String password, @Field("password_confirmation") String password_confirmation);

    @FormUrlEncoded
    @PUT("/v2.0/user/password/guest")
    public Single<Response<SuccessResponse>> setGuestUserPasswordRX(@Field("password") String password, @Field("password_confirmation") String password_confirmation);

    /**
     * A POST without body or form fields still sends an empty request body, because Retrofit adds
     * one for methods that require a body.
     */
    @POST("/v2.0/cmp-genius/{campaign_id}")
    Completable applyGeniusCampaignToCart(@Path("campaign_id") String campaign_id, @Query("voucher") String voucher_code);

    /**
     * Empty-bodied POST; completion means a 2xx status.
     */
    @POST("/v2.0/genius/invite/{uuid}")
    Completable geniusInvite(@Path("uuid") String uuid);

    /**
     * tokenId and orderId go in the form, ref in the query; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("/v2.0/genius/trial")
    Single<Response<GeniusTrialDetails>> applyGeniusTrial(@Field("token_id") String tokenId, @Field("order_id") String orderId, @Query("ref") String ref);

    /**
     * Empty-bodied POST whose result reuses the payment-token response model.
     */
    @POST("/v2.0/genius/subscription/{subscription_id}/disable-renewal")
    Single<Response<SavePaymentTokenResponse>> disableCardGeniusRenewal(@Path("subscription_id") String subscriptionId);

    /**
     * The new token id is the only form field.
     */
    @FormUrlEncoded
    @PUT("/v2.0/genius/subscription/{subscription_id}/payment-card")
    Single<Response<SavePaymentTokenResponse>> geniusUpdatePaymentCard(@Path("subscription_id") String subscriptionId, @Field("token_id") String tokenId);

    /**
     * No parameters; lists the cards that qualify.
     */
    @GET("/v2.0/genius/eligible-cards")
    Single<Response<GeniusEligibleUserCardsResponse>> geniusCheckEligibleUserCards();

    /**
     * The campaign label is encoded into the path; ref is optional.
     */
    @GET("/v2.0/voucher-campaign/progress-bar/label/{campaign_label}")
    Single<Response<GetVoucherCampaignProgressResponse>> getVoucherCampaignProgressBar(@Path("campaign_label") String campaign_label,
                                                                                       @Query("ref") String ref);

    /**
     * A null password would leave an empty form body.
     */
    @FormUrlEncoded
    @POST("/v2.0/user/validate-password")
    Single<Response<ValidatePasswordResponse>> validatePassword(@Field("password") String password);

    /**
     * page is primitive, so page 0 is sent as "page=0".
     */
    @GET("/v2.0/warranties")
    Single<Response<GetUserServicesResponse>> getUserServices(@Query("page") int page);

    // The path token is appended to the process path as-is, without URL encoding
    @FormUrlEncoded
    @POST("/v2.0/cart/process{PATH_TOKEN}")
    Single<Response<CartProcessResponse>> processCart(@Path(value = "PATH_TOKEN", encoded = true) String pathToken, @FieldMap Map<String, String> orderMap);

    /**
     * Object values are converted to text, by default with toString; updateCartRx posts to the
     * same URL with String values.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/regular")
    Call<CartResponse> updateCart(@FieldMap Map<String, Object> orderMap);

    /**
     * Rx counterpart of updateCart, parsed into GetCartResponse.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/regular")
    Single<Response<GetCartResponse>> updateCartRx(@FieldMap Map<String, String> productMap);

    /**
     * Same URL as validateCheckoutStep; this variant accepts only String values.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/validate")
    Single<Response<ValidateCheckoutStepResponse>> validateCart(@FieldMap Map<String, String> productMap);

    /**
     * Call variant taking Object values, converted to text by default with toString; a null value
     * throws before sending.
     */
    @FormUrlEncoded
    @POST("/v2.0/cart/validate")
    Call<ValidateCheckoutStepResponse> validateCheckoutStep(@FieldMap Map<String, Object> productMap);
}
