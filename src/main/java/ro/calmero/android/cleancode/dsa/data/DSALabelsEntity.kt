/*
 * Gson-mapped label texts, all nullable; the HTML body is read from the text key or its alternate
 * key content.
 */
package ro.calmero.android.cleancode.dsa.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DSALabelsEntity(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("text", alternate = ["content"])
    val htmlContent: String? = null,
    @SerializedName("beneficiary")
    val beneficiary: String? = null,
    @SerializedName("payer")
    val payer: String? = null
) : Serializable
