/*
 * Builds Serializable category trees from data-layer entities or from a supra-categories response,
 * resolving images against a requested width along the way. The constructor is private, so
 * instances come only from the two companion create methods. The response overload builds a root
 * whose children each go through the entity overload, and that overload recurses into parents and
 * children. Each Category reports the categories sort key as a DisplayableCategoriesItem.
 */
package ro.calmero.android.cleancode.categories.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.categories.data.model.CategoryEntity
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponseData
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Url

class Category private constructor(
        val id: Int,
        val parent: Category? = null,
        val menuTreeValue: Int? = null,
        val slug: String,
        val name: String,
        val image: String = "",
        val icon: String = "",
        val url: Url? = null,
        var deeplink: String,
        val children: List<Category>,
        val categoryType: CategoryType? = null, var ref:String? = null): Serializable, DisplayableCategoriesItem {

    /**
     * Fixed for every Category, so all categories share one sort key.
     */
    override val SORT_ID: String = DisplayableCategoriesItem.SORT_CATEGORIES

    companion object {

        /**
         * Converts an entity recursively. Children inherit categoryType, but the parent is
         * converted without it, so parent.categoryType stays null. Null slug, name and deeplink
         * become empty strings and null children become an empty list. A null image or icon
         * becomes "" instead of going through ProductImageUtil.getClosestImageToWidth with
         * bestImageSize.
         */
        fun create(categoryEntity: CategoryEntity,
                   categoryType: CategoryType? = null,
                   bestImageSize: Int): Category {
            return Category(
                    id = categoryEntity.id,
                    parent = categoryEntity.parent?.let { create(it, bestImageSize = bestImageSize) } ,
                    menuTreeValue = categoryEntity.menuTreeValue,
                    slug = categoryEntity.slug.orEmpty(),
                    name = categoryEntity.name.orEmpty(),
                    image = categoryEntity.image?.let { ProductImageUtil.getClosestImageToWidth(it, bestImageSize) } ?: "",
                    icon = categoryEntity.icon?.let { ProductImageUtil.getClosestImageToWidth(it, bestImageSize) } ?: "",
                    url = categoryEntity.url,
                    deeplink = categoryEntity.deeplink.orEmpty(),
                    children = categoryEntity.children?.map { create(it, categoryType, bestImageSize) }.orEmpty(),
                    categoryType = categoryType
            )
        }

        /**
         * Wraps the response as a root with fixed id -10, empty slug, name and deeplink, and no
         * parent, url or images. Each item becomes a child through create with the same
         * categoryType and bestImageSize, and null items give a root with no children.
         */
        fun create(getSupraCategoriesResponseData: GetSupraCategoriesResponseData,
                   categoryType: CategoryType?,
                   bestImageSize: Int): Category {
            return Category(
                    id = -10,
                    menuTreeValue = null,
                    slug = "",
                    name = "",
                    deeplink = "",
                    children = getSupraCategoriesResponseData.items?.map { create(it, categoryType , bestImageSize)} .orEmpty() ,
                    categoryType = categoryType
            )
        }
    }
}
