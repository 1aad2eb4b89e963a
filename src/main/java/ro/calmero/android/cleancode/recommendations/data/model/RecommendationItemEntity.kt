/*
 * Holds one recommendation widget as Gson reads it from JSON. It carries products, nested
 * sub-collections of the same type, a category link, tracking and scenario identifiers, ad, DSA
 * and flash-deal data, and an optional image card. Alternate keys let differently shaped widget
 * payloads fill the same properties, and collection_type tells which shape arrived. The class is
 * java.io.Serializable with a fixed version number, and its only behaviour is the fashion check on
 * the product type.
 */
package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.dsa.data.DSAEntity
import ro.calmero.android.cleancode.product.data.model.AdsListingInfo
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCounter
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory

/**
 * Whichever of a field's listed keys appears in the JSON fills it. For example, products comes
 * from products, product_collection or compare_collection, and categoriesCollection holds further
 * items of this same type.
 */
data class RecommendationItemEntity(
        @SerializedName("recommendation_id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName(value = "products", alternate = ["product_collection", "compare_collection"])
        val products: MutableList<Product>?,
        @SerializedName(value = "categories_collection", alternate = ["vendors_collection"])
        val categoriesCollection: MutableList<RecommendationItemEntity>? = null,
        @SerializedName(value = "more", alternate = ["category_info", "category"])
        val more: SubCategory?,
        @SerializedName("tracking_alias") val trackingAlias: String?,
        @SerializedName("provider") val provider: String?,
        @SerializedName("ref_code") val refCode: String? = null,
        @SerializedName("scenario_name") val scenarioName: String? = null,
        @SerializedName("recommendation_scenario_id") val scenarioId: Int? = null,
        @SerializedName("is_ads") val isAd: Boolean = false,
        @SerializedName("product_type") val widgetProductType: String? = null,
        @SerializedName("view_more_url") val viewMoreUrl: String? = null,
        @SerializedName("collection_type") val collectionType: CollectionType? = null,
        @SerializedName("collection_name") val collectionName: String? = null,
        @SerializedName("position") val position: Int? = null,
        @SerializedName("characteristics")
        val characteristics: List<RecommendationCharacteristicEntity?>? = null,
        @SerializedName("bundle_product_collection")
        val bundleProductCollection: List<BundleRecommendationEntity?>? = null,
        @SerializedName("dsa") val dsa: DSAEntity? = null,
        @SerializedName("counter") val flashDealsCounter: FlashDealsCounter? = null,
        @SerializedName("ads") val adsListingInfo: AdsListingInfo? = null,
        @SerializedName("has_image_card") val hasImageCard: Boolean = false,
        @SerializedName("widget_image_card") val widgetImageCard: WidgetImageCard? = null
) :
        Serializable {

    companion object {
        /**
         * Pinned so that Java serialization of stored instances keeps matching when fields change.
         */
        private const val serialVersionUID: Long = -7798424168694374476L
    }

    // Gson maps each collection_type string to the constant named by its annotation.
    enum class CollectionType {

        @SerializedName("vendors_collection") VENDOR_COLLECTION,
        @SerializedName("product_collection") PRODUCT_COLLECTION,
        @SerializedName("categories_collection") CATEGORY_COLLECTION,
        @SerializedName("bundle_product_collection") BUNDLE_COLLECTION,
    }

    // This is an exact, case-sensitive match on "fashion". When widgetProductType is null the safe
    // call gives null, which normalize turns into the returned Boolean.
    fun isFashion(): Boolean = widgetProductType?.equals("fashion").normalize()
}
