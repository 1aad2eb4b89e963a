/*
 * Declares the endpoints of one REST backend as a Retrofit interface, from which Retrofit builds a
 * proxy that turns each method call into an HTTP request against the client's base URL. Each
 * annotation fixes the verb, the path and any constant query string. The parameters then fill path
 * segments, extra query pairs, headers, form fields or a body serialized by the registered
 * converter. Return types decide how callers run a request: a Call is executed or enqueued by
 * hand, a Single<Response<T>> runs on subscription and hands back the raw response so status codes
 * can be inspected, and a Completable reports only success or failure. The interface keeps no
 * state, so its methods can be called in any order.
 */
package ro.calmero.android.cleancode.network.retrofit.service

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetFastDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.AddRemoveProductsToFavoritesRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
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
import ro.calmero.android.cleancode.login.data.model.response.GeniusTrialAuthDetailsResponse
import ro.calmero.android.cleancode.login.data.model.response.MfaStatusResponse
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse
import ro.calmero.android.cleancode.login.data.model.response.ValidateMFACodeResponse
import ro.calmero.android.cleancode.login.domain.model.SubscribeGeniusTrialAuthRequestBody
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse
import ro.calmero.android.cleancode.product.presentation.details._fitfinder.data.model.FitFinderEntity
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.AnswerUpdateResponse
import ro.calmero.android.cleancode.product.presentation.details._questions.data.model.ProductQuestionResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.AddReviewResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetProductReviewsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewCharacteristicsResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetUploadUrlResponse
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.recommendations._recurrent.data.model.GetHomeRecurrentPurchasesResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetDynamicUrlRecommendationsResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsByZoneResponse
import ro.calmero.android.cleancode.recommendations.data.model.response.GetTgtProductsResponse
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.GetDeliveryEstimationsResponse
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.CompareProductsResponse
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.PickupPointsResponse
import ro.calmero.android.responses.ProductDetailsActiveViewers
import ro.calmero.android.responses.SapiProductResponse
import ro.calmero.android.responses.UserDetailsResponse

/**
 * Paths that begin with a slash are resolved from the host root and replace any path the base URL
 * carries, while paths without one are appended to the base URL's path. Both styles appear below,
 * so moving an endpoint from one style to the other changes the final URL whenever the base URL
 * has a path.
 */
interface SapiRetrofitService {
    @GET("/get-filter-values-for-search-by-filters?templates[]=custom_lite&no_supermarket=1")
    fun getFilterValues(@Query("filter_id") filterId: Int?,
                        @QueryMap requestMap: Map<String, String>,
                        @QueryMap xFilters: Map<String, @JvmSuppressWildcards Any>,
                        @QueryMap ruptureMap: Map<String, @JvmSuppressWildcards Any>,
                        @Query("fields[items][resized_images]") imagesSize: String,
                        @Query("ref") ref: String): Call<ListingResponse>

    /**
     * Rx twin of getFilterValues on the same URL. Here filterId is a non-null String, and the
     * result arrives as a Single of the raw Response, which emits a value even for error status
     * codes and fails only when the request itself cannot complete.
     */
    @GET("/get-filter-values-for-search-by-filters?templates[]=custom_lite&no_supermarket=1")
    fun getFilterValuesRx(@Query("filter_id") filterId: String,
                          @QueryMap sort: Map<String, String>,
                          @QueryMap dynamicParams: Map<String, @JvmSuppressWildcards Any>,
                          @QueryMap xFilters: Map<String, @JvmSuppressWildcards Any>,
                          @Query("fields[items][resized_images]") imagesSize: String,
                          @Query("ref") ref: String): Single<Response<ListingResponse>>

    /**
     * The typed text is the only query pair; Retrofit percent-encodes it, so callers pass it
     * unencoded.
     */
    @GET("/search-suggester")
    fun getSearchSuggestions(@Query("query") query: String): Single<Response<SearchResponse>>

    /**
     * The path has no leading slash, so it is appended to the base URL's path. Retrofit rejects a
     * null path value and throws when building the request, so campaignId must be supplied even
     * though its Kotlin type allows null. The Referer header carries the caller's path string.
     */
    @GET("cmp/{campaign_id}.php?version=2")
    fun getMicrositeSections(@Path("campaign_id") campaignId: Int?,
                             @Header("Referer") path: String,
                             @Query("ref") ref: String): Single<Response<GetMicrositeSectionsResponse>>

    /**
     * Both ids are substituted into one relative path and carry the same non-null requirement as
     * getMicrositeSections; for example campaignId 12 and sectionId 3 give cmp/12/3.php?version=2.
     */
    @GET("cmp/{campaign_id}/{section_id}.php?version=2")
    fun getMicrositeCategories(@Path("campaign_id") campaignId: Int?,
                               @Header("Referer") path: String,
                               @Path("section_id") sectionId: Int?): Single<Response<GetMicrositeCategoriesResponse>>

    /**
     * All three inputs travel as query pairs, and the reply is parsed into the same type that
     * getDynamicUrlRecommendations returns.
     */
    @GET("/recommendations/by-zone-position")
    fun getRecommendationsByZonePosition(@Query("identifier") identifier: String,
                                         @Query("zone") zoneName: String,
                                         @Query("position") position: String): Single<Response<GetDynamicUrlRecommendationsResponse>>

    /**
     * The positions map adds any number of extra query pairs next to the fixed identifier, page
     * type and view type, so the caller alone decides which positions are requested.
     */
    @GET("/recommendations/by-slot")
    fun getRecommendationsBySlot(@Query("identifier") identifier: String,
                                 @Query("page_type") pageType: String,
                                 @Query("view_type") viewType: String,
                                 @QueryMap positions: Map<String, String>,
                                 @Query("fields[resized_images]") imagesSize: String): Single<Response<GetRecommendationsBySlotResponse>>

    /**
     * A null page drops the page[limit] pair from the query, and the Referer header is taken from
     * path.
     */
    @GET("/nav/all")
    fun getHomeCategories(@Query("fields[resized_images]") imagesSize: String,
                          @Query("page[limit]") page: Int?,
                          @Query("source") source: String,
                          @Header("Referer") path: String): Single<Response<GetHomeCategoriesResponse>>

    /**
     * The static X-NAV-VERSION header is added to every call of this method on top of the dynamic
     * Referer header. The key fills a single path segment, and Retrofit percent-encodes any slash
     * in it instead of letting it split the path.
     */
    @Headers("X-NAV-VERSION: 1")
    @GET("/nav/{key}")
    fun getNewCategories(@Path("key") key: String,
                  @Header("Referer") path: String,
                  @Query("ref") ref: String,
                  @Query("fields[resized_images]") imagesSize: String): Single<Response<GetCategoriesNewResponse>>

    /**
     * The category key goes into the path, the nav id into the query, and the first argument
     * becomes the Referer header.
     */
    @GET("/nav/siblings/category/{key}")
    fun getListingCategories(@Header("Referer") path: String,
                             @Path("key") categoryKey: String,
                             @Query("nav_id") navId: String): Single<Response<GetListingCategoriesResponse>>

    /**
     * The filters entries become extra query pairs alongside the named ones. A null
     * sendRequestedProduct omits that pair; otherwise the Boolean is sent in its string form.
     */
    @GET("/recommendations/by-zone")
    fun getRecommendationsByZone(@QueryMap filters: Map<String, String>,
                                 @Query("zones") zoneName: String,
                                 @Query("limit") limit: String,
                                 @Query("ref") ref: String,
                                 @Query("fields[resized_images]") imagesSize: String,
                                 @Query("sendRequestedProduct") sendRequestedProduct: Boolean?): Single<Response<GetRecommendationsByZoneResponse>>

    /**
     * Every argument here ends up in the query. Null pageIndex, pageSize or position are dropped,
     * so passing only pageSize 20 sends page[limit]=20 with no offset. The filterValues entries
     * are appended as extra pairs.
     */
    @GET("/recommendations/by-zone-by-filters")
    fun getRecommendationsByZoneAndFilters(
            @Query("identifier") identifier:
            String, @Query("zones") zone:
            String, @QueryMap filterValues:
            Map<String, @JvmSuppressWildcards Any>, @Query("fields[resized_images]") imagesSize:
            String, @Query("page[offset]") pageIndex: Int?,
            @Query("page[limit]") pageSize: Int?, @Query("position") position:
            Int?): Single<Response<GetRecommendationsByZoneResponse>>

    /**
     * Kept for existing callers. Unlike getProductsUsingSearchRx it sends a Referer, adds the
     * fixed fields[quick_filters]=1 pair and returns a Call that must be run by hand. The three
     * maps are merged into one query, and a key present in more than one map is sent once per
     * occurrence rather than overwritten.
     */
    @Deprecated("Use getProductsUsingSearchRx")
    @GET("/search-by-filters-with-redirect?templates[]=custom_lite&no_supermarket=1&fields[quick_filters]=1")
    fun getProductsUsingSearch(@Header("Referer") path: String,
                               @Query("page[offset]") pageIndex: Int?,
                               @Query("page[limit]") pageSize: Int?,
                               @QueryMap sortOptions: Map<String, String>,
                               @QueryMap customFilters: Map<String, @JvmSuppressWildcards Any>,
                               @QueryMap ruptureCategory: Map<String, @JvmSuppressWildcards Any>,
                               @Query("fields[items][resized_images]") imagesSize: String,
                               @Query("ref") ref: String,
                               @Query("fields[items][image_gallery][fashion][limit]") fashionImageGalleryLimit: Int?): Call<ListingResponse>

    /**
     * Same endpoint without quick filters or a Referer. ruptureCategory is just another map of
     * query pairs, so its keys share one query namespace with sort and dynamicParams.
     */
    @GET("/search-by-filters-with-redirect?templates[]=custom_lite&no_supermarket=1")
    fun getProductsUsingSearchRx(@Query("page[offset]") pageIndex: Int?,
                                 @Query("page[limit]") pageSize: Int?,
                                 @QueryMap sort: Map<String, String>,
                                 @QueryMap dynamicParams: Map<String, @JvmSuppressWildcards Any>,
                                 @QueryMap ruptureCategory: Map<String, @JvmSuppressWildcards Any>,
                                 @Query("fields[items][resized_images]") imagesSize: String,
                                 @Query("ref") ref: String,
                                 @Query("fields[items][image_gallery][fashion][limit]") fashionImageGalleryLimit: Int?): Single<Response<ListingResponse>>

    /**
     * Leaner variant of getProductsUsingSearchRx: filters and sorting must all arrive through
     * dynamicParams, and a Referer header is sent. A null fashionImageGalleryLimit leaves the
     * fashion gallery limit out of the request.
     */
    @GET("/search-by-filters-with-redirect?templates[]=custom_lite&no_supermarket=1")
    fun searchForProducts(@Query("page[offset]") pageIndex: Int?,
                          @Query("page[limit]") pageSize: Int?,
                          @QueryMap dynamicParams: Map<String, @JvmSuppressWildcards Any>,
                          @Query("fields[items][resized_images]") imagesSize: String,
                          @Query("ref") ref: String,
                          @Header("Referer") path: String,
                          @Query("fields[items][image_gallery][fashion][limit]") fashionImageGalleryLimit: Int?): Single<Response<ListingResponse>>

    /**
     * The product key is sent under the query name identificator, exactly as written in the
     * annotation.
     */
    @GET("/sale-stats/users-active")
    fun getProductActiveViewers(@Query("identificator") part_number_key: String): Single<Response<ProductDetailsActiveViewers>>

    @GET
    fun getBlackout(@Url url: String): Single<Response<BaseResponseEmag>>

    /**
     * The path segment is the product key, and the fixed query asks for campaigns, labels and
     * rating distribution. The queryParams entries are appended after these, so a key that also
     * appears in the fixed string is sent twice rather than replacing the fixed value.
     */
    @GET("/products/{product_pnk}?templates[]=custom_lite&no_supermarket=1&fields[campaigns]=1&fields[labels]=1&fields[feedback][reviews][rating_distribution]=1")
    fun getProductDetails(@Path("product_pnk") productId: String,
                          @Header("Referer") path: String,
                          @QueryMap queryParams: Map<String, String>,
                          @Query("fields[resized_images]") imagesSize: String): Single<Response<SapiProductResponse>>
    /**
     * Family counterpart of getProductDetails with the same fixed fields. The queryParams and
     * options entries are both appended as query pairs in that order, so the split between the two
     * maps matters only to callers.
     */
    @GET("/families/{family_id}?templates[]=custom_lite&no_supermarket=1&fields[campaigns]=1&fields[labels]=1&fields[feedback][reviews][rating_distribution]=1")
    fun getProductFamilyDetails(@Path("family_id") productFamilyId: String,
                                @Header("Referer") path: String,
                                @QueryMap queryParams: Map<String, String>,
                                @Query("fields[resized_images]") imagesSize: String,
                                @QueryMap options: Map<String, String>): Single<Response<SapiProductResponse>>

    /**
     * Offset and limit page through the reviews, and either one is dropped when null. The filters
     * entries become extra query pairs.
     */
    @GET("/products/{product_pnk}/reviews?fields[items]=1&fields[items][content_no_tags]=1")
    fun getProductReviews(@Path("product_pnk") partNumberKey: String,
                          @Query("page[offset]") offset: Int?,
                          @Query("page[limit]") limit: Int?,
                          @Query("fields[resized_images]") imagesSize: String,
                          @QueryMap filters: Map<String, String>): Single<Response<GetProductReviewsResponse>>

    /**
     * The path has no leading slash, so it hangs off the base URL's path. Each map entry is turned
     * into a string and sent as a query pair.
     */
    @GET("genius/product-upsell")
    fun getProductGeniusTrialUpcell(@QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>): Single<Response<ProductGeniusBenefitsResponse>>

    /**
     * Reads from the my-review path of a product and parses the reply into the same type that
     * addProductReview returns.
     */
    @GET("/products/{product_pnk}/my-review")
    fun getReviewForProduct(@Path("product_pnk") productPnk: String): Single<Response<AddReviewResponse>>

    /**
     * Takes no arguments: the source id and the png extension are fixed in the query, so another
     * image format needs its own method.
     */
    @GET("/reviews/get-upload-urls?source_id=7&image_extensions[]=png")
    fun getUploadUrl(): Single<Response<GetUploadUrlResponse>>

    /**
     * Form-encoded POST, so app_id and every options entry go in the request body, not the URL.
     * With encoded = false any slash in path is escaped, so path names exactly one segment under
     * user-security. A null value inside options makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @POST("user-security/{path}")
    fun externalAuthorizationLogin(@Path(value = "path", encoded = false) path: String,
                                   @Field("app_id") appId: String,
                                   @FieldMap(encoded = false) options: Map<String, String>): Single<Response<ExternalAuthorizationResponse>>

    /**
     * Relative path, resolved under the base URL's path with the product key as one segment.
     */
    @GET("products/{product_pnk}/manufacturer-models")
    fun getManufacturerModels(@Path("product_pnk") partNumberKey: String): Single<Response<GetProductManufacturerModelsResponse>>

    /**
     * Shop, country and language are all non-null query pairs, and productId fills the relative
     * path.
     */
    @GET("products/{product_id}/fit-finder")
    fun checkFitFinderProduct(@Path("product_id") productId: String,
                              @Query("shop") shop: String,
                              @Query("shop_country") shopCountry: String,
                              @Query("shop_language") shopLanguage: String): Single<Response<FitFinderEntity>>

    /**
     * Both source ids are fixed in the query, so itemId is the only caller input.
     */
    @GET("/ecredit/{item_id}/products?source_id=20&ecredit_source_id=20")
    fun getECreditInstallments(@Path("item_id") itemId: String): Single<Response<GetECreditResponse>>

    /**
     * A null requestedRating omits the filters[rating] pair from the query.
     */
    @GET("/feedback/suggestions-with-texts")
    fun getReviewTitleSuggestion(@Query("filters[rating]") requestedRating: Int?): Single<Response<GetReviewTitleSuggestionResponse>>

    /**
     * The queryParams entries make up the whole query; nothing else is added beyond the relative
     * path.
     */
    @GET("easycare/info")
    fun getEasyCareInfo(@QueryMap queryParams: Map<String, String>): Single<Response<EasyCareInfoResponse>>

    /**
     * Coordinates and radius are sent in the string form of Double, and any that is null is
     * dropped from the query. The offerIds entries are appended unchanged as query pairs.
     */
    @GET("delivery-points/by-geolocation?&show_inactive=1&no_supermarket=1&include_fanbox=1")
    fun getDeliveryPointsByGeolocation(@Query("lat") latitude: Double?,
                                       @Query("long") longitude: Double?,
                                       @Query("radius") radius: Double?,
                                       @QueryMap offerIds: Map<String, String>): Single<Response<GeolocationPickupPointsResponse>>

    /**
     * Sends the same fixed no_supermarket and include_fanbox pairs as the other delivery-point
     * lookups, plus the offerIds entries.
     */
    @GET("delivery-points/regions?no_supermarket=1&include_fanbox=1")
    fun getDeliveryPointsRegions(@QueryMap offerIds: Map<String, String>): Single<Response<GetRegionsResponse>>

    /**
     * A null region drops the region pair, leaving only the fixed flags and the offerIds entries.
     */
    @GET("delivery-points/localities?no_supermarket=1&include_fanbox=1")
    fun getDeliveryPointsLocalities(@Query("region") region: Int?,
                                    @QueryMap offerIds: Map<String, String>): Single<Response<GetLocalitiesResponse>>

    /**
     * The postal code goes in the query next to the offerIds pairs, and the reply type is shared
     * with getPickupPoints and getPickupPointsByLocationAndRegion.
     */
    @GET("delivery-points?no_supermarket=1&include_fanbox=1")
    fun getPickupPointsByPostalCode(@Query("postal_code") postalCode: String,
                                    @QueryMap offerIds: Map<String, String>): Single<Response<PickupPointsResponse>>

    /**
     * Voting and unvoting use the same URL and differ only in verb: POST here and DELETE in
     * unVoteProductReview, both parsed into the review type. reviewId must be non-null because
     * Retrofit rejects null path values.
     */
    @POST("/reviews/{review_id}/vote?fields[items][content_no_tags]=1")
    fun voteProductReview(@Path("review_id") reviewId: Int?,
                     @Query("fields[resized_images]") imagesSize: String): Single<Response<AddReviewResponse>>

    /**
     * DELETE counterpart of voteProductReview; it sends no body.
     */
    @DELETE("/reviews/{review_id}/vote?fields[items][content_no_tags]=1")
    fun unVoteProductReview(@Path("review_id") reviewId: Int?,
                       @Query("fields[resized_images]") imagesSize: String): Single<Response<AddReviewResponse>>

    /**
     * The comment text goes in the form body, while ref stays in the URL query.
     */
    @FormUrlEncoded
    @POST("/reviews/{review_id}/comments")
    fun postReviewComment(@Path("review_id") reviewId: Int?,
                          @Field("content") comment: String,
                          @Query("ref") ref: String): Single<Response<BaseResponseEmag>>

    /**
     * Answer votes mirror review votes: POST adds a vote, and deleteAnswerVote sends DELETE to the
     * same URL.
     */
    @POST("/answers/{item_id}/vote?fields[items][content_no_tags]=1")
    fun voteAnswer(@Path("item_id") answerId: String): Single<Response<AnswerUpdateResponse>>

    @DELETE("/answers/{item_id}/vote?fields[items][content_no_tags]=1")
    fun deleteAnswerVote(@Path("item_id") answerId: String): Single<Response<AnswerUpdateResponse>>

    /**
     * Relative path whose only query pair is the application id.
     */
    @GET("genius/auth/details")
    fun getGeniusTrialAuthDetails(@Query("application_id") appId: String): Single<Response<GeniusTrialAuthDetailsResponse>>

    /**
     * The body object is serialized by the converter registered on the Retrofit instance, and
     * appId rides in the query. With a Completable return the response body is discarded, and a
     * non-2xx status surfaces as an error instead of a value.
     */
    @POST("/genius/auth/subscribe/trial")
    fun subscribeGeniusTrialAuth(
            @Body body: SubscribeGeniusTrialAuthRequestBody,
            @Query("application_id") appId: String): Completable

    /**
     * The form body holds the single content pair, and the value passed as answerId fills the
     * item_id path segment.
     */
    @FormUrlEncoded
    @POST("/questions/{item_id}/answers")
    fun postQuestionAnswer(@Path("item_id") answerId: String,
                           @Field("content") content: String): Single<Response<BaseResponseEmag>>

    /**
     * Posts a new question for the product, sending content form-encoded.
     */
    @FormUrlEncoded
    @POST("/products/{product_pnk}/questions")
    fun postProductQuestion(@Path("product_pnk") partNumberKey: String,
                            @Field("content") content: String): Single<Response<BaseResponseEmag>>

    /**
     * Newest-first sorting and tag-free content are fixed in the query. Offset and limit page
     * through the results and are dropped when null.
     */
    @GET("/products/{product_pnk}/questions?sort[created]=desc&fields[items][content_no_tags]=1")
    fun getProductQuestions(@Path("product_pnk") partNumberKey: String,
                            @Query("page[offset]") offset: Int?,
                            @Query("page[limit]") limit: Int?): Single<Response<ProductQuestionResponse>>

    /**
     * The path carries a fixed 0 in the user segment, so the user is selected by the hash query
     * pair instead.
     */
    @GET("/users/0/reviews?sort[created]=desc&fields[items][content_no_tags]=1")
    fun getOtherUserReviews(@Query("hash") userHash: String,
                            @Query("page[offset]") offset: Int?,
                            @Query("page[limit]") limit: Int?,
                            @Query("fields[resized_images]") imagesSize: String): Single<Response<GetProductReviewsResponse>>

    /**
     * Same sorting and paging as getOtherUserReviews, but on the my-reviews path and without a
     * hash.
     */
    @GET("/my-reviews?sort[created]=desc&fields[items][content_no_tags]=1")
    fun getUserReviews(@Query("page[offset]") offset: Int?,
                       @Query("page[limit]") limit: Int?,
                       @Query("fields[resized_images]") imagesSize: String): Single<Response<GetProductReviewsResponse>>

    /**
     * The review entity is serialized as the request body, and ref rides in the query.
     */
    @POST("/products/{product_pnk}/reviews")
    fun addProductReview(@Path("product_pnk") productPnk: String,
                         @Body data: AddReviewRequestEntity,
                         @Query("ref") ref: String): Single<Response<AddReviewResponse>>

    /**
     * Reads one review into the same type that adding and updating return; reviewId must be
     * non-null, since it fills a path segment.
     */
    @GET("/reviews/{review_id}?fields[items][content_no_tags]=1")
    fun getReviewById(@Path("review_id") reviewId: Int?,
                       @Query("fields[resized_images]") imagesSize: String): Single<Response<AddReviewResponse>>

    /**
     * PUT sends the whole entity as the body. Its parameter order differs from addProductReview,
     * with ref placed before the body, so callers must not swap them positionally.
     */
    @PUT("/reviews/{review_id}")
    fun updateReview(@Path("review_id") reviewId: Int?,
                     @Query("ref") ref: String,
                     @Body data: AddReviewRequestEntity): Single<Response<AddReviewResponse>>

    @PUT
    fun uploadReviewPhoto(@Url uploadUrl: String,
                     @Body body: RequestBody): Completable

    /**
     * The value named categoryId fills the item_id path segment.
     */
    @GET("/feedback/get-characteristics/{item_id}")
    fun getReviewCharacteristics(@Path("item_id") categoryId: String): Single<Response<GetReviewCharacteristicsResponse>>

    @GET("/account/my-wallet-eligibility")
    fun getEmagPayInformation(): Single<Response<EmagPayResponse>>

    /**
     * Every option is turned into a string and sent as a query pair; the suppressed wildcard lets
     * Retrofit accept the Any-valued map.
     */
    @GET("/notifications-by-options")
    fun getAppNotifications(@QueryMap options: Map<String, @JvmSuppressWildcards Any>): Single<Response<InAppNotificationsResponse>>

    /**
     * Every query pair comes from params; the path adds nothing else.
     */
    @GET("/multiple-fast-deliveries")
    fun getFastDeliveryEstimation(@QueryMap params: Map<String, String>): Single<Response<GetFastDeliveryEstimationResponse>>

    /**
     * Shares its URL with getDeliveryEstimation. Here request_no may be null, in which case it is
     * dropped, and every other input arrives in params.
     */
    @GET("/delivery-estimate?has_tax=1&expanded_message=1")
    fun getDeliveryEstimationRx(@Query("source") source: String,
                              @Query("request_no") requestNo: Int?,
                              @QueryMap params: Map<String, String>): Single<Response<GetDeliveryEstimationResponse>>

    /**
     * Call-based form of the same endpoint. The four maps are appended one after another, so
     * courier types, locality ids, delivery point ids and cart parameters need distinct keys
     * unless repeated pairs are wanted. A null source drops the source pair, and isBuybackChecked
     * is sent as a number, so 1 gives is_buyback_checked=1.
     */
    @GET("/delivery-estimate?has_tax=1&expanded_message=1")
    fun getDeliveryEstimation(@Query("source") source: String?,
                              @Query("request_no") requestNo: Int,
                              @QueryMap courierTypes: Map<String, String>,
                              @QueryMap localityIds: Map<String, String>,
                              @QueryMap deliveryPointIds: Map<String, String>,
                              @QueryMap cartParams: Map<String, String>,
                              @Query("is_buyback_checked") isBuybackChecked: Int): Call<GetDeliveryEstimationsResponse>

    /**
     * Uses the plural estimates path with the same inputs as getDeliveryEstimationRx, but parses
     * the reply into the newer response type.
     */
    @GET("/delivery-estimates?has_tax=1&expanded_message=1")
    fun getNewDeliveryEstimationRx(@Query("source") source: String,
                                      @Query("request_no") requestNo: Int?,
                                      @QueryMap params: Map<String, String>): Single<Response<GetNewDeliveryEstimationResponse>>

    /**
     * Relative path with the pickup point id as its last segment.
     */
    @GET("delivery-points/{item_id}")
    fun getPickupPointInfo(@Path("item_id") pickupPointId: String): Single<Response<PickupPointInfoResponse>>

    /**
     * The offer id fills the path, and pickup_key goes in the form body.
     */
    @FormUrlEncoded
    @POST("product-reservation/{item_id}")
    fun reserveProductInShowroom(@Path("item_id") offerId: String,
                                 @Field("pickup_key") pickupKey: String): Single<Response<ShowroomReservationResponse>>

    @GET("/location/ip2location")
    fun getLocalityByIp(): Single<Response<GetLocalityByIpResponse>>

    @GET("/genius/get-localities-with-genius")
    fun getLocalitiesWithGenius(): Single<Response<GetLocalitiesWithGeniusResponse>>

    /**
     * Here the postal code goes in the query, while getPostalCodes puts its search text in the
     * path.
     */
    @GET("/location/localities/postal")
    fun getLocalitiesFromPostalCode(@Query("postal_code") postalCode: String): Single<Response<GetLocalitiesResponse>>

    /**
     * The search text becomes a path segment, so Retrofit percent-encodes characters such as
     * slashes or spaces in it.
     */
    @GET("/location/get-postal-codes/{POSTAL_CODE_QUERY}")
    fun getPostalCodes(@Path("POSTAL_CODE_QUERY") postalCodeQuery: String): Single<Response<GetPostalCodesResponse>>

    /**
     * Same path-based search under the with-delivery-points path, plus the offerIds query pairs.
     */
    @GET("/location/get-postal-codes/with-delivery-points/{POSTAL_CODE_QUERY}")
    fun getPostalCodesWithDeliveryPoints(@Path("POSTAL_CODE_QUERY") postalCodeQuery: String,
                                         @QueryMap offerIds: Map<String, String>): Single<Response<GetPostalCodesResponse>>

    /**
     * Locality, region and the two coordinates are each optional and sent only when non-null, so a
     * caller can search by area, by position or by both.
     */
    @GET("delivery-points/nearest?no_supermarket=1&include_fanbox=1")
    fun getNearestPickupPoint(@Query("locality") locality: Int?,
                              @Query("region") region: Int?,
                              @Query("lat") latitude: Double?,
                              @Query("long") longitude: Double?,
                              @QueryMap offerIds: Map<String, String>): Single<Response<GetNearestPickupPointResponse>>

    /**
     * The locality is sent under the indexed name localities[0], so this asks for a single
     * locality; a null locality drops the pair.
     */
    @GET("delivery-points?no_supermarket=1&include_fanbox=1")
    fun getPickupPoints(@Query("localities[0]") locality: Int?,
                        @QueryMap offerIds: Map<String, String>): Single<Response<PickupPointsResponse>>

    /**
     * Sends locality and region together on the by-location path; either is dropped when null, and
     * the show_inactive flag is fixed in the query.
     */
    @GET("delivery-points/by-location?show_inactive=1&no_supermarket=1&include_fanbox=1")
    fun getPickupPointsByLocationAndRegion(@Query("locality") locality: Int?,
                                           @Query("region") region: Int?,
                                           @QueryMap offerIds: Map<String, String>): Single<Response<PickupPointsResponse>>

    @GET("/genius/savings")
    fun getGeniusSavings(): Single<Response<GeniusSavingsResponse>>

    /**
     * Names, not ids, go in the query, and the reply uses the same type as getLocalityByIp.
     */
    @GET("location/locality")
    fun getLocalityByName(@Query("locality") localityName: String,
                          @Query("region") regionName: String): Single<Response<GetLocalityByIpResponse>>

    /**
     * The value passed as localityId is sent as the address_id pair and is dropped when null.
     */
    @GET("delivery-points/nearest-with-estimates?no_supermarket=1&include_fanbox=1")
    fun getNearestPickupPointWithEstimates(@Query("address_id") localityId: Int?,
                                           @QueryMap offerIds: Map<String, String>): Single<Response<GetNearestPickupPointResponse>>

    @GET("user-security/mfa-status")
    fun getMFAStatus(): Single<Response<MfaStatusResponse>>

    /**
     * The phone number is sent as a query pair on a POST with no body.
     */
    @POST("user-security/v2/set-mfa-phone")
    fun setMFAPhone(@Query("phone") phone: String): Single<Response<SetMfaPhoneResponse>>

    /**
     * DELETE with no body; the Completable reports only success or failure.
     */
    @DELETE("user-security/delete-mfa-phone")
    fun deleteMFAPhone(): Completable

    /**
     * The code goes in the query, and the reply type is shared with validatePhone.
     */
    @POST("user-security/v2/validate-mfa-phone")
    fun validateMFAPhone(@Query("code") mfaCode: String): Single<Response<ValidateMFACodeResponse>>

    @GET("user-security/verified-phone-status")
    fun getVerifiedPhoneStatus(): Single<Response<MfaStatusResponse>>

    /**
     * The phone number is passed through the parameter named mfaCode and sent as the phone query
     * pair, together with ref.
     */
    @POST("user-security/v2/set-verified-phone")
    fun validateVerifiedPhoneNumber(@Query("phone") mfaCode:String,@Query("ref") ref: String): Single<Response<SetMfaPhoneResponse>>

    /**
     * Form fields carry the name, email, password and application id, while the value named
     * facebook is sent as the ref query pair. It returns a Call, so the caller decides whether to
     * run it synchronously or asynchronously.
     */
    @FormUrlEncoded
    @POST("/user-security/v2/register")
    fun registerUserWithEmail(@Field("name") fullName: String,
                              @Field("email") email: String,
                              @Field("password") password: String,
                              @Field("application_id") externalAppId: String,
                              @Query("ref") facebook: String): Call<UserDetailsResponse>

    /**
     * The provider fills one path segment, and confirm_association is sent in its string form,
     * true or false.
     */
    @FormUrlEncoded
    @POST("/user-security/v2/register/{social_provider}")
    fun registerUserWithSocialProvider(@Path("social_provider") socialProvider: String,
                                       @Field("oauth_token") oauthToken: String,
                                       @Field("confirm_email") confirmEmail: String,
                                       @Field("password") password: String,
                                       @Field("confirm_association") confirmAssociation: Boolean,
                                       @Query("ref") facebook: String): Call<UserDetailsResponse>

    /**
     * Same URL as registerUserWithSocialProvider with an extra mfa_code field and an extra_params
     * query pair, returned as a Single instead of a Call.
     */
    @FormUrlEncoded
    @POST("/user-security/v2/register/{social_provider}")
    fun registerSocial(@Path("social_provider") socialProvider: String,
                                       @Field("oauth_token") oauthToken: String,
                                       @Field("confirm_email") confirmEmail: String,
                                       @Field("password") password: String,
                                       @Field("mfa_code") mfaCode: String,
                                       @Field("confirm_association") confirmAssociation: Boolean,
                                       @Query("ref") facebook: String,
                                       @Query("extra_params") extraParam: String): Single<Response<SocialLoginResponse>>

    @POST("user-security/v2/validate-verified-phone")
    fun validatePhone(@Query("code") mfaCode: String): Single<Response<ValidateMFACodeResponse>>

    /**
     * Sends DELETE to the collection path, keeping its trailing slash.
     */
    @Deprecated("use new HistoryApiService")
    @DELETE("/navigation-history/")
    fun clearNavigationHistory(): Single<Response<BaseResponseEmag>>

    /**
     * DELETE with the product key as the last segment; the base response carries the outcome.
     */
    @DELETE("/navigation-history/{product_pnk}")
    fun deleteFromHistory(@Path("product_pnk") productPnk: String): Single<Response<BaseResponseEmag>>

    @GET("/navigation-history/?templates[]=custom_lite")
    fun getNavigationHistory(): Single<Response<HistoryResponseEntity>>

    /**
     * POST with no body; the product key in the path is the only input, and the Completable
     * discards the reply.
     */
    @POST("/navigation-history/{product_pnk}")
    fun addProductToHistory(@Path("product_pnk") productPnk: String): Completable

    /**
     * The deeplink is percent-encoded into the query, so callers pass it raw.
     */
    @GET("/nav/match")
    fun getRedirectedDeeplink(@Query("deeplink") deeplink: String): Single<Response<GetRedirectedDeeplinkResponse>>

    @GET("/favorite-lists/type/emag/part-number-keys")
    fun getAllFavoriteProductPnks(): Single<Response<FavoritesPnksResponse>>

    @GET("/favorite-lists/?type=emag")
    fun getFavoriteList(): Single<Response<FavoritesResponse>>

    /**
     * Both this lookup and getFavoriteListByHash parse into AddFavoriteListResponse, the same type
     * that creation and update return.
     */
    @GET("/favorite-lists/{id}")
    fun getFavoriteListById(@Path("id") id: String): Single<Response<AddFavoriteListResponse>>

    /**
     * Paging here uses the products_page names instead of page, so the parameters of the other
     * favorites paging calls do not carry over.
     */
    @GET("/favorite-lists/hash/{hash}")
    fun getFavoriteListByHash(@Path("hash") hash: String,
                              @Query("products_page[offset]") offset: Int?,
                              @Query("products_page[limit]") limit: Int?): Single<Response<AddFavoriteListResponse>>

    /**
     * Offset and limit are dropped when null, and the custom_lite template is fixed in the query.
     */
    @GET("/favorite-lists/type/emag/products?templates[]=custom_lite")
    fun getAllFavoritesProducts(@Query("page[offset]") offset: Int?,
                                @Query("page[limit]") limit: Int?): Single<Response<FavoritesListingResponse>>

    /**
     * Same paging as getAllFavoritesProducts, but for one list chosen by its id in the path.
     */
    @GET("/favorite-lists/{list_id}/products?templates[]=custom_lite")
    fun getProductsFromFavoriteListId(@Path("list_id") id: String,
                                      @Query("page[offset]") offset: Int?,
                                      @Query("page[limit]") limit: Int?): Single<Response<FavoritesListingResponse>>

    @HTTP(method = "DELETE", path = "/favorite-lists/type/{list_id}/products", hasBody = true)
    fun removeProductsFromFavorites(@Header("Referer") path: String,
                                    @Path("list_id") listId: String,
                                    @Body data: AddRemoveProductsToFavoritesRequestBody,
                                    @Query("ref") ref: String): Completable

    /**
     * Body-only PUT: the move is described entirely by the request object.
     */
    @PUT("/favorite-lists/type/emag/products/move")
    fun moveFavoriteProducts(@Body data: MoveFavoritesProductsRequestBody): Single<Response<BaseResponseEmag>>

    /**
     * POST mirror of removeProductsFromFavorites, with the same arguments and path.
     */
    @POST("/favorite-lists/type/{list_id}/products")
    fun addProductsToFavorites(@Header("Referer") path: String,
                               @Path("list_id") listId: String,
                               @Body data: AddRemoveProductsToFavoritesRequestBody,
                               @Query("ref") ref: String): Completable

    @DELETE("/favorite-lists/{id}")
    fun deleteFavoriteList(@Path("id") listId: String): Single<Response<BaseResponseEmag>>

    /**
     * This overload names the list in the path and sends a MoveFavoritesProductsRequestBody; the
     * other overload sends everything in its body, and Kotlin picks between them by argument count
     * and types.
     */
    @PUT("/favorite-lists/{id}/products/move")
    fun moveProductsFromFavoriteList(@Path("id") id: String, @Body data: MoveFavoritesProductsRequestBody): Single<Response<BaseResponseEmag>>

    @PUT("/favorite-lists/products/move")
    fun moveProductsFromFavoriteList(@Body data: MoveProductsFromFavoriteListRequestBody): Single<Response<BaseResponseEmag>>

    /**
     * Product keys go both into one path segment and into separate query pairs. A null
     * productsPnksText makes Retrofit throw, because path values cannot be null, while a null
     * imagesSize just drops its pair.
     */
    @GET("/products/compare/{pnks}")
    fun compareProducts(@Path("pnks") productsPnksText: String?,
                        @QueryMap productsPnks: Map<String, String>,
                        @Query("fields[resized_images]") imagesSize: String?): Call<CompareProductsResponse>

    /**
     * The three recurrent-purchase calls differ only in path and response type, and each takes
     * just the image size as a query pair.
     */
    @GET("/recommendations/recurrent-products-aggregator")
    fun getRecurrentPurchases(@Query("fields[resized_images]") imagesSize: String): Single<Response<GetRecurrentPurchasesResponse>>

    @GET("/recommendations/recurrent-lists-aggregator")
    fun getRecurrentListAggregatorPurchases(@Query("fields[resized_images]") imagesSize: String): Single<Response<GetRecurrentListAggregatorResponse>>

    @GET("/recommendations/recurrent-products")
    fun getRecurrentProductsPurchases(@Query("fields[resized_images]") imagesSize: String): Single<Response<GetHomeRecurrentPurchasesResponse>>

    /**
     * GET and POST variants share this relative path, and params become query pairs in both.
     */
    @GET("get-more-rupture-categories")
    fun getMoreRuptureCategories(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Single<Response<RecommendedCategoriesResponse>>

    /**
     * POST variant whose params still go in the query while the optional image data is serialized
     * as the body.
     */
    @POST("get-more-rupture-categories")
    fun getMoreRuptureCategoriesWithImage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @Body body: VisualSearchImageData? = null): Single<Response<RecommendedCategoriesResponse>>

    /**
     * The body is serialized by the converter and sent with an explicit Referer header; the
     * Completable ignores the reply.
     */
    @POST("account/pickup-points/favorite")
    fun saveFavoritePickupPoint(@Body data: FavoritePickupPointRequestBody, @Header("Referer") referer: String): Completable

    @GET("account/pickup-points/favorite")
    fun getFavoritePickUpPoint(): Single<Response<FavoritePickupPointResponse>>

    /**
     * Creates a list from the request body on the collection path, keeping its trailing slash.
     */
    @POST("/favorite-lists/")
    fun addFavoriteList(@Body data: AddFavoriteListRequestBody): Single<Response<AddFavoriteListResponse>>

    /**
     * PATCH with the same request body type that creation uses.
     */
    @PATCH("/favorite-lists/{list_id}")
    fun updateFavoriteList(@Path("list_id") id: String, @Body data: AddFavoriteListRequestBody): Single<Response<AddFavoriteListResponse>>

    /**
     * A GET whose Completable result ignores the reply body. The params entries form the query,
     * and every headers entry is added as a request header.
     */
    @GET("/logger.json")
    fun postLogger(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Completable

    @GET("{URL}")
    fun getDynamicUrlRecommendations(@Path(value= "URL", encoded = true) url: String,
                                     @QueryMap params: Map<String, String>,
                                     @Query("fields[resized_images]") imagesSize: String,
                                     @Header("Referer") referer: String): Single<Response<GetDynamicUrlRecommendationsResponse>>

    /**
     * POST with no body; every input is in the query pairs from params.
     */
    @POST("easycare/save")
    fun saveServicePersonalInfo(@QueryMap params: Map<String, String>): Single<Response<BaseResponseEmag>>

    /**
     * Call<Void> discards the response body, and the caller still has to execute or enqueue it for
     * the request to be sent.
     */
    @GET("/ab-logger")
    fun logABTest(@QueryMap params: Map<String, String>): Call<Void>

    /**
     * The long fixed query selects which product fields are returned; params supply the remaining
     * pairs, and Referer and image size are added by the named parameters.
     */
    @GET("/products/products/by-doc-ids?templates[0]=custom_lite&fields[image[resized_images]=1&fields[flags]=1&fields[category]=1&fields[brand]=1&fields[offer][flags]=1&fields[characteristics][visible]=1&fields[offer][vendor]=1&fields[offer][unified_badges]=1")
    fun getTgtProductList(@QueryMap params: Map<String, String>,
                          @Header("Referer") referer: String,
                          @Query("fields[resized_images]") imagesSize: String): Single<Response<GetTgtProductsResponse>>

}
