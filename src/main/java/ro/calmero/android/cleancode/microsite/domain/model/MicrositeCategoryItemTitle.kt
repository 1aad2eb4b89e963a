/*
 * Describes a category heading in the microsite listing: its label, an optional link and "more"
 * label, and a name. It sorts through a shared helper keyed by its id and is identified by that id
 * alone.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.microsite.presentation.categories.util.getSortValueForCategoryAtIndex

data class MicrositeCategoryItemTitle(
        val id: Int,
        val value: String,
        val deeplink: String?,
        val moreLabel: String?,
        val catSefName: String
) : Serializable, DisplayableProductListingItem, DisplayableMicrositeCategoriesItem {
    // The id is the category's index.
    override val sortValue: Float
        get() = getSortValueForCategoryAtIndex(id)

    /**
     * Declared outside the constructor, so copy, toString and equality ignore it, and each
     * instance starts at (0, 0).
     */
    var range: Pair<Int, Int> = Pair(0, 0)

    /**
     * Titles with the same id match even if their text differs; hashCode returns id to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other is MicrositeCategoryItemTitle && other.id == id

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "MicrositeCategoryItemTitle(id=$id, value=$value, deeplink=$deeplink, moreLabel=$moreLabel, catSefName=$catSefName)"
    }
}
