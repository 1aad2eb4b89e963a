/*
 * Stores a suggestion list as one JSON string with Gson and reads it back; toList undoes fromList.
 */
package ro.calmero.android.data_sdk.product.productreviews.local.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionLocalEntity

class ProductReviewsTypeConverter {

    private val gson by lazy { Gson() }

    fun fromList(data: List<ProductReviewsTitleSuggestionLocalEntity>?): String = gson.toJson(data)

    fun toList(dataString: String?): List<ProductReviewsTitleSuggestionLocalEntity>? {
        // The anonymous TypeToken keeps the element type, so Gson builds suggestion objects, not
        // maps.
        val returnType = object : TypeToken<List<ProductReviewsTitleSuggestionLocalEntity>>() {}.type
        return gson.fromJson(dataString, returnType)
    }

}
