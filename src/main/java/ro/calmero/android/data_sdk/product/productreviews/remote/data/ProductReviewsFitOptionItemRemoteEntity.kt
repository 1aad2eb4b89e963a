/*
 * One selectable fitting option; as a plain class, its equality is by reference, not by id or
 * name.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductReviewsFitOptionItemRemoteEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
) : Serializable
