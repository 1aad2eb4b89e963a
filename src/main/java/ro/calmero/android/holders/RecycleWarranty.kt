/*
 * Gson-mapped, serializable holder for a recycle warranty's label, description and total, each
 * defaulting to null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecycleWarranty(@SerializedName("label") val label :String? = null,
                           @SerializedName("description") val description:String? = null,
                           @SerializedName("total")  val total : Double? = null) : Serializable
