/*
 * A single fitting option with an id and a name, and each stays null when its JSON key is absent.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FitOptionItem(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "name") val name: String? = null
) : Serializable
