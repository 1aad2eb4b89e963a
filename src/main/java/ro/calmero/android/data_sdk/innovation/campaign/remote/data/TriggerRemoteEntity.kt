/*
 * Holds one campaign trigger, whose url is nullable and defaults to null.
 */
package ro.calmero.android.data_sdk.innovation.campaign.remote.data

import java.io.Serializable

data class TriggerRemoteEntity(
    val url: String? = null
) : Serializable
