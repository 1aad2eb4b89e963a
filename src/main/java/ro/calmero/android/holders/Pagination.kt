package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paging of a listing answer: how many items there are in all and how many one page holds.
 */
data class Pagination(
    @SerializedName("items_count") val itemsCount: Int = 0,
    @SerializedName("items_per_page") val itemsPerPage: Int = 0,
    @SerializedName("position_item_end") val positionItemEnd: Int = 0
) : Serializable
