/*
 * Maps remote campaign entities to domain data, replacing null fields with empty values.
 */
package ro.calmero.android.data_sdk.innovation.campaign.domain

import ro.calmero.android.data_sdk.innovation.campaign.remote.data.CampaignOptionsRemoteEntity
import ro.calmero.android.data_sdk.innovation.campaign.remote.data.TriggerRemoteEntity

fun CampaignOptionsRemoteEntity.toDomain(): CampaignOptionData =
    CampaignOptionData(triggers = this.triggers?.map { it.toDomain() } ?: emptyList())

fun TriggerRemoteEntity.toDomain(): TriggerData =
    TriggerData(url = this.url.orEmpty())
