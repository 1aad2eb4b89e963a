/*
 * One benefit row, with an icon and a description, that Gson reads from JSON and that can be
 * passed in a Bundle as a Parcelable.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplaySavingTextItem(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable
