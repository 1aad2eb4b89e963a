/*
 * Gson-mapped lists of item keys that give the order of the layout, header and pre-chat entries,
 * each defaulting to empty.
 */
package ro.calmero.android.cleancode.product.domain.model

import com.google.gson.annotations.SerializedName

data class ProductDetailsItemsOrder(
    @SerializedName("layout") val itemsList: List<String>? = emptyList(),
    @SerializedName("header") val headerItems: List<String>? = emptyList(),
    @SerializedName("pre_chat") val preChatItems: List<String>? = emptyList())
