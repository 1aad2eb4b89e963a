/*
 * Holds the texts, link and benefit items for the savings dialog. Gson maps each JSON key to its
 * field, and the class can be carried in a Bundle as a Parcelable.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so JSON keys that are missing leave the matching dialog views
 * empty.
 */
@Parcelize
data class DisplaySavingTexts(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("button")
    val button: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("items")
    val items: List<DisplaySavingTextItem>? = null
) : Parcelable
