/*
 * Enumerates the widget kinds a categories payload can carry; Gson maps each JSON string to its
 * constant through @SerializedName, so constant names and wire values can differ.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import com.google.gson.annotations.SerializedName

enum class CategoriesWidgetsTypes {

    @SerializedName("banner-dfp")
    BANNER,

    @SerializedName("children")
    CATEGORIES,

    @SerializedName("products")
    RECOMMENDATION,

    @SerializedName("item")
    ITEM,

    @SerializedName("category")
    CATEGORY,

    @SerializedName("ribbon")
    RIBBON,

    @SerializedName("cards")
    CARDS,

    @SerializedName("geniusDeals")
    GENIUS_DEALS,

    @SerializedName("customLink")
    CUSTOM_LINK;
}
