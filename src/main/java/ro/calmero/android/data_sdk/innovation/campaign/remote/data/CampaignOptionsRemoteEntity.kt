/*
 * Holds the campaign options payload, where triggers defaults to null.
 */
package ro.calmero.android.data_sdk.innovation.campaign.remote.data

import java.io.Serializable

data class CampaignOptionsRemoteEntity(
    val triggers: List<TriggerRemoteEntity>? = null,
) : Serializable
