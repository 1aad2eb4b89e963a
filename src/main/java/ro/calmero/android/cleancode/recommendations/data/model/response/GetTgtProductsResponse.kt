/*
 * Gson response model that reads a list of Product from the "data" array, which is null when
 * absent.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag

class GetTgtProductsResponse(@SerializedName("data") val products: List<Product>? = null) : BaseResponseEmag()
