/*
 * Gson-mapped, serializable record of one compared characteristic: its id, name, a has_difference
 * flag and a value for each product.
 */
package ro.calmero.android.cleancode.compare.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompareCharacteristic(
    @SerializedName("id")
    private var id: Int? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("has_difference")
    private val hasDifference: Boolean = false,

    @SerializedName("products")
    private val products: List<CompareProduct>? = null
) : Serializable
