/*
 * Groups three optional tag message texts mapped from snake_case JSON keys.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Null defaults on every field give Kotlin a no-arg constructor, so any key missing from the JSON
 * stays null.
 */
@Keep
data class TagsMessages(
    @SerializedName(value = "tag_info_text")
    val tagInfoText: String? = null,

    @SerializedName(value = "tag_info_modal_text")
    val tagInfoModalText: String? = null,

    @SerializedName(value = "tag_filter_text")
    val tagFilterText: String? = null

) : Serializable
