/*
 * Gson-mapped, serializable filter whose mutable fields track selection and items. Since equals
 * ignores isSelected and items, sets or maps treat a selected and an unselected filter as the same
 * entry.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Filter(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("name") var name: String = "",
    @SerializedName("is_selected") var isSelected: Boolean = false,
    @SerializedName("choice_type") var choiceType: String? = null,
    @SerializedName("type") var type: FilterType? = null,
    @SerializedName("items") var items: List<Item>? = null,
    @SerializedName("badge_url") var badgeUrl: String? = null,
    @SerializedName("is_custom_quick_filter") val isCustomQuickFilter: Boolean = false,
    @SerializedName("is_quick_values") val isQuickValue: Boolean = false,
    @SerializedName("values_are_computed") val valuesAreComputed: Boolean? = null,
    @SerializedName("values_are_complete") val valuesAreComplete: Boolean? = null
) : Serializable {

    /**
     * Only the exact string "multiple" gives true, while null or "single" gives false.
     */
    fun isMultivalued(): Boolean = CHOICE_TYPE_MULTIPLE == choiceType

    /**
     * A plain copy() would share the items list and type reference. This rebuilds the list from
     * each element's copy() and calls type.copy(), and null stays null.
     */
    fun deepCopy(): Filter = copy(
        items = items?.map { it.copy() },
        type = type?.copy(),
    )

    // Identity is defined by id, name and type only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects null and other types before the cast.
        if (javaClass != other?.javaClass) return false
        other as Filter
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal filters hash alike. For id 2, name "a" (hash 97)
     * and null type: (31*2+97)*31+0 = 4929.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val serialVersionUID = -2892137489152301393L

        const val TYPE_PRICE = "price"

        /**
         * These are the values compared against choiceType.
         */
        const val CHOICE_TYPE_SINGLE = "single"
        const val CHOICE_TYPE_MULTIPLE = "multiple"
    }
}
