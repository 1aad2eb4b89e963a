/*
 * Groups the title suggestions with the texts shown alongside them; either part is null when the
 * response leaves it out.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReviewsTitleSuggestionsRemoteEntity(
    @SerializedName("suggestions") val suggestions: List<ProductReviewsTitleSuggestionRemoteEntity>? = null,
    @SerializedName("texts") val texts: ProductReviewsSuggestionsTextsRemoteEntity? = null
) : Serializable
