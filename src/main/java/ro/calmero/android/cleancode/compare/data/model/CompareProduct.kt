/*
 * Gson-mapped, serializable pair of a product id and its CompareValue for one characteristic.
 */
package ro.calmero.android.cleancode.compare.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompareProduct(
    @SerializedName("id")
    private var id: Int? = null,

    @SerializedName("value")
    private val value: CompareValue? = null
): Serializable
