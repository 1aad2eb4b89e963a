/*
 * Converts participants between database rows and domain objects in both directions and attaches
 * each participant's client menu, gathered from separate conversation entries. Single-item mappers
 * do the field copying, and the list functions apply them through mapList. The role is stored as
 * the enum's name string and parsed back with enumValueOf, so both directions must use the same
 * naming. Menu lookup is keyed by participant subject, so a menu only reaches a participant whose
 * subject matches exactly.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapDatabaseToClientMenuOptionItemsList
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

internal fun mapDatabaseParticipantToParticipantList(input: List<DatabaseParticipant>): List<CoreParticipant> =
    mapList(input) { mapToParticipant(it) }

/**
 * The role string is parsed with ParticipantRoleType.enumValueOf. It is the inverse of writing
 * roleType.name in mapToDatabaseParticipant.
 */
fun mapToParticipant(input: DatabaseParticipant): CoreParticipant =
    CoreParticipant(
        subject = input.subject,
        isLocal = input.isLocal,
        app = input.app,
        roleType = ParticipantRoleType.enumValueOf(input.role),
        context = input.context,
        displayName = input.displayName
    )

fun mapToParticipant(
    input: DatabaseParticipantWithRelated,
    clientMenu: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>?,
): CoreParticipant {
    // Builds the base participant and then copies it with the menu set. A null menu list leaves
    // clientMenu null, not an empty ParticipantClientMenu.
    return mapToParticipant(input.participant).copy(
        clientMenu = clientMenu?.let { ParticipantClientMenu(it) }
    )
}

internal fun mapToDatabaseParticipantList(input: List<Participant>): List<DatabaseParticipant> =
    mapList(input) { mapToDatabaseParticipant(it) }

/**
 * Stores the role as the enum constant's name, which is the form mapToParticipant expects to parse
 * back.
 */
fun mapToDatabaseParticipant(input: Participant): DatabaseParticipant =
    DatabaseParticipant(
        subject = input.subject,
        isLocal = input.isLocal,
        app = input.app,
        role = input.roleType.name,
        context = input.context,
        displayName = input.displayName
    )

fun mapDatabaseParticipantRelatedToParticipantList(
    input: List<DatabaseParticipantWithRelated>,
    clientMenuEntries: List<DatabaseConversationEntryWithRelated>
): List<CoreParticipant> {
    // Maps subject to menu items. If two entries carry a menu for the same subject, the later one
    // in clientMenuEntries overwrites the earlier one.
    val clientMenuBySubject =
        mutableMapOf<String, List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>>()
    clientMenuEntries.forEach { entryWithRelated ->
        val entryId = entryWithRelated.conversationEntry.identifier
        // An entry with a null entries list contributes nothing. Each related entry's menu items
        // are mapped with the owning entry's identifier as their parent.
        entryWithRelated.entries?.forEach { entryRelated ->
            // Only participants with at least one client menu item get an entry
            mapDatabaseToClientMenuOptionItemsList(entryId, entryRelated.clientMenu?.optionItems.orEmpty())
                .ifEmpty { null }
                ?.let { clientMenuBySubject[entryRelated.participant.subject] = it }
        }
    }
    // A participant whose subject has no map entry gets a null menu. A participant whose only
    // menus were empty also gets a null menu, because empty lists were never stored.
    return mapList(input) { participantWithRelated ->
        val clientMenu = clientMenuBySubject[participantWithRelated.participant.subject]

        mapToParticipant(participantWithRelated, clientMenu)
    }
}
