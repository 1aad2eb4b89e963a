/*
 * Maps one widget entry of a categories JSON payload through Gson annotations onto an immutable,
 * Java-serializable value. Every property is nullable with a null default, so a key absent from
 * the JSON stays null. The raw deeplink is kept private, and callers read the computed deeplink
 * property, which adds the nav_ref value when one is present.
 */
package ro.calmero.android.cleancode.categories_new.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.holders.Banner
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

/**
 * The products property also accepts the "recommendation" key; if both keys appear, Gson keeps the
 * one processed last.
 */
data class CategoryWidget(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: CategoriesWidgetsTypes? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("children") val children: List<CategoryItem>? = null,
    @SerializedName("banner") val banner: Banner? = null,
    @SerializedName(value = "products",
                    alternate = ["recommendation"]) val products: RecommendationItemEntity? = null,
    @SerializedName("subtitle") val subtitle : String? = null,
    @SerializedName("align") val textAlign : TextAlign? = null,
    @SerializedName("text_color") val textColor : String? = null,
    @SerializedName("background") val background : Background? = null,
    @SerializedName("icon_image") val iconImage : String? = null,
    @SerializedName("nav_ref") val navRef: String? = null,
    @SerializedName("display_type") val displayType: CardsDisplayType? = null,
    @SerializedName("cards_per_row") val cardsPerRow: Int? = null,
    @SerializedName("cards") val cardsList: List<CategoryCardData>? = null,
    @SerializedName("deeplink") private val _deeplink: String? = null,
    @SerializedName("options") val options: CategoryWidgetOptions? = null
) : Serializable {
    // Raw deeplink with the nav_ref query parameter appended when one is present
    val deeplink: String?
        get() = navRef?.let {
            // The value is recomputed on each read. With a null navRef, or a null result from this
            // call, the elvis returns the raw deeplink unchanged.
            _deeplink.addQueryParameterToUrl("nav_ref", it)
        } ?: _deeplink
    companion object {
        /**
         * A fixed UID stops Java serialization from rejecting saved instances when small class
         * edits would change the computed one.
         */
        private const val serialVersionUID = 1964512119097806731L
    }
}
