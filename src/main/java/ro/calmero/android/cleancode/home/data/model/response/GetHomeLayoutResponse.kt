/*
 * Gson maps the JSON "layout" array into a list of home remote config items, and the class is
 * Serializable.
 */
package ro.calmero.android.cleancode.home.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.HomeRemoteConfigItem

data class GetHomeLayoutResponse(
        @SerializedName("layout") val layout : List<HomeRemoteConfigItem>) : Serializable
