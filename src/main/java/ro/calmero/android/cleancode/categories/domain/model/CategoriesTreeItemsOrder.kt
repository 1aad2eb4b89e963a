/*
 * Holds an ordered list of strings that Gson reads from the "layout" key.
 */
package ro.calmero.android.cleancode.categories.domain.model

import com.google.gson.annotations.SerializedName

data class CategoriesTreeItemsOrder (
    @SerializedName("layout")
    val itemsList: List<String>
)
