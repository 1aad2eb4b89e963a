/*
 * Gson-mapped notification entry whose three JSON fields are all optional and default to null.
 */
package ro.calmero.android.cleancode.remoteconfig.data.model

import com.google.gson.annotations.SerializedName

data class Notification(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("image")
        val image: String? = null)
