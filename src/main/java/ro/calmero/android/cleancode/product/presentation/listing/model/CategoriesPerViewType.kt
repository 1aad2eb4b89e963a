/*
 * Holds three lists of category ids that Gson reads from the JSON keys big, small and grid.
 */
package ro.calmero.android.cleancode.product.presentation.listing.model

import com.google.gson.annotations.SerializedName

data class CategoriesPerViewType(

    @SerializedName("big") val bigTypeCategoryIds: List<Int>,
    @SerializedName("small") val regularTypeCategoryIds: List<Int>,
    @SerializedName("grid") val gridTypeCategoryIds: List<Int>,

    )
