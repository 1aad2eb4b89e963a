/*
 * Top-level Gson model holding an optional product_details object, null when absent.
 */
package ro.calmero.android.cleancode.remoteconfig.data.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigNotificationInfoData(
        @SerializedName("product_details")
        val productDetails: ProductDetails? = null)
