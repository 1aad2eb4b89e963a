/*
 * Holds four mutable integers that Gson maps from the home, product_details, listing and account
 * keys, each 0 unless set, and is Serializable.
 */
package ro.calmero.android.cleancode.notificationsettings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationAreaEntity(
    @SerializedName("home")
    var home: Int = 0,
    @SerializedName("product_details")
    var productDetails: Int = 0,
    @SerializedName("listing")
    var listing: Int = 0,
    @SerializedName("account")
    var account: Int = 0
) : Serializable
