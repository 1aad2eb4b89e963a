/*
 * Puts a mock layer in front of the real API service. Most calls go straight through to
 * realApiService with their arguments in the same order. A few Rx calls run the real result
 * through a Mock mapper object with map. A few callback calls wrap the caller's RestApiCallback in
 * a Mock callback class. The IP-based locality lookup can be turned off by a mock setting. Kotlin
 * class delegation sends any ApiService member that is not overridden here to the real
 * implementation. The only state is the realApiService reference, which is set once when the
 * object is created.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.Response

import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.AddRemoveProductsToFavoritesRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.localities.data.model.FavoritePickupPointResponse
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.cleancode.localities.data.model.request.FavoritePickupPointRequestBody
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.mock.config.product.ip2locationEnabled
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.cleancode.network.retrofit.EmagRetrofitApiServiceImpl
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetUploadUrlResponse
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse
import ro.calmero.android.cleancode.recommendations._recurrent.data.model.GetHomeRecurrentPurchasesResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse
import ro.calmero.android.cleancode.vendor.presentation.model.ResponseVendorInfo
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.model.VoucherDetailsResponse
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.responses.AddCompanyResponse
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.responses.ApplyLoyaltyToCartResponse
import ro.calmero.android.responses.BannersResponse
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.CancelReasonsResponse
import ro.calmero.android.responses.CartDefaultsResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.responses.CartSummaryResponse
import ro.calmero.android.responses.CategoryResponse
import ro.calmero.android.responses.ChangeForgetPasswordResponse
import ro.calmero.android.responses.ChangePasswordResponse
import ro.calmero.android.responses.CompareProductsResponse
import ro.calmero.android.responses.DeleteCompanyResponse
import ro.calmero.android.responses.DeleteFromCartResponse
import ro.calmero.android.responses.DeletePostPutAddressResponse
import ro.calmero.android.responses.DeleteVoucher
import ro.calmero.android.responses.ForgetPasswordResponse
import ro.calmero.android.responses.FormFieldsResponse
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.GetAddressesResponse
import ro.calmero.android.responses.GetCardInfoResponse
import ro.calmero.android.responses.GetCompaniesResponse
import ro.calmero.android.responses.GetDeliveryETAResponse
import ro.calmero.android.responses.GetDeliveryEstimationsResponse
import ro.calmero.android.responses.GetHomeButtonsResponse
import ro.calmero.android.responses.GetProductAccessoriesResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.LocalitiesResponse
import ro.calmero.android.responses.LogOutResponse
import ro.calmero.android.responses.LoginResponse
import ro.calmero.android.responses.NotificationsSettingsResponse
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse
import ro.calmero.android.responses.ParseUriResponse
import ro.calmero.android.responses.PaymentListTokensResponse
import ro.calmero.android.responses.PickupPointsResponse
import ro.calmero.android.responses.ProductDeliveryEstimatesResponse
import ro.calmero.android.responses.ProductDetailsActiveViewers
import ro.calmero.android.responses.ResetPasswordResponse
import ro.calmero.android.responses.SapiProductResponse
import ro.calmero.android.responses.SavePaymentTokenResponse
import ro.calmero.android.responses.SavePushTokenResponse
import ro.calmero.android.responses.SuccessResponse
import ro.calmero.android.responses.UpdateQuantityResponse
import ro.calmero.android.responses.UpdateUserDetailsResponse
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.responses.ValidateCheckoutStepResponse
import ro.calmero.android.responses.VerifyEmailResponse

/**
 * Kotlin class delegation sends every ApiService member that has no override below to the value of
 * EmagRetrofitApiServiceImpl.instance(). That expression is evaluated once, when the object is
 * initialised. A member added to ApiService later reaches the real service with no mock behaviour
 * until an override is written here. As a Kotlin object, this singleton is built on first access
 * during JVM class initialisation, so both instance() calls run at that moment.
 */
object MockApiService : ApiService by EmagRetrofitApiServiceImpl.instance() {

    /**
     * Held as its own property so the explicit overrides can call and decorate the real service.
     * It comes from a second instance() call, so the overrides and the delegated members share one
     * underlying service only if instance() returns the same object each time.
     */
    private val realApiService = EmagRetrofitApiServiceImpl.instance()

    /**
     * The real Single is returned as is. A failed request reaches subscribers in whatever form the
     * real service produces, either an onError or a non-successful Response.
     */
    override fun getUser(): Single<Response<UserDetailsResponse>> =
        realApiService.getUser()

    /**
     * The mock setting is read when this method is called and the Single is built, not when it is
     * subscribed. A Single built before the setting changes keeps the branch chosen at build time.
     */
    override fun getLocalityByIp(): Single<Response<GetLocalityByIpResponse?>> =
        if (ip2locationEnabled()) {
            // With the setting on, the real IP lookup is returned untouched, nullable body
            // included.
            realApiService.getLocalityByIp()
        } else {
            // With the setting off, no request is made. Subscribers get onError with this
            // exception instead of a Response, so callers see it on the error path, not as a
            // non-successful status code.
            Single.error(Exception("Location from IP service is disabled in mock settings"))
        }

    /**
     * The name-based lookup is not gated by ip2locationEnabled, so it keeps working while the IP
     * lookup is disabled. A null regionName is passed on as null.
     */
    override fun getLocalityByName(localityName: String, regionName: String?): Single<Response<GetLocalityByIpResponse?>> =
        realApiService.getLocalityByName(localityName, regionName)

    /**
     * The five arguments are passed by position. localityId and regionId are both Int, so swapping
     * them would still compile. Null latitude or longitude values reach the real service as null.
     */
    override fun getNearestPickupPoint(
        localityId: Int,
        regionId: Int,
        latitude: Double?,
        longitude: Double?,
        offerIds: Map<String, String>
    ): Single<Response<GetNearestPickupPointResponse?>> =
        realApiService.getNearestPickupPoint(localityId, regionId, latitude, longitude, offerIds)

    /**
     * Takes only a locality id and forwards it. The offer-aware pickup point lookups further down
     * take an extra offerIds map.
     */
    override fun getAvailablePickupPoints(localityId: Int): Single<Response<PickupPointsResponse?>> =
        realApiService.getAvailablePickupPoints(localityId)

    /**
     * This Rx overload takes one flat params map. The callback overload of the same name further
     * down takes separate courier, locality, delivery point and cart maps, plus a buyback flag.
     */
    override fun getDeliveryEstimation(
        source: String?,
        requestNo: Int,
        params: Map<String, String>
    ): Single<Response<GetDeliveryEstimationResponse?>> =
        realApiService.getDeliveryEstimation(source, requestNo, params)

    /**
     * The filter listing is forwarded with no mapper, even though it returns the same
     * ListingResponse type as the mapped Rx search. filterId is a nullable String here, while
     * getFilterValues takes an Int.
     */
    override fun getFilters(
        filterId: String?,
        sort: Map<String, String>,
        filters: Map<String, Any>,
        ruptureMap: Map<String, Any>,
        imagesSize: String?,
        ref: String?
    ): Single<Response<ListingResponse?>> =
        realApiService.getFilters(filterId, sort, filters, ruptureMap, imagesSize, ref)

    /**
     * Returns only the product keys of favourites, unmapped. The mapped favourites listing is
     * getAllFavoritesProducts.
     */
    override fun getAllFavoriteProductPnks(): Single<Response<FavoritesPnksResponse?>> =
        realApiService.getAllFavoriteProductPnks()

    /**
     * A Completable, so callers see only completion or an error. headerReferer and queryRef are
     * both nullable Strings next to each other, so swapping them would still compile.
     */
    override fun addProductsToFavorites(headerReferer: String?, queryRef: String?, listId: String, requestBody: AddRemoveProductsToFavoritesRequestBody): Completable =
        realApiService.addProductsToFavorites(headerReferer, queryRef, listId, requestBody)

    /**
     * Has the same parameter shape as the add call above and uses the same request body type for
     * removal.
     */
    override fun removeProductsFromFavorites(headerReferer: String?, queryRef: String?, listId: String, requestBody: AddRemoveProductsToFavoritesRequestBody): Completable =
        realApiService.removeProductsFromFavorites(headerReferer, queryRef, listId, requestBody)

    /**
     * The real result goes through MockHomeRecommendationsMapper before it reaches the caller.
     * RxJava map runs only on a successful emission, so network errors pass through untouched. An
     * exception thrown inside the mapper turns into an onError for this Single.
     */
    override fun getHomeRecommendations(imageSizes: String?): Single<Response<GetRecommendationsResponse>> =
        realApiService.getHomeRecommendations(imageSizes).map(MockHomeRecommendationsMapper)

    /**
     * The mapper object is passed straight to map, so it must implement RxJava's Function from
     * this Response type to itself. The declared return uses a non-null body type argument, unlike
     * most unmapped calls here, which declare it nullable.
     */
    override fun getRecommendationsBySlot(identifier: String, pageType: String?, viewType: String?, positions: Map<String, String>?, imageSizes: String?): Single<Response<GetRecommendationsBySlotResponse>> =
        realApiService.getRecommendationsBySlot(identifier, pageType, viewType, positions, imageSizes)
            .map(MockRecommendationsBySlotMapper)

    /**
     * The flash deals result is rewritten by MockFlashDealsMapper. Errors from the real call reach
     * the subscriber unchanged.
     */
    override fun getFlashDeals(campaignName: String?): Single<Response<GetFlashDealsResponse>> =
        realApiService.getFlashDeals(campaignName).map(MockFlashDealsMapper)

    /**
     * Forwarded as a Completable. A null pnk is not checked here and goes to the real service as
     * given.
     */
    override fun addProductToHistory(pnk: String?): Completable =
        realApiService.addProductToHistory(pnk)

    /**
     * The history result passes through MockNavigationHistoryMapper. The add, delete and clear
     * history calls around it are forwarded without mapping, so their results are not reshaped the
     * same way.
     */
    override fun getNavigationHistory(): Single<Response<HistoryResponseEntity>> =
        realApiService.getNavigationHistory().map(MockNavigationHistoryMapper)

    /**
     * The real base response is returned without MockNavigationHistoryMapper, so any mapped
     * history view appears only on a later getNavigationHistory call.
     */
    override fun deleteFromHistory(pnk: String?): Single<Response<BaseResponseEmag?>> =
        realApiService.deleteFromHistory(pnk)

    /**
     * Clears history through the real service. The result is a BaseResponseEmag, not a history
     * entity, so nothing here needs mapping.
     */
    override fun clearNavigationHistory(): Single<Response<BaseResponseEmag?>> =
        realApiService.clearNavigationHistory()

    /**
     * Genius savings are fetched as is, and the response body may be null.
     */
    override fun getGeniusSavings(): Single<Response<GeniusSavingsResponse?>> =
        realApiService.getGeniusSavings()

    /**
     * pnk is non-null here, unlike several other product calls that accept a nullable pnk.
     */
    override fun getManufacturerModels(pnk: String): Single<Response<GetProductManufacturerModelsResponse?>> =
        realApiService.getManufacturerModels(pnk)

    /**
     * The map allows null values. They are passed on unchanged, and how they are encoded is left
     * to the real service.
     */
    override fun getProductGeniusTrialUpcell(params: Map<String, Any?>): Single<Response<ProductGeniusBenefitsResponse?>> =
        realApiService.getProductGeniusTrialUpcell(params)

    /**
     * offerIds is nullable. A null map reaches the real service as null instead of being turned
     * into an empty map.
     */
    override fun getPickupPointsByPostalCode(postalCode: String, offerIds: Map<String, String>?): Single<Response<PickupPointsResponse?>> =
        realApiService.getPickupPointsByPostalCode(postalCode, offerIds)

    /**
     * latitude, longitude and radius are three Doubles passed by position, so a swapped pair
     * compiles without complaint. offerIds may be null.
     */
    override fun getPickupPointsByGeolocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        offerIds: Map<String, String>?
    ): Single<Response<GeolocationPickupPointsResponse?>> =
        realApiService.getPickupPointsByGeolocation(latitude, longitude, radius, offerIds)

    /**
     * Reads the favourite pickup point unmapped. The matching write is saveFavoritePickupPoint
     * near the end, also unmapped.
     */
    override fun getFavoritePickUpPoint(): Single<Response<FavoritePickupPointResponse?>> =
        realApiService.getFavoritePickUpPoint()

    /**
     * The paging values pass through unchecked, so a zero or negative pageLimit goes to the real
     * service as given.
     */
    override fun getOtherUserReviews(hash: String, pageOffset: Int, pageLimit: Int, imageSizes: String?): Single<Response<GetProductReviewsResponse?>> =
        realApiService.getOtherUserReviews(hash, pageOffset, pageLimit, imageSizes)

    /**
     * Loads the current user's review for a product. The pnk is nullable and passed as given.
     */
    override fun getReviewForProduct(pnk: String?): Single<Response<AddReviewResponse?>> =
        realApiService.getReviewForProduct(pnk)

    /**
     * The caller's callback is wrapped in MockUserDetailsCallback, so the caller receives whatever
     * that wrapper forwards, not the raw real callback invocations. The Rx variant getUser is
     * forwarded without any wrapper, so the two user-fetching paths can differ.
     */
    override fun getUserDetails(apiCallback: RestApiCallback<UserDetailsResponse>, executeAsync: Boolean) =
        realApiService.getUserDetails(MockUserDetailsCallback(apiCallback), executeAsync)

    /**
     * Six nullable Strings pass by position in the order name, nickname, gender, phone, landline,
     * birthday, so an ordering slip would still compile. The callback goes to the real service
     * unwrapped.
     */
    override fun updateUserDetails(name: String?, nickname: String?, gender: String?, phone: String?, landline: String?, birthday: String?, gdprAgeStatus: Int, apiCallback: RestApiCallback<UpdateUserDetailsResponse>, executeAsync: Boolean) =
        realApiService.updateUserDetails(name, nickname, gender, phone, landline, birthday, gdprAgeStatus, apiCallback, executeAsync)

    /**
     * Sends only the GDPR age status and shares the response type of the full details update.
     */
    override fun updateAgeStatusGDPR(gdprAgeStatus: Int, apiCallback: RestApiCallback<UpdateUserDetailsResponse>, executeAsync: Boolean) =
        realApiService.updateAgeStatusGDPR(gdprAgeStatus, apiCallback, executeAsync)

    /**
     * This callback overload and the Rx overload that follows both forward avatarName and
     * avatarContent unchanged. They differ only in how the result is delivered.
     */
    override fun updateUserAvatar(avatarName: String?, avatarContent: String?, apiCallback: RestApiCallback<UpdateUserDetailsResponse>, executeAsync: Boolean) =
        realApiService.updateUserAvatar(avatarName, avatarContent, apiCallback, executeAsync)

    /**
     * Rx form of the avatar update, with a nullable response body.
     */
    override fun updateUserAvatar(avatarName: String?, avatarContent: String?): Single<Response<UpdateUserDetailsResponse?>> =
        realApiService.updateUserAvatar(avatarName, avatarContent)

    /**
     * A callback-based email check. The Rx check with a non-null email is checkUniqueUserEmail.
     */
    override fun validateUserEmail(email: String?, apiCallback: RestApiCallback<VerifyEmailResponse>, executeAsync: Boolean) =
        realApiService.validateUserEmail(email, apiCallback, executeAsync)

    /**
     * A null pushToken is passed on as null and not filtered here.
     */
    override fun updateUserPushToken(pushToken: String?): Single<Response<SavePushTokenResponse?>> =
        realApiService.updateUserPushToken(pushToken)

    /**
     * The voucher list is forwarded with only the referer. getUserVouchersRX returns the same
     * response type with no arguments.
     */
    override fun getVouchers(headerReferer: String?): Single<Response<VouchersResponse?>> =
        realApiService.getVouchers(headerReferer)

    /**
     * voucherId is required and the referer is optional, both forwarded unchanged.
     */
    override fun getVoucherDetails(voucherId: String, headerReferer: String?): Single<Response<VoucherDetailsResponse?>> =
        realApiService.getVoucherDetails(voucherId, headerReferer)

    /**
     * Adds by voucher code. offerId is nullable and sent only as given.
     */
    override fun addVoucher(voucherCode: String, headerReferer: String?, sourceArea: String?, offerId: String?): Single<Response<VoucherDetailsResponse?>> =
        realApiService.addVoucher(voucherCode, headerReferer, sourceArea, offerId)

    /**
     * Applies by voucher hash. It shares its response type with the series variant below.
     */
    override fun applyVoucher(voucherHash: String, headerReferer: String?, sourceArea: String?): Single<Response<VoucherByHashResponse?>> =
        realApiService.applyVoucher(voucherHash, headerReferer, sourceArea)

    /**
     * Applies a voucher series with the same referer and source area arguments as applyVoucher.
     */
    override fun applyVoucherSeries(voucherSeries: String, headerReferer: String?, sourceArea: String?): Single<Response<VoucherByHashResponse?>> =
        realApiService.applyVoucherSeries(voucherSeries, headerReferer, sourceArea)

    /**
     * Callback form of the address list. The Rx form getAllUserAddresses returns a different
     * response model.
     */
    override fun getUserAddresses(apiCallback: RestApiCallback<GetAddressesResponse>, executeAsync: Boolean) =
        realApiService.getUserAddresses(apiCallback, executeAsync)

    /**
     * Nine arguments are passed by position. Seven are nullable Strings or an Int, and the
     * callback is not wrapped.
     */
    override fun addUserAddress(
        street: String?,
        floor: String?,
        quarter: String?,
        zipCode: String?,
        localityId: Int?,
        contactPersonName: String?,
        contactPersonPhone: String?,
        apiCallback: RestApiCallback<DeletePostPutAddressResponse>,
        executeAsync: Boolean
    ) = realApiService.addUserAddress(
        street, floor, quarter, zipCode, localityId, contactPersonName, contactPersonPhone, apiCallback, executeAsync
    )

    /**
     * Rx overload that takes the whole address as a map and returns EditAddressResponse, unlike
     * the callback overload's response type.
     */
    override fun addUserAddress(address: Map<String, Any>): Single<Response<EditAddressResponse>> =
        realApiService.addUserAddress(address)

    /**
     * Same field order as addUserAddress, with addressId first. Its result reaches the caller's
     * callback directly.
     */
    override fun updateUserAddress(
        addressId: Int,
        street: String?,
        floor: String?,
        quarter: String?,
        zipCode: String?,
        localityId: Int?,
        contactPersonName: String?,
        contactPersonPhone: String?,
        apiCallback: RestApiCallback<DeletePostPutAddressResponse>,
        executeAsync: Boolean
    ) = realApiService.updateUserAddress(
        addressId, street, floor, quarter, zipCode, localityId, contactPersonName, contactPersonPhone, apiCallback, executeAsync
    )

    /**
     * Map-based update keyed by id. The map must have non-null values, because its type is
     * Map<String, Any>.
     */
    override fun updateUserAddress(id: Int, address: Map<String, Any>): Single<Response<EditAddressResponse>> =
        realApiService.updateUserAddress(id, address)

    /**
     * Callback delete that reports through DeletePostPutAddressResponse.
     */
    override fun deleteUserAddress(
        addressId: Int,
        apiCallback: RestApiCallback<DeletePostPutAddressResponse>,
        executeAsync: Boolean
    ) = realApiService.deleteUserAddress(addressId, apiCallback, executeAsync)

    /**
     * Rx delete as a Completable, so there is no response body to inspect on success.
     */
    override fun deleteUserAddress(id: Int): Completable =
        realApiService.deleteUserAddress(id)

    /**
     * Validation takes the same fields as add and update, so their positional order must stay
     * aligned with those methods.
     */
    override fun validateUserAddress(
        street: String?,
        floor: String?,
        quarter: String?,
        zipCode: String?,
        localityId: Int?,
        contactPersonName: String?,
        contactPersonPhone: String?,
        apiCallback: RestApiCallback<DeletePostPutAddressResponse>,
        executeAsync: Boolean
    ) = realApiService.validateUserAddress(
        street, floor, quarter, zipCode, localityId, contactPersonName, contactPersonPhone, apiCallback, executeAsync
    )

    /**
     * Map-based validation with the same map type as the Rx add and update.
     */
    override fun validateUserAddress(address: Map<String, Any>): Single<Response<EditAddressResponse>> =
        realApiService.validateUserAddress(address)

    /**
     * Company list through the real callback, with no Rx counterpart in this object.
     */
    override fun getUserCompanies(apiCallback: RestApiCallback<GetCompaniesResponse>, executeAsync: Boolean) =
        realApiService.getUserCompanies(apiCallback, executeAsync)

    /**
     * Twenty arguments are passed by position, eighteen of them company fields. Many share the
     * String? type, so a reordering would compile silently. hasVatCode is a non-null Boolean,
     * while taxApplicability may be null.
     */
    override fun addUserCompany(
        companyName: String?,
        fiscalCodePart0: String?,
        fiscalCodePart1: String?,
        registration_number0: String?,
        registration_number1: String?,
        registration_number2: String?,
        registration_number3: String?,
        bankName: String?,
        bankAccount: String?,
        addressLocalityId: Int?,
        addressRegionId: Int?,
        addressStreet: String?,
        registrationNumberIntl: String?,
        hasVatCode: Boolean,
        flb: String?,
        addressZipCode: String?,
        taxNumber: String?,
        taxApplicability: Boolean?,
        apiCallback: RestApiCallback<AddCompanyResponse>,
        executeAsync: Boolean
    ) = realApiService.addUserCompany(
        companyName, fiscalCodePart0, fiscalCodePart1, registration_number0, registration_number1, registration_number2, registration_number3,
        bankName, bankAccount, addressLocalityId, addressRegionId, addressStreet, registrationNumberIntl, hasVatCode, flb,
        addressZipCode, taxNumber, taxApplicability, apiCallback, executeAsync
    )

    /**
     * Rx cart update with an optional String map. The callback updateCart further down takes a
     * Map<String, Any?> and reports a different response type.
     */
    override fun updateCart(params: Map<String, String>?): Single<Response<GetCartResponse?>> =
        realApiService.updateCart(params)

    /**
     * Same field list as addUserCompany with companyId in front, so edits to one list need the
     * same edit in the other.
     */
    override fun updateUserCompany(
        companyId: Int,
        companyName: String?,
        fiscalCodePart0: String?,
        fiscalCodePart1: String?,
        registration_number0: String?,
        registration_number1: String?,
        registration_number2: String?,
        registration_number3: String?,
        bankName: String?,
        bankAccount: String?,
        addressLocalityId: Int?,
        addressRegionId: Int?,
        addressStreet: String?,
        registrationNumberIntl: String?,
        hasVatCode: Boolean,
        flb: String?,
        addressZipCode: String?,
        taxNumber: String?,
        taxApplicability: Boolean?,
        apiCallback: RestApiCallback<AddCompanyResponse>,
        executeAsync: Boolean
    ) = realApiService.updateUserCompany(
        companyId, companyName, fiscalCodePart0, fiscalCodePart1, registration_number0, registration_number1, registration_number2, registration_number3,
        bankName, bankAccount, addressLocalityId, addressRegionId, addressStreet, registrationNumberIntl, hasVatCode, flb, addressZipCode,
        taxNumber, taxApplicability, apiCallback, executeAsync
    )

    /**
     * Deletes by Int id through the callback unchanged.
     */
    override fun deleteUserCompany(companyId: Int, apiCallback: RestApiCallback<DeleteCompanyResponse>, executeAsync: Boolean) =
        realApiService.deleteUserCompany(companyId, apiCallback, executeAsync)

    /**
     * Validation repeats the add field list without an id, and its result uses the same
     * AddCompanyResponse type.
     */
    override fun validateUserCompany(
        companyName: String?,
        fiscalCodePart0: String?,
        fiscalCodePart1: String?,
        registration_number0: String?,
        registration_number1: String?,
        registration_number2: String?,
        registration_number3: String?,
        bankName: String?,
        bankAccount: String?,
        addressLocalityId: Int?,
        addressRegionId: Int?,
        addressStreet: String?,
        registrationNumberIntl: String?,
        hasVatCode: Boolean,
        flb: String?,
        addressZipCode: String?,
        taxNumber: String?,
        taxApplicability: Boolean?,
        apiCallback: RestApiCallback<AddCompanyResponse>,
        executeAsync: Boolean
    ) = realApiService.validateUserCompany(
        companyName, fiscalCodePart0, fiscalCodePart1, registration_number0, registration_number1, registration_number2, registration_number3,
        bankName, bankAccount, addressLocalityId, addressRegionId, addressStreet, registrationNumberIntl, hasVatCode, flb, addressZipCode,
        taxNumber, taxApplicability, apiCallback, executeAsync
    )

    /**
     * Rx address list with a nullable body, independent of the callback getUserAddresses.
     */
    override fun getAllUserAddresses(): Single<Response<GetAllAddressesResponse?>> =
        realApiService.getAllUserAddresses()

    /**
     * Saves a search. Filter values may be null, while sort values may not, following the two map
     * types.
     */
    override fun addUserSearchItem(
        name: String?,
        query: String?,
        categoryId: Int?,
        sort: Map<String, String>,
        filters: Map<String, Any?>,
        apiCallback: RestApiCallback<SuccessResponse>,
        executeAsync: Boolean
    ) = realApiService.addUserSearchItem(name, query, categoryId, sort, filters, apiCallback, executeAsync)

    /**
     * The update keys the search by a String searchQueryId, while the delete below takes an Int
     * id.
     */
    override fun updateUserSearchItem(
        searchQueryId: String,
        name: String?,
        query: String?,
        categoryId: Int?,
        sort: Map<String, String>,
        filters: Map<String, Any?>,
        apiCallback: RestApiCallback<SuccessResponse>,
        executeAsync: Boolean
    ) = realApiService.updateUserSearchItem(searchQueryId, name, query, categoryId, sort, filters, apiCallback, executeAsync)

    /**
     * Deletes by Int id. Callers holding the String id used for updates must convert it
     * themselves.
     */
    override fun deleteUserSearchItem(searchQueryId: Int, apiCallback: RestApiCallback<SuccessResponse>, executeAsync: Boolean) =
        realApiService.deleteUserSearchItem(searchQueryId, apiCallback, executeAsync)

    /**
     * Page number is forwarded as given, with no lower bound checked here.
     */
    override fun getUserServices(page: Int): Single<Response<GetUserServicesResponse?>> =
        realApiService.getUserServices(page)

    /**
     * The old, new and confirmation passwords pass as nullable Strings. This method does not check
     * that the new password and its confirmation match.
     */
    override fun updateUserPassword(
        oldPassword: String?,
        newPassword: String?,
        newPasswordConfirmation: String?,
        apiCallback: RestApiCallback<ChangePasswordResponse>,
        executeAsync: Boolean
    ) = realApiService.updateUserPassword(oldPassword, newPassword, newPasswordConfirmation, apiCallback, executeAsync)

    /**
     * Requests a reset link for a nullable email through the real callback.
     */
    override fun getUserPasswordResetLinkByEmail(email: String?, apiCallback: RestApiCallback<ForgetPasswordResponse>, executeAsync: Boolean) =
        realApiService.getUserPasswordResetLinkByEmail(email, apiCallback, executeAsync)

    /**
     * key and salt are non-null and come before the two nullable passwords, forwarded in that
     * order.
     */
    override fun updateUserForgottenPassword(
        key: String,
        salt: String,
        newPassword: String?,
        retypedPassword: String?,
        apiCallback: RestApiCallback<ChangeForgetPasswordResponse>,
        executeAsync: Boolean
    ) = realApiService.updateUserForgottenPassword(key, salt, newPassword, retypedPassword, apiCallback, executeAsync)

    /**
     * Uses the same key and salt pair as the forgotten-password update, without new password
     * fields.
     */
    override fun resetUserPassword(key: String, salt: String, apiCallback: RestApiCallback<ResetPasswordResponse>, executeAsync: Boolean) =
        realApiService.resetUserPassword(key, salt, apiCallback, executeAsync)

    /**
     * password and payload are nullable and forwarded unchanged.
     */
    override fun confirmUserPassword(password: String?, payload: String?, apiCallback: RestApiCallback<SuccessResponse>, executeAsync: Boolean) =
        realApiService.confirmUserPassword(password, payload, apiCallback, executeAsync)

    /**
     * mfaCode, pushCodeId and hash are nullable extras for multi-step login and are passed through
     * as given.
     */
    override fun loginWithEmail(email: String?, password: String?, mfaCode: String?, pushCodeId: Int?, hash: String?, ref: String?, apiCallback: RestApiCallback<LoginResponse>, executeAsync: Boolean) =
        realApiService.loginWithEmail(email, password, mfaCode, pushCodeId, hash, ref, apiCallback, executeAsync)

    /**
     * Only the Facebook login wraps the callback, here in MockSocialLoginCallback. The
     * Google login below hands the caller's callback straight to the real service, so changes made
     * for one provider do not apply to the other.
     */
    override fun loginWithFacebook(userId: String?, userToken: String?, ref: String?, apiCallback: RestApiCallback<SocialLoginResponse>, executeAsync: Boolean) =
        realApiService.loginWithFacebook(userId, userToken, ref, MockSocialLoginCallback(apiCallback), executeAsync)

    /**
     * The parameters match the Facebook login in order. The real service invokes the caller's
     * callback directly.
     */
    override fun loginWithGoogle(userId: String?, userToken: String?, ref: String?, apiCallback: RestApiCallback<SocialLoginResponse>, executeAsync: Boolean) =
        realApiService.loginWithGoogle(userId, userToken, ref, apiCallback, executeAsync)

    /**
     * Logout result reaches the caller unwrapped.
     */
    override fun logout(apiCallback: RestApiCallback<LogOutResponse>, executeAsync: Boolean) =
        realApiService.logout(apiCallback, executeAsync)

    /**
     * externalAppId is nullable and sent after ref, in that order.
     */
    override fun registerUserWithEmail(name: String?, email: String?, password: String?, ref: String?, externalAppId: String?, apiCallback: RestApiCallback<UserDetailsResponse>, executeAsync: Boolean) =
        realApiService.registerUserWithEmail(name, email, password, ref, externalAppId, apiCallback, executeAsync)

    /**
     * Callback registration. The Rx registerSocial further down also takes mfaCode and extraParam.
     */
    override fun registerUserWithSocialProvider(
        provider: String,
        oauthToken: String?,
        confirmEmail: String?,
        password: String?,
        ref: String?,
        apiCallback: RestApiCallback<UserDetailsResponse>,
        executeAsync: Boolean
    ) = realApiService.registerUserWithSocialProvider(provider, oauthToken, confirmEmail, password, ref, apiCallback, executeAsync)

    /**
     * Links by provider name and token. The token may be null.
     */
    override fun linkAccountToSocialProviderRx(socialProvider: String, oauthToken: String?): Single<Response<SuccessResponse?>> =
        realApiService.linkAccountToSocialProviderRx(socialProvider, oauthToken)

    /**
     * Unlinking needs only the provider name.
     */
    override fun unlinkAccountToSocialProviderRx(socialProvider: String): Single<Response<SuccessResponse?>> =
        realApiService.unlinkAccountToSocialProviderRx(socialProvider)

    /**
     * The callback form of getCart is wrapped in MockCartCallback. The Rx overload that follows
     * is forwarded without mapping, so only callback-based cart loads see the mocked behaviour.
     */
    override fun getCart(ref: String?, apiCallback: RestApiCallback<CartResponse>, executeAsync: Boolean) =
        realApiService.getCart(ref, MockCartCallback(apiCallback), executeAsync)

    /**
     * Returns GetCartResponse, a different model from the CartResponse that the callback form
     * delivers.
     */
    override fun getCart(ref: String?): Single<Response<GetCartResponse?>> =
        realApiService.getCart(ref)

    /**
     * Callback cart update with nullable map values. It does not pass through MockCartCallback,
     * unlike the callback getCart.
     */
    override fun updateCart(cartFields: Map<String, Any?>, apiCallback: RestApiCallback<CartResponse>, executeAsync: Boolean) =
        realApiService.updateCart(cartFields, apiCallback, executeAsync)

    /**
     * Callback cart defaults. The Rx getCartDefaults further down returns a different model.
     */
    override fun getCartDefaults(apiCallback: RestApiCallback<CartDefaultsResponse>, executeAsync: Boolean) =
        realApiService.getCartDefaults(apiCallback, executeAsync)

    /**
     * Cart summary through the real callback.
     */
    override fun getCartSummary(apiCallback: RestApiCallback<CartSummaryResponse>, executeAsync: Boolean) =
        realApiService.getCartSummary(apiCallback, executeAsync)

    /**
     * Returns localities together with their genius data, unmapped.
     */
    override fun getLocalitiesWithGenius(): Single<Response<GetLocalitiesWithGeniusResponse?>> =
        realApiService.getLocalitiesWithGenius()

    /**
     * Removes a whole vendor line by its id.
     */
    override fun deleteCartVendorLine(vendorLineId: String, apiCallback: RestApiCallback<DeleteFromCartResponse>, executeAsync: Boolean) =
        realApiService.deleteCartVendorLine(vendorLineId, apiCallback, executeAsync)

    /**
     * vendorLineId and itemId are both Strings in that order, so swapping them would compile.
     */
    override fun deleteCartVendorLineItem(vendorLineId: String, itemId: String, apiCallback: RestApiCallback<DeleteFromCartResponse>, executeAsync: Boolean) =
        realApiService.deleteCartVendorLineItem(vendorLineId, itemId, apiCallback, executeAsync)

    /**
     * The buyback body may be null and is forwarded as null.
     */
    override fun updateCartVendorLineItemBuyBack(
        vendorLineId: String,
        itemId: String,
        requestBody: UpdateBuybackTask.RequestValues.UpdateBuybackRequestBody?,
        apiCallback: RestApiCallback<UpdateQuantityResponse>,
        executeAsync: Boolean
    ) = realApiService.updateCartVendorLineItemBuyBack(vendorLineId, itemId, requestBody, apiCallback, executeAsync)

    /**
     * The donation value is an Int sent as given. Zero or negative values are not filtered here.
     */
    override fun updateCartDonationValue(value: Int, apiCallback: RestApiCallback<UpdateQuantityResponse>, executeAsync: Boolean) =
        realApiService.updateCartDonationValue(value, apiCallback, executeAsync)

    /**
     * The quantity is forwarded without range checks.
     */
    override fun updateCartVendorLineQuantity(vendorLineId: String, quantity: Int, apiCallback: RestApiCallback<UpdateQuantityResponse>, executeAsync: Boolean) =
        realApiService.updateCartVendorLineQuantity(vendorLineId, quantity, apiCallback, executeAsync)

    /**
     * Item-level quantity update. The two String ids come first, then the Int quantity.
     */
    override fun updateCartVendorLineItemQuantity(
        vendorLineId: String,
        itemId: String,
        quantity: Int,
        apiCallback: RestApiCallback<UpdateQuantityResponse>,
        executeAsync: Boolean
    ) = realApiService.updateCartVendorLineItemQuantity(vendorLineId, itemId, quantity, apiCallback, executeAsync)

    /**
     * extraServices is a nullable map of Int values and reaches the real service unchanged.
     */
    override fun addCartExtraServices(
        vendorLineId: String?,
        primaryProductId: String?,
        extraServices: Map<String, Int>?,
        apiCallback: RestApiCallback<CartResponse>,
        executeAsync: Boolean
    ) = realApiService.addCartExtraServices(vendorLineId, primaryProductId, extraServices, apiCallback, executeAsync)

    /**
     * Rx way to add services, using a request body instead of separate fields.
     */
    override fun addExtraServices(requestBody: AddServiceRequestBody): Single<Response<AddServiceEntity?>> =
        realApiService.addExtraServices(requestBody)

    /**
     * geniusVoucher is optional. The result is a Completable with no body.
     */
    override fun applyGeniusCampaignToCart(geniusCampaignId: String, geniusVoucher: String?): Completable =
        realApiService.applyGeniusCampaignToCart(geniusCampaignId, geniusVoucher)

    /**
     * Sends an invite by uuid as a Completable.
     */
    override fun geniusInvite(uuid: String): Completable =
        realApiService.geniusInvite(uuid)

    /**
     * offerId and pickupKey are two Strings in that order.
     */
    override fun reserveProductInShowroom(offerId: String, pickupKey: String): Single<Response<ShowroomReservationResponse?>> =
        realApiService.reserveProductInShowroom(offerId, pickupKey)

    /**
     * Takes the locality id as a String, while most locality calls here use Int.
     */
    override fun getShowroomPickupPointInfo(localityId: String): Single<Response<ShowroomPickupPointInfoResponse?>> =
        realApiService.getShowroomPickupPointInfo(localityId)

    /**
     * Personal information is a plain String map forwarded unchanged.
     */
    override fun saveServicePersonalInfo(info: Map<String, String>): Single<Response<BaseResponseEmag?>> =
        realApiService.saveServicePersonalInfo(info)

    /**
     * visualSearchImageData may be null for a text-only recommendation query.
     */
    override fun recommendedCategories(filtersMap: Map<String, Any>, visualSearchImageData: VisualSearchImageData?): Single<Response<RecommendedCategoriesResponse?>> =
        realApiService.recommendedCategories(filtersMap, visualSearchImageData)

    /**
     * productsLimit is a nullable String, not an Int. The boolean flag is passed last.
     */
    override fun getRecommendationsByZone(
        queryParams: Map<String, String>,
        zones: String,
        productsLimit: String?,
        ref: String?,
        imagesSize: String?,
        sendRequestedProduct: Boolean
    ): Single<Response<GetRecommendationsByZoneResponse?>> =
        realApiService.getRecommendationsByZone(queryParams, zones, productsLimit, ref, imagesSize, sendRequestedProduct)

    /**
     * Callback add-to-cart. The Rx addProductToCart further down also takes provider, recId and
     * scenarioId.
     */
    override fun addCartProduct(
        requestBody: AddToCartRequestBody?,
        ref: String?,
        referer: String?,
        aid: String?,
        aidr: String?,
        oid: String?,
        apiCallback: RestApiCallback<AddToCartResponse>,
        executeAsync: Boolean
    ) = realApiService.addCartProduct(requestBody, ref, referer, aid, aidr, oid, apiCallback, executeAsync)

    /**
     * orderLineId, warrantyId, orderId and orderDate are nullable and forwarded as given.
     */
    override fun addUserServiceToCart(productId: Int, orderLineId: Int?, warrantyId: Int?, orderId: String?, orderDate: String?, ref: String?): Single<Response<AddToCartResponse?>> =
        realApiService.addUserServiceToCart(productId, orderLineId, warrantyId, orderId, orderDate, ref)

    /**
     * The number of points is sent as an Int, unchecked here.
     */
    override fun applyLoyaltyPointsToCart(pointsNumber: Int, apiCallback: RestApiCallback<ApplyLoyaltyToCartResponse>, executeAsync: Boolean) =
        realApiService.applyLoyaltyPointsToCart(pointsNumber, apiCallback, executeAsync)

    /**
     * Rx voucher list without a referer, unlike getVouchers.
     */
    override fun getUserVouchersRX(): Single<Response<VouchersResponse?>> =
        realApiService.getUserVouchersRX()

    /**
     * Callback removal by hash, with a non-null hash. The Rx removeVoucherByHash accepts a null
     * hash.
     */
    override fun deleteCartVoucherByHash(voucherHash: String, apiCallback: RestApiCallback<DeleteVoucher>, executeAsync: Boolean) =
        realApiService.deleteCartVoucherByHash(voucherHash, apiCallback, executeAsync)

    /**
     * Callback process with free-form fields.
     */
    override fun processCart(processCartFields: Map<String, Any?>, apiCallback: RestApiCallback<CartProcessResponse>, executeAsync: Boolean) =
        realApiService.processCart(processCartFields, apiCallback, executeAsync)

    /**
     * Rx process with a path token and a String map. It shares the response type with the callback
     * form.
     */
    override fun processCart(pathToken: String, params: Map<String, String>): Single<Response<CartProcessResponse?>> =
        realApiService.processCart(pathToken, params)

    /**
     * Same fields as processCart, but sent through the online payment token route of the real
     * service.
     */
    override fun processCartWithOnlinePaymentToken(processCartFields: Map<String, Any?>, apiCallback: RestApiCallback<CartProcessResponse>, executeAsync: Boolean) =
        realApiService.processCartWithOnlinePaymentToken(processCartFields, apiCallback, executeAsync)

    /**
     * The callback is typed on Void, so there is no body to read. Only success or failure reaches
     * the caller.
     */
    override fun pushStatsNotifications(referrer: String?, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsNotifications(referrer, ref, apiCallback, executeAsync)

    /**
     * Install stats take the same referrer and ref pair as notification stats.
     */
    override fun pushStatsAppInstall(referrer: String?, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAppInstall(referrer, ref, apiCallback, executeAsync)

    /**
     * App-open stats need only ref.
     */
    override fun pushStatsAppOpened(ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAppOpened(ref, apiCallback, executeAsync)

    /**
     * Rx cart validation with an optional params map.
     */
    override fun validateCart(params: Map<String, String>?): Single<Response<ValidateCheckoutStepResponse?>> =
        realApiService.validateCart(params)

    /**
     * Push-open stats take referrer and ref in that order.
     */
    override fun pushStatsPushOpened(referrer: String?, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsPushOpened(referrer, ref, apiCallback, executeAsync)

    /**
     * The feedback type is a nullable String forwarded unchanged.
     */
    override fun pushStatsCheckoutFeedback(feedbackType: String?, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsCheckoutFeedback(feedbackType, ref, apiCallback, executeAsync)

    /**
     * The web referrer and originating package are two nullable Strings in that order.
     */
    override fun pushStatsAppOpenedFromUrl(referrerWebUrl: String?, originatingAppPackageNameRef: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAppOpenedFromUrl(referrerWebUrl, originatingAppPackageNameRef, apiCallback, executeAsync)

    /**
     * Same argument pair as the opened-from-URL stats, sent through a separate real method.
     */
    override fun pushStatsAppLaunchedFromUrl(referrerWebUrl: String?, originatingAppPackageNameRef: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAppLaunchedFromUrl(referrerWebUrl, originatingAppPackageNameRef, apiCallback, executeAsync)

    /**
     * Forwards only the next screen reference.
     */
    override fun pushStatsAfterCartIntention(nextScreenRef: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAfterCartIntention(nextScreenRef, apiCallback, executeAsync)

    /**
     * No payload besides the callback.
     */
    override fun pushStatsDeliveryScreenOpened(apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsDeliveryScreenOpened(apiCallback, executeAsync)

    /**
     * Rx social registration. mfaCode and extraParam follow password and ref in this order.
     */
    override fun registerSocial(provider: String, oauthToken: String?, confirmEmail: String?, password: String?, mfaCode: String?, ref: String?, extraParam: String?): Single<Response<SocialLoginResponse?>> =
        realApiService.registerSocial(provider, oauthToken, confirmEmail, password, mfaCode, ref, extraParam)

    /**
     * Nine arguments are passed by position, most of them nullable Strings, so their order must
     * match the real signature exactly.
     */
    override fun loginSocial(provider: String, oauthToken: String?, confirmEmail: String?, password: String?, mfaCode: String?, pushCodeId: Int?, hash: String?, ref: String?, extraParam: String?): Single<Response<SocialLoginResponse?>> =
        realApiService.loginSocial(provider, oauthToken, confirmEmail, password, mfaCode, pushCodeId, hash, ref, extraParam)

    /**
     * Rx email uniqueness check with a non-null email.
     */
    override fun checkUniqueUserEmail(email: String): Single<Response<VerifyEmailResponse?>> =
        realApiService.checkUniqueUserEmail(email)

    /**
     * A Void callback, as with the other stats calls.
     */
    override fun pushStatsPaymentScreenOpened(apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsPaymentScreenOpened(apiCallback, executeAsync)

    /**
     * The part number key is required and ref is optional.
     */
    override fun pushStatsAccessories(partNumberKey: String, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.pushStatsAccessories(partNumberKey, ref, apiCallback, executeAsync)

    /**
     * Associates the advertising id with a Void callback.
     */
    override fun associateAdvertisingId(advertisingId: String, ref: String?, apiCallback: RestApiCallback<Void>, executeAsync: Boolean) =
        realApiService.associateAdvertisingId(advertisingId, ref, apiCallback, executeAsync)

    /**
     * Cancel reasons through the real callback.
     */
    override fun getCancelOrderReasons(apiCallback: RestApiCallback<CancelReasonsResponse>, executeAsync: Boolean) =
        realApiService.getCancelOrderReasons(apiCallback, executeAsync)

    /**
     * Callback category list, separate from the Rx category calls below.
     */
    override fun getCategories(imagesSize: String?, apiCallback: RestApiCallback<CategoryResponse>, executeAsync: Boolean) =
        realApiService.getCategories(imagesSize, apiCallback, executeAsync)

    /**
     * Supra categories with optional image sizes.
     */
    override fun getSupraCategories(imageSizes: String?): Single<Response<GetSupraCategoriesResponse?>> =
        realApiService.getSupraCategories(imageSizes)

    /**
     * Looks up categories by numeric id. The slug lookup that follows returns the same type.
     */
    override fun getCategoriesWithId(id: Int, imageSizes: String?, referer: String?): Single<Response<GetCategoriesResponse?>> =
        realApiService.getCategoriesWithId(id, imageSizes, referer)

    /**
     * Looks up by slug String, with the same optional image sizes and referer.
     */
    override fun getCategoriesWithSlug(slug: String, imageSizes: String?, referer: String?): Single<Response<GetCategoriesResponse?>> =
        realApiService.getCategoriesWithSlug(slug, imageSizes, referer)

    /**
     * The category recommendations go through MockCategoriesRecommendationMapper. A mapper failure
     * surfaces as onError, not as an unsuccessful Response.
     */
    override fun getCategoriesRecommendation(categoryPath: String, imagesSize: String?): Single<Response<GetRecommendationsResponse>> =
        realApiService.getCategoriesRecommendation(categoryPath, imagesSize).map(MockCategoriesRecommendationMapper)

    /**
     * MockCategoriesNewMapper reshapes this response. The home and listing category calls below
     * stay unmapped.
     */
    override fun getCategoriesNew(sefName: String, referer: String?, ref: String?, imageSizes: String?): Single<Response<GetCategoriesNewResponse>> =
        realApiService.getCategoriesNew(sefName, referer, ref, imageSizes).map(MockCategoriesNewMapper)

    /**
     * Home categories, unmapped. pageLimit and source are nullable and forwarded as given.
     */
    override fun getCategoriesHomeNew(imageSizes: String?, pageLimit: Int?, source: String?, referer: String?): Single<Response<GetHomeCategoriesResponse?>> =
        realApiService.getCategoriesHomeNew(imageSizes, pageLimit, source, referer)

    /**
     * categoryId is a String here, and navId is optional.
     */
    override fun getListingCategories(categoryId: String, navId: String?, referer: String?): Single<Response<GetListingCategoriesResponse?>> =
        realApiService.getListingCategories(categoryId, navId, referer)

    /**
     * A nullable deeplink is forwarded as is.
     */
    override fun getRedirectedDeeplinkResponse(deeplink: String?): Single<Response<GetRedirectedDeeplinkResponse?>> =
        realApiService.getRedirectedDeeplinkResponse(deeplink)

    /**
     * Installments are looked up by item id. getAllExtendedInstallments further down takes an
     * offer id instead.
     */
    override fun getECreditInstallments(itemId: String): Single<Response<GetECreditResponse?>> =
        realApiService.getECreditInstallments(itemId)

    /**
     * Rx password check with a non-null password.
     */
    override fun validatePassword(password: String): Single<Response<ValidatePasswordResponse?>> =
        realApiService.validatePassword(password)

    /**
     * Eleven arguments, including a referer that the Rx search lacks. page and count are adjacent
     * Ints, so swapping them compiles.
     */
    override fun getProductsUsingSearch(
        page: Int,
        count: Int,
        sort: Map<String, String>,
        filters: Map<String, Any>,
        ruptureMap: Map<String, Any>,
        imagesSize: String?,
        ref: String?,
        referer: String?,
        fashionImageGalleryLimit: Int,
        apiCallback: RestApiCallback<ListingResponse>,
        executeAsync: Boolean
    ) = realApiService.getProductsUsingSearch(
        page, count, sort, filters, ruptureMap, imagesSize, ref, referer, fashionImageGalleryLimit, apiCallback, executeAsync
    )

    /**
     * Only the Rx search path is mapped, through MockProductsSearchMapper. The callback
     * variant getProductsUsingSearch is forwarded as is, so the two search paths can return
     * different data for the same query.
     */
    override fun getProductsUsingSearchRx(
        page: Int,
        count: Int,
        sort: Map<String, String>,
        filters: Map<String, Any>,
        ruptureMap: Map<String, Any>,
        imagesSize: String?,
        ref: String?,
        fashionImageGalleryLimit: Int
    ): Single<Response<ListingResponse>> =
        realApiService.getProductsUsingSearchRx(page, count, sort, filters, ruptureMap, imagesSize, ref, fashionImageGalleryLimit)
            .map(MockProductsSearchMapper)

    /**
     * filterId is an Int, and both filter maps allow null values, unlike getFilters.
     */
    override fun getFilterValues(
        filterId: Int,
        sort: Map<String, String>,
        filters: Map<String, Any?>,
        ruptureMap: Map<String, Any?>,
        imagesSize: String?,
        ref: String?,
        apiCallback: RestApiCallback<ListingResponse>,
        executeAsync: Boolean
    ) = realApiService.getFilterValues(filterId, sort, filters, ruptureMap, imagesSize, ref, apiCallback, executeAsync)

    /**
     * The product keys are sent both as text and as a map, and both are forwarded unchanged.
     */
    override fun compareProducts(
        productsPnksText: String?,
        productsPnks: Map<String, String>,
        imagesSize: String?,
        apiCallback: RestApiCallback<CompareProductsResponse>,
        executeAsync: Boolean
    ) = realApiService.compareProducts(productsPnksText, productsPnks, imagesSize, apiCallback, executeAsync)

    /**
     * Rx cart defaults, returning GetCartDefaultsResponse rather than CartDefaultsResponse.
     */
    override fun getCartDefaults(): Single<Response<GetCartDefaultsResponse?>> =
        realApiService.getCartDefaults()

    /**
     * The accessories response passes through MockProductAccessoriesMapper before emission.
     */
    override fun getProductAccessories(productPnk: String, ref: String?, singleLineValue: String?): Single<Response<GetProductAccessoriesResponse>> =
        realApiService.getProductAccessories(productPnk, ref, singleLineValue).map(MockProductAccessoriesMapper)

    /**
     * Address form fields through the real callback.
     */
    override fun getAddressFormFields(apiCallback: RestApiCallback<FormFieldsResponse>, executeAsync: Boolean) =
        realApiService.getAddressFormFields(apiCallback, executeAsync)

    /**
     * Company form fields, with the same response type as the address form.
     */
    override fun getCompanyFormFields(apiCallback: RestApiCallback<FormFieldsResponse>, executeAsync: Boolean) =
        realApiService.getCompanyFormFields(apiCallback, executeAsync)

    /**
     * Returns an Observable, not a Single. Every emission the real stream produces reaches
     * subscribers unchanged.
     */
    override fun getBanners(imageSize: String?): Observable<Response<BannersResponse?>> =
        realApiService.getBanners(imageSize)

    /**
     * cartValue is a Double sent with the card id.
     */
    override fun getPaymentCardInfo(cardId: Int, cartValue: Double, apiCallback: RestApiCallback<GetCardInfoResponse>, executeAsync: Boolean) =
        realApiService.getPaymentCardInfo(cardId, cartValue, apiCallback, executeAsync)

    /**
     * Another Observable pass-through, with a nullable body.
     */
    override fun getHomeButtons(): Observable<Response<GetHomeButtonsResponse?>> =
        realApiService.getHomeButtons()

    /**
     * Region-only overload.
     */
    override fun getLocalitiesByRegionId(regionId: Int): Single<Response<GetLocalitiesResponse?>> =
        realApiService.getLocalitiesByRegionId(regionId)

    /**
     * Overload that adds offerIds. Overload resolution picks it when a map argument is given.
     */
    override fun getLocalitiesByRegionId(regionId: Int, offerIds: Map<String, String>): Single<Response<GetLocalitiesResponse?>> =
        realApiService.getLocalitiesByRegionId(regionId, offerIds)

    /**
     * The recurrent list aggregator is returned with a nullable body and no mapper.
     */
    override fun getRecurrentListAggregator(imageSizes: String?): Single<Response<GetRecurrentListAggregatorResponse?>> =
        realApiService.getRecurrentListAggregator(imageSizes)

    /**
     * offerIds may be null.
     */
    override fun getPickupPoints(localityId: Int, offerIds: Map<String, String>?): Single<Response<PickupPointsResponse?>> =
        realApiService.getPickupPoints(localityId, offerIds)

    /**
     * Locality and region are both Int and passed by position.
     */
    override fun getPickupPointsByLocationAndRegion(localityId: Int, regionId: Int, offerIds: Map<String, String>?): Single<Response<PickupPointsResponse?>> =
        realApiService.getPickupPointsByLocationAndRegion(localityId, regionId, offerIds)

    /**
     * Zip-code locality lookup through the real callback.
     */
    override fun getLocalitiesByZipCode(zipCode: String, apiCallback: RestApiCallback<LocalitiesResponse>, executeAsync: Boolean) =
        realApiService.getLocalitiesByZipCode(zipCode, apiCallback, executeAsync)

    /**
     * Callback estimation with separate maps. isBuybackChecked is an Int rather than a Boolean and
     * is passed as given.
     */
    override fun getDeliveryEstimation(
        source: String?,
        requestNo: Int,
        courierTypes: Map<String, String?>,
        localityIds: Map<String, String>,
        deliveryPointIds: Map<String, String?>,
        cartParams: Map<String, String?>,
        isBuybackChecked: Int,
        apiCallback: RestApiCallback<GetDeliveryEstimationsResponse>,
        executeAsync: Boolean
    ) = realApiService.getDeliveryEstimation(
        source, requestNo, courierTypes, localityIds, deliveryPointIds, cartParams, isBuybackChecked, apiCallback, executeAsync
    )

    /**
     * ETA by locality id.
     */
    override fun getLocalityDeliveryEstimation(localityId: Int, apiCallback: RestApiCallback<GetDeliveryETAResponse>, executeAsync: Boolean) =
        realApiService.getLocalityDeliveryEstimation(localityId, apiCallback, executeAsync)

    /**
     * ETA by showroom key, with the same response type as the locality ETA.
     */
    override fun getShowroomDeliveryEstimation(showroomKey: String, apiCallback: RestApiCallback<GetDeliveryETAResponse>, executeAsync: Boolean) =
        realApiService.getShowroomDeliveryEstimation(showroomKey, apiCallback, executeAsync)

    /**
     * Looks up extended installments by offer id.
     */
    override fun getAllExtendedInstallments(offerId: String): Single<Response<GetAllExtendedInstallmentsResponse?>> =
        realApiService.getAllExtendedInstallments(offerId)

    /**
     * Checkout step validation with nullable field values.
     */
    override fun validateCheckoutStep(checkoutStepFields: Map<String, Any?>, apiCallback: RestApiCallback<ValidateCheckoutStepResponse>, executeAsync: Boolean) =
        realApiService.validateCheckoutStep(checkoutStepFields, apiCallback, executeAsync)

    /**
     * A nullable push token is passed with the settings request.
     */
    override fun getNotificationsSettings(pushToken: String?, apiCallback: RestApiCallback<NotificationsSettingsResponse>, executeAsync: Boolean) =
        realApiService.getNotificationsSettings(pushToken, apiCallback, executeAsync)

    /**
     * The settings map allows null values and is forwarded unchanged.
     */
    override fun updateNotificationsSettings(notificationFields: Map<String, String?>, apiCallback: RestApiCallback<NotificationsSettingsResponse>, executeAsync: Boolean) =
        realApiService.updateNotificationsSettings(notificationFields, apiCallback, executeAsync)

    /**
     * Callback pickup points by locality, separate from the Rx getAvailablePickupPoints.
     */
    override fun getAvailablePickupPointsByLocalityId(localityId: Int, apiCallback: RestApiCallback<PickupPointsResponse>, executeAsync: Boolean) =
        realApiService.getAvailablePickupPointsByLocalityId(localityId, apiCallback, executeAsync)

    /**
     * Active viewers for a product, with a nullable body.
     */
    override fun getProductActiveViewers(productPnk: String): Single<Response<ProductDetailsActiveViewers?>> =
        realApiService.getProductActiveViewers(productPnk)

    /**
     * email and customerId are sent to generate the code, and the result uses the social login
     * response type.
     */
    override fun generateMFACode(email: String, customerId: Int): Single<Response<SocialLoginResponse?>> =
        realApiService.generateMFACode(email, customerId)

    /**
     * sort is a nullable String here, not a map, and is followed by count and ref.
     */
    override fun getProductsPromotions(promotionId: String, page: Int, imagesSize: String?, sort: String?, count: Int, ref: String?, apiCallback: RestApiCallback<ListingResponse>, executeAsync: Boolean) =
        realApiService.getProductsPromotions(promotionId, page, imagesSize, sort, count, ref, apiCallback, executeAsync)

    /**
     * No-argument regions overload.
     */
    override fun getRegions(): Single<Response<GetRegionsResponse?>> =
        realApiService.getRegions()

    /**
     * Overload with optional offerIds. Passing null selects this overload.
     */
    override fun getRegions(offerIds: Map<String, String>?): Single<Response<GetRegionsResponse?>> =
        realApiService.getRegions(offerIds)

    /**
     * Postal codes matching a query.
     */
    override fun getPostalCodes(postalCodeQuery: String): Single<Response<GetPostalCodesResponse?>> =
        realApiService.getPostalCodes(postalCodeQuery)

    /**
     * Adds a non-null offerIds map to the postal code query.
     */
    override fun getPostalCodesWithDeliveryPoints(postalCodeQuery: String, offerIds: Map<String, String>): Single<Response<GetPostalCodesResponse?>> =
        realApiService.getPostalCodesWithDeliveryPoints(postalCodeQuery, offerIds)

    /**
     * Localities for one postal code.
     */
    override fun getLocalitiesByPostalCode(postalCode: String): Single<Response<GetLocalitiesResponse?>> =
        realApiService.getLocalitiesByPostalCode(postalCode)

    /**
     * Callback token save with nullable orderId and ref.
     */
    override fun addOnlinePaymentToken(orderId: String?, ref: String?, apiCallback: RestApiCallback<SavePaymentTokenResponse>, executeAsync: Boolean) =
        realApiService.addOnlinePaymentToken(orderId, ref, apiCallback, executeAsync)

    /**
     * Rx counterpart with the same two nullable Strings.
     */
    override fun addOnlinePaymentTokenRx(orderID: String?, ref: String?): Single<Response<SavePaymentTokenResponse?>> =
        realApiService.addOnlinePaymentTokenRx(orderID, ref)

    /**
     * Saved tokens through the real callback.
     */
    override fun getOnlinePaymentTokens(apiCallback: RestApiCallback<PaymentListTokensResponse>, executeAsync: Boolean) =
        realApiService.getOnlinePaymentTokens(apiCallback, executeAsync)

    /**
     * Recurrent product purchases with optional image sizes, returned with a nullable body.
     */
    override fun getRecurrentProductsPurchases(imageSizes: String?): Single<Response<GetHomeRecurrentPurchasesResponse?>> =
        realApiService.getRecurrentProductsPurchases(imageSizes)

    /**
     * Deletes a card by payment token id.
     */
    override fun deleteUserCard(paymentTokenId: String): Single<Response<SuccessResponse?>> =
        realApiService.deleteUserCard(paymentTokenId)

    /**
     * isDefault is a non-null Boolean, and orderId is optional.
     */
    override fun updateCardDetails(paymentTokenId: String, isDefault: Boolean, orderId: String?): Single<Response<OperationsOnOnlinePaymentTokensResponse?>> =
        realApiService.updateCardDetails(paymentTokenId, isDefault, orderId)

    /**
     * Renames a card. Both ids are Strings in the order card id, then name.
     */
    override fun updatePaymentCardName(paymentCardId: String, paymentCardName: String): Single<Response<PaymentCardNameUpdateResponse?>> =
        realApiService.updatePaymentCardName(paymentCardId, paymentCardName)

    /**
     * A nullable uri is sent for parsing.
     */
    override fun parseUri(uri: String?, apiCallback: RestApiCallback<ParseUriResponse>, executeAsync: Boolean) =
        realApiService.parseUri(uri, apiCallback, executeAsync)

    /**
     * Callback typed on Void? with a required url.
     */
    override fun profitShare(url: String, apiCallback: RestApiCallback<Void?>, executeAsync: Boolean) =
        realApiService.profitShare(url, apiCallback, executeAsync)

    /**
     * Vendor info by Int id.
     */
    override fun getVendorInfo(vendorId: Int, apiCallback: RestApiCallback<ResponseVendorInfo>, executeAsync: Boolean) =
        realApiService.getVendorInfo(vendorId, apiCallback, executeAsync)

    /**
     * Suggestions for a non-null query.
     */
    override fun getSearchSuggestions(query: String): Single<Response<SearchResponse?>> =
        realApiService.getSearchSuggestions(query)

    /**
     * Callback guest password set. No matching of password and confirmation happens here.
     */
    override fun setGuestUserPassword(password: String?, passwordConfirmation: String?, apiCallback: RestApiCallback<SuccessResponse>, executeAsync: Boolean) =
        realApiService.setGuestUserPassword(password, passwordConfirmation, apiCallback, executeAsync)

    /**
     * Rx form with the same two nullable arguments.
     */
    override fun setGuestUserPasswordRX(password: String?, passwordConfirmation: String?): Single<Response<SuccessResponse?>> =
        realApiService.setGuestUserPasswordRX(password, passwordConfirmation)

    /**
     * All three Strings are non-null, including ref.
     */
    override fun applyGeniusTrial(tokenId: String, orderId: String, ref: String): Single<Response<GeniusTrialDetails?>> =
        realApiService.applyGeniusTrial(tokenId, orderId, ref)

    /**
     * In-app notifications go through MockAppNotificationsMapper. The options map is forwarded
     * unchanged.
     */
    override fun getAppNotifications(options: Map<String, Any>): Single<Response<InAppNotificationsResponse>> =
        realApiService.getAppNotifications(options).map(MockAppNotificationsMapper)

    /**
     * The A/B test map is forwarded with a Void? callback.
     */
    override fun logABTest(abTests: Map<String, String>, apiCallback: RestApiCallback<Void?>, executeAsync: Boolean) =
        realApiService.logABTest(abTests, apiCallback, executeAsync)

    /**
     * Overload by coordinates plus locality and region names.
     */
    override fun getProductDeliveryEstimates(productPnk: String, lat: Double, lng: Double, locality: String, region: String, apiCallback: RestApiCallback<ProductDeliveryEstimatesResponse>, executeAsync: Boolean) =
        realApiService.getProductDeliveryEstimates(productPnk, lat, lng, locality, region, apiCallback, executeAsync)

    /**
     * Overload by pickup point id, with the same callback type.
     */
    override fun getProductDeliveryEstimates(productPnk: String, pickupPointId: String, apiCallback: RestApiCallback<ProductDeliveryEstimatesResponse>, executeAsync: Boolean) =
        realApiService.getProductDeliveryEstimates(productPnk, pickupPointId, apiCallback, executeAsync)

    /**
     * Fetches the given blackout URL through the real service.
     */
    override fun getBlackout(blackoutUrl: String): Single<Response<BaseResponseEmag?>> =
        realApiService.getBlackout(blackoutUrl)

    /**
     * imageSizes is non-null here, unlike most review calls, and sort may be null.
     */
    override fun getProductReviews(
        productPnk: String,
        pageOffset: Int,
        pageLimit: Int,
        imageSizes: String,
        sort: Map<String, String>?
    ): Single<Response<GetProductReviewsResponse?>> =
        realApiService.getProductReviews(productPnk, pageOffset, pageLimit, imageSizes, sort)

    /**
     * requestData may be null and is forwarded as such.
     */
    override fun addProductReview(productPnk: String, requestData: AddReviewRequestEntity?, ref: String?): Single<Response<AddReviewResponse?>> =
        realApiService.addProductReview(productPnk, requestData, ref)

    /**
     * orderId is a nullable Int.
     */
    override fun addUserCardToken(orderId: Int?): Single<Response<SavePaymentTokenResponse?>> =
        realApiService.addUserCardToken(orderId)

    /**
     * Card list with no arguments.
     */
    override fun getUserCards(): Single<Response<PaymentListTokensResponse?>> =
        realApiService.getUserCards()

    /**
     * Rx hash removal that accepts a null hash.
     */
    override fun removeVoucherByHash(voucherHash: String?): Single<Response<DeleteVoucher?>> =
        realApiService.removeVoucherByHash(voucherHash)

    /**
     * Vote and unvote share one signature and one response type.
     */
    override fun voteProductReview(reviewId: Int, imageSizes: String?): Single<Response<AddReviewResponse?>> =
        realApiService.voteProductReview(reviewId, imageSizes)

    /**
     * Same reviewId and imageSizes pair as voteProductReview.
     */
    override fun unVoteProductReview(reviewId: Int, imageSizes: String?): Single<Response<AddReviewResponse?>> =
        realApiService.unVoteProductReview(reviewId, imageSizes)

    /**
     * The rating Int is forwarded without range checks.
     */
    override fun getReviewTitleSuggestion(rating: Int): Single<Response<GetReviewTitleSuggestionResponse?>> =
        realApiService.getReviewTitleSuggestion(rating)

    /**
     * reviewId, content and ref are all required.
     */
    override fun postReviewComment(reviewId: Int, commentContent: String, ref: String): Single<Response<BaseResponseEmag?>> =
        realApiService.postReviewComment(reviewId, commentContent, ref)

    /**
     * Paging for the user's own reviews, passed as given.
     */
    override fun getUserReviews(pageOffset: Int, pageLimit: Int, imageSizes: String?): Single<Response<GetProductReviewsResponse?>> =
        realApiService.getUserReviews(pageOffset, pageLimit, imageSizes)

    /**
     * A single review by id with optional image sizes.
     */
    override fun getReviewById(reviewId: Int, imageSizes: String?): Single<Response<AddReviewResponse?>> =
        realApiService.getReviewById(reviewId, imageSizes)

    /**
     * ref comes before the request entity here, unlike addProductReview, where it comes last.
     */
    override fun updateReview(reviewId: Int, ref: String, requestEntity: AddReviewRequestEntity?): Single<Response<AddReviewResponse?>> =
        realApiService.updateReview(reviewId, ref, requestEntity)

    /**
     * Header values may be null and are passed through with the query params.
     */
    override fun postLogger(queryParams: Map<String, String>, headers: Map<String, String?>): Completable =
        realApiService.postLogger(queryParams, headers)

    /**
     * Returns upload URLs with a nullable body.
     */
    override fun getUploadUrls(): Single<Response<GetUploadUrlResponse?>> =
        realApiService.getUploadUrls()

    /**
     * Both the URL and the body may be null and are forwarded as a Completable.
     */
    override fun uploadReviewPhoto(uploadUrl: String?, file: RequestBody?): Completable =
        realApiService.uploadReviewPhoto(uploadUrl, file)

    /**
     * Product details are mapped by MockProductDetailsMapper. getProductFamilyDetails returns the
     * same response type but is not mapped, so results differ depending on which call loaded the
     * product.
     */
    override fun getProductDetails(pnk: String?, refererHeader: String?, trackingParams: Map<String?, String?>?, imageSizes: String?): Single<Response<SapiProductResponse>> =
        realApiService.getProductDetails(pnk, refererHeader, trackingParams, imageSizes).map(MockProductDetailsMapper)

    /**
     * Takes an extra characteristics map and declares a nullable body type argument, unlike
     * getProductDetails.
     */
    override fun getProductFamilyDetails(
        familyId: String?,
        refererHeader: String?,
        trackingParams: Map<String?, String?>?,
        imageSizes: String?,
        characteristics: Map<String, String?>?
    ): Single<Response<SapiProductResponse?>> =
        realApiService.getProductFamilyDetails(familyId, refererHeader, trackingParams, imageSizes, characteristics)

    /**
     * Product recommendations go through MockProductRecommendationsMapper.
     */
    override fun getProductRecommendations(pnk: String): Single<Response<GetRecommendationsResponse>> =
        realApiService.getProductRecommendations(pnk).map(MockProductRecommendationsMapper)

    /**
     * Recurrent purchases are mapped by MockRecurrentPurchasesMapper. getRecurrentProductsPurchases
     * and getRecurrentListAggregator are forwarded unmapped.
     */
    override fun getRecurrentPurchases(imagesSize: String?): Single<Response<GetRecurrentPurchasesResponse>> =
        realApiService.getRecurrentPurchases(imagesSize).map(MockRecurrentPurchasesMapper)

    /**
     * Nine arguments are passed by position, most of them nullable Strings, so their order must
     * match the real signature.
     */
    override fun addProductToCart(
        requestBody: AddToCartRequestBody?,
        headerReferer: String?,
        queryRef: String?,
        aid: String?,
        aidr: String?,
        oid: String?,
        provider: String?,
        recId: String?,
        scenarioId: String?
    ): Single<Response<AddToCartResponse?>> =
        realApiService.addProductToCart(requestBody, headerReferer, queryRef, aid, aidr, oid, provider, recId, scenarioId)

    /**
     * Favourite lists with a nullable body.
     */
    override fun getFavoriteLists(): Single<Response<FavoritesResponse?>> =
        realApiService.getFavoriteLists()

    /**
     * Creates a list from the request body.
     */
    override fun addFavoriteList(addFavoriteListRequesBody: AddFavoriteListRequestBody): Single<Response<AddFavoriteListResponse?>> =
        realApiService.addFavoriteList(addFavoriteListRequesBody)

    /**
     * Fetches one list by id, with the same response type as creation.
     */
    override fun getFavoriteListById(id: String): Single<Response<AddFavoriteListResponse?>> =
        realApiService.getFavoriteListById(id)

    /**
     * favListId may be null and is forwarded as given.
     */
    override fun deleteFavoriteList(favListId: String?): Single<Response<BaseResponseEmag?>> =
        realApiService.deleteFavoriteList(favListId)

    /**
     * Paged products of one list, unmapped.
     */
    override fun getProductsFromFavoriteListId(listId: String, pageOffset: Int, pageLimit: Int): Single<Response<FavoritesListingResponse?>> =
        realApiService.getProductsFromFavoriteListId(listId, pageOffset, pageLimit)

    /**
     * Moves products out of a given list using the shared move body.
     */
    override fun moveProductsFromFavoriteList(fromFavoriteListId: String, requestBody: MoveFavoritesProductsRequestBody): Single<Response<BaseResponseEmag?>> =
        realApiService.moveProductsFromFavoriteList(fromFavoriteListId, requestBody)

    /**
     * Moves products without a source list id argument, with the same request body type.
     */
    override fun moveFavoriteProducts(request: MoveFavoritesProductsRequestBody): Single<Response<BaseResponseEmag?>> =
        realApiService.moveFavoriteProducts(request)

    /**
     * The update reuses the creation request body type.
     */
    override fun updateFavoriteList(favoriteListId: String, updatedDataRequestBody: AddFavoriteListRequestBody): Single<Response<AddFavoriteListResponse?>> =
        realApiService.updateFavoriteList(favoriteListId, updatedDataRequestBody)

    /**
     * The query param values may be null, and the url is required.
     */
    override fun getDynamicUrlRecommendations(url: String, queryParams: Map<String, String?>, imageSizes: String?, headerReferer: String?): Single<Response<GetDynamicUrlRecommendationsResponse?>> =
        realApiService.getDynamicUrlRecommendations(url, queryParams, imageSizes, headerReferer)

    /**
     * Looks up a list by hash with paging values passed as given.
     */
    override fun getFavoriteListByHash(hash: String, pageOffset: Int, pageLimit: Int): Single<Response<AddFavoriteListResponse?>> =
        realApiService.getFavoriteListByHash(hash, pageOffset, pageLimit)

    /**
     * Only this favorites listing is mapped, through MockFavoritesProductsMapper.
     * getProductsFromFavoriteListId returns the same response type unmapped.
     */
    override fun getAllFavoritesProducts(pageOffset: Int, pageLimit: Int): Single<Response<FavoritesListingResponse>> =
        realApiService.getAllFavoritesProducts(pageOffset, pageLimit).map(MockFavoritesProductsMapper)

    /**
     * Paged questions for a product.
     */
    override fun getProductQuestions(productPnk: String, pageOffset: Int, pageLimit: Int): Single<Response<ProductQuestionResponse?>> =
        realApiService.getProductQuestions(productPnk, pageOffset, pageLimit)

    /**
     * Posts an answer to a question id.
     */
    override fun postQuestionAnswer(questionId: String, answerContent: String): Single<Response<BaseResponseEmag?>> =
        realApiService.postQuestionAnswer(questionId, answerContent)

    /**
     * Posts a question for a pnk.
     */
    override fun postProductQuestion(pnk: String, questionContent: String): Single<Response<BaseResponseEmag?>> =
        realApiService.postProductQuestion(pnk, questionContent)

    /**
     * Votes for an answer, returning the updated answer response.
     */
    override fun voteAnswer(answerId: String): Single<Response<AnswerUpdateResponse?>> =
        realApiService.voteAnswer(answerId)

    /**
     * Removes the vote. It shares its type with voteAnswer.
     */
    override fun deleteAnswerVote(answerId: String): Single<Response<AnswerUpdateResponse?>> =
        realApiService.deleteAnswerVote(answerId)

    /**
     * cartTotal is a Double, and cardType is optional.
     */
    override fun getCardInstallments(id: Int, cartTotal: Double, cardType: String?): Single<Response<GetCardInfoResponse?>> =
        realApiService.getCardInstallments(id, cartTotal, cardType)

    /**
     * Microsite sections pass through MockMicrositeSectionsMapper.
     */
    override fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<Response<GetMicrositeSectionsResponse>> =
        realApiService.getMicrositeSections(campaignId, referer, ref).map(MockMicrositeSectionsMapper)

    /**
     * Microsite categories pass through MockMicrositeCategoriesMapper. Errors from the real request
     * are emitted unchanged.
     */
    override fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<Response<GetMicrositeCategoriesResponse>> =
        realApiService.getMicrositeCategories(campaignId, referer, sectionId).map(MockMicrositeCategoriesMapper)

    /**
     * Saves the favourite pickup point as a Completable. The read is getFavoritePickUpPoint.
     */
    override fun saveFavoritePickupPoint(requestBody: FavoritePickupPointRequestBody, referer: String?): Completable =
        realApiService.saveFavoritePickupPoint(requestBody, referer)

    /**
     * path, appId and the scopes map are forwarded unchanged.
     */
    override fun externalAuthorization(path: String, appId: String, scopes: Map<String, String>): Single<Response<ExternalAuthorizationResponse?>> =
        realApiService.externalAuthorization(path, appId, scopes)

}
