/*
 * Gson-mapped, serializable value of one characteristic for one product: an optional id and its
 * text.
 */
package ro.calmero.android.cleancode.compare.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompareValue(
    @SerializedName("id")
    private var id: Int? = null,

    @SerializedName("value")
    private val value: String? = null
): Serializable
