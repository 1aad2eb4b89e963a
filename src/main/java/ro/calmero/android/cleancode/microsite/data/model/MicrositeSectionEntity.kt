/*
 * Gson model for one microsite section: an id, a title, sef_name, a list of category entities and
 * a list of gallery images, with every field defaulting to 0 or null.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.ImageGallery

data class MicrositeSectionEntity(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("sef_name")
        val sefName: String? = null,
        @SerializedName("categories")
        val categories: List<MicrositeCategoryEntity>? = null,
        @SerializedName("images")
        val images: List<ImageGallery>? = null
)
