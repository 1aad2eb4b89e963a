/*
 * Holds one conversation from a query response, reading the JSON conversationId into identifier,
 * and maps it to the CoreConversation domain type using a developerName supplied by the caller.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversation.ConversationStatus
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.Json
import java.util.Date
import java.util.UUID

internal data class InternalCoreConversation(
  @Json(name = "conversationId") val identifier: UUID,
  val participants: List<CoreParticipant>,
  val startTimestamp: Long? = Date().time,
  val endTimestamp: Long? = null
) {

  /**
   * Treats zero and negative values as unset: 0 and -5 give null, while 1700 stays 1700.
   */
  private fun getGreaterThanZeroOrNull(value: Long?): Long? {
    return value?.let { if (value > 0) value else null }
  }

  /**
   * createdAt falls back to the current time when startTimestamp is null or not positive, and
   * status is Closed only when endTimestamp is positive, so an end of 0 still means Open.
   */
  internal fun toCoreConversation(developerName: String): CoreConversation {
    return CoreConversation(
      identifier = this.identifier,
      developerName = developerName,
      participants = this.participants,
      createdAt = getGreaterThanZeroOrNull(startTimestamp) ?: Date().time,
      status = if (getGreaterThanZeroOrNull(endTimestamp) != null) ConversationStatus.Closed else ConversationStatus.Open
    )
  }
}
