/*
 * Gson-mapped holder of the DSALabelsEntity for the widget, item and ads JSON keys, each null when
 * absent.
 */
package ro.calmero.android.cleancode.dsa.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DSAEntity(
    @SerializedName("widget")
    val widgetDSA: DSALabelsEntity? = null,
    @SerializedName("item")
    val itemDSA: DSALabelsEntity? = null,
    @SerializedName("ads")
    val adsDSA: DSALabelsEntity? = null
) : Serializable
