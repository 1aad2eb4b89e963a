/*
 * Gson-mapped, serializable named group of CompareCharacteristic entries; both fields are nullable
 * and default to null.
 */
package ro.calmero.android.cleancode.compare.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompareCharacteristicsGroup(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("characteristics")
    val characteristics: List<CompareCharacteristic>? = null
) : Serializable
