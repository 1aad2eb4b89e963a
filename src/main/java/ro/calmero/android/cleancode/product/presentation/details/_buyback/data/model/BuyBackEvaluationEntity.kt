/*
 * Carries one buyback evaluation; each SerializedName ties a property to its JSON key, and
 * Serializable lets the whole object go through Java serialization.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is non-null; the title, image, texts and price are optional and default to null.
 */
data class BuyBackEvaluationEntity (@SerializedName("id") val id: String,
                                 @SerializedName("explain_title") val explainTitle: String? = null,

                                 @SerializedName("title") val title: String? = null,
                                 @SerializedName("image") val image: String? = null,
                                 @SerializedName("price_text") val priceText: String? = null,
                                 @SerializedName("message") val message: String? = null,
                                 @SerializedName("expire_text") val expireText: String? = null,
                                 @SerializedName("price") val price: Double? = null) : Serializable
