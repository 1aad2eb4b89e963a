/*
 * Gson-mapped, Serializable holder for an optional "title" field, which stays null when the key is
 * absent.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Layout(
    @SerializedName("title")
    val title: String? = null
) : Serializable
