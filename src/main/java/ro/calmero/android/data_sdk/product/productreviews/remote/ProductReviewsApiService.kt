/*
 * Declares the Retrofit calls for product reviews: review lists for a product, for the current
 * user and for another user, plus single reviews, votes, comments, title suggestions,
 * characteristics, adding, updating and photo upload. Each suspend function makes one HTTP
 * request, and fixed query parts in the annotations are sent on every call. All paths start with a
 * slash, so Retrofit resolves them from the host root.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsAddReviewRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCharacteristicsDataRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsItemRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTitleSuggestionsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUploadUrlsRemoteEntity

interface ProductReviewsApiService {

    @GET("/products/{pnk}/reviews?fields[items]=1&fields[items][content_no_tags]=1")
    suspend fun getProductReviews(
        @Path("pnk") pnk: String?,
        @Query("page[offset]") pageOffset: Int?,
        @Query("page[limit]") pageLimit: Int?,
        @Query("fields[resized_images]") imageSizes: String?,
        @QueryMap filters: Map<String, String>,
    ): ApiResponse<ProductReviewsRemoteEntity>

    @GET("/reviews/{reviewId}?fields[items][content_no_tags]=1")
    suspend fun getReviewById(
        @Path("reviewId") reviewId: Int?,
        @Query("fields[resized_images]") imageSizes: String?
    ): ApiResponse<ProductReviewsItemRemoteEntity>

    /**
     * The path holds a fixed 0, and the user is chosen only by the hash query; the newest reviews
     * come first.
     */
    @GET("/users/0/reviews?sort[created]=desc&fields[items][content_no_tags]=1")
    suspend fun getOtherUserReviews(
        @Query("hash") userHash: String?,
        @Query("page[offset]") pageOffset: Int?,
        @Query("page[limit]") pageLimit: Int?,
        @Query("fields[resized_images]") imageSizes: String?
    ): ApiResponse<ProductReviewsRemoteEntity>

    /**
     * The path segment named itemId is filled from categoryId.
     */
    @GET("/feedback/get-characteristics/{itemId}")
    suspend fun getReviewCharacteristics(
        @Path("itemId") categoryId: String
    ): ApiResponse<ProductReviewsCharacteristicsDataRemoteEntity>

    /**
     * A null rating drops filters[rating] from the query.
     */
    @GET("/feedback/suggestions-with-texts")
    suspend fun getReviewTitleSuggestion(
        @Query("filters[rating]") rating: Int?
    ): ApiResponse<ProductReviewsTitleSuggestionsRemoteEntity>

    /**
     * Takes the same paging and image arguments as getOtherUserReviews, but no user hash.
     */
    @GET("/my-reviews?sort[created]=desc&fields[items][content_no_tags]=1")
    suspend fun getUserReviews(
        @Query("page[offset]") pageOffset: Int?,
        @Query("page[limit]") pageLimit: Int?,
        @Query("fields[resized_images]") imageSizes: String?
    ): ApiResponse<ProductReviewsRemoteEntity>

    /**
     * Form encoding sends content in the body, and a null comment omits that field; ref always
     * goes in the query.
     */
    @FormUrlEncoded
    @POST("/reviews/{reviewId}/comments")
    suspend fun postReviewComment(
        @Path("reviewId") reviewId: Int?,
        @Field("content") comment: String?,
        @Query("ref") ref: String
    ): ApiResponse<Unit>

    @PUT
    suspend fun uploadReviewPhoto(
        @Url uploadUrl: String,
        @Body image: RequestBody?
    ): ApiResponse<Unit>

    /**
     * Vote and unvote share one path and differ only in HTTP method: POST here, DELETE below.
     */
    @POST("/reviews/{reviewId}/vote?fields[items][content_no_tags]=1")
    suspend fun voteProductReview(
        @Path("reviewId") reviewId: Int?,
        @Query("fields[resized_images]") imageSizes: String?
    ): ApiResponse<ProductReviewsItemRemoteEntity>

    @DELETE("/reviews/{reviewId}/vote?fields[items][content_no_tags]=1")
    suspend fun unVoteProductReview(
        @Path("reviewId") reviewId: Int?,
        @Query("fields[resized_images]") imageSizes: String?
    ): ApiResponse<ProductReviewsItemRemoteEntity>

    /**
     * Takes no arguments; every query value is fixed in the annotation.
     */
    @GET("/reviews/get-upload-urls?source_id=7&image_extensions[]=png")
    suspend fun getReviewUploadUrls(): ApiResponse<ProductReviewsUploadUrlsRemoteEntity>

    /**
     * Shares its body type with addProductReview, but uses PUT on one review's path instead of
     * POST on the product's reviews path.
     */
    @PUT("/reviews/{reviewId}")
    suspend fun updateReview(
        @Path("reviewId") reviewId: Int?,
        @Query("ref") ref: String?,
        @Body data: ProductReviewsAddReviewRemoteEntity?
    ): ApiResponse<ProductReviewsItemRemoteEntity>

    /**
     * Unlike in getProductReviews, pnk is non-null here.
     */
    @GET("/products/{pnk}/my-review")
    suspend fun getReviewForProduct(
        @Path("pnk") pnk: String
    ): ApiResponse<ProductReviewsItemRemoteEntity>

    @POST("/products/{pnk}/reviews")
    suspend fun addProductReview(
        @Path("pnk") pnk: String?,
        @Query("ref") ref: String?,
        @Body data: ProductReviewsAddReviewRemoteEntity?
    ): ApiResponse<ProductReviewsItemRemoteEntity>
}
