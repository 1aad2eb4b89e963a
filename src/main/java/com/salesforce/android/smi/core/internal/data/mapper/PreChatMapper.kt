/*
 * Converts pre-chat fields between the network model and the stored rows of one conversation. On
 * save, each field becomes a DatabasePreChatField stamped with the conversation id. The values of
 * a choice list become DatabaseChoiceListValue rows that carry the list's id and the same
 * conversation id. On load, a stored field and its joined values are rebuilt, and whether
 * choiceListId is set decides if a ChoiceListField or a plain PreChatField comes back.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import java.util.UUID

/**
 * Every field gets the same conversationId. Since name plus conversationId is the table's key, two
 * fields with one name in the same list map to rows with the same key.
 */
internal fun mapToDatabasePreChatFieldList(input: List<PreChatField>, conversationId: UUID): List<DatabasePreChatField> =
    mapList(input) { mapToDatabasePreChatField(it, conversationId) }

/**
 * Only choice list fields carry a choiceListId; their values are stored apart through
 * mapToDatabaseChoiceListValueList.
 */
internal fun mapToDatabasePreChatField(input: PreChatField, conversationId: UUID): DatabasePreChatField =
    DatabasePreChatField(
        name = input.name,
        order = input.order,
        type = input.type,
        required = input.required,
        maxLength = input.maxLength,
        userInput = input.userInput,
        errorType = input.errorType,
        isHidden = input.isHidden,
        conversationId = conversationId,
        choiceListId = (input as? ChoiceListField)?.choiceListId,
        display = input.labels.display
    )

/**
 * The choiceListId and conversationId arguments are written onto every value. Under the table's
 * foreign key, that pair must already exist as a DatabaseChoiceListCrossRef row when these values
 * are inserted.
 */
internal fun mapToDatabaseChoiceListValueList(
    input: List<ChoiceListValue>,
    choiceListId: String,
    conversationId: UUID
): List<DatabaseChoiceListValue> = mapList(input) {
    DatabaseChoiceListValue(
        order = it.order,
        choiceListValueName = it.choiceListValueName,
        choiceListValueId = it.choiceListValueId,
        isDefaultValue = it.isDefaultValue,
        label = it.label,
        choiceListId = choiceListId,
        conversationId = conversationId
    )
}

internal fun mapDatabasePreChatFieldToPreChatFieldList(input: List<DatabasePreChatFieldWithChoiceList>): List<PreChatField> =
    mapList(input) { mapToPreChatField(it) }

/**
 * A stored choiceListId rebuilds a ChoiceListField with its values in their stored order; any
 * other row becomes a plain PreChatField.
 */
internal fun mapToPreChatField(input: DatabasePreChatFieldWithChoiceList): PreChatField = with(input.preChatField) {
    // Only the display label is stored, so Labels is rebuilt from that one column.
    val labels = PreChatField.Labels(display)
    choiceListId?.let { choiceListId ->
        ChoiceListField(
            name = name,
            order = order,
            type = type,
            required = required,
            maxLength = maxLength,
            labels = labels,
            choiceListId = choiceListId,
            choiceList = ChoiceList(
                choiceListId,
                mapList(input.choiceListValues.sortedBy { it.order }) {
                    // The arguments are positional, so they must follow ChoiceListValue's
                    // parameter order.
                    ChoiceListValue(it.order, it.choiceListValueName, it.choiceListValueId, it.isDefaultValue, it.label)
                }
            ),
            userInput = userInput,
            errorType = errorType,
            hidden = isHidden
        )
    } ?: PreChatField(
        name = name,
        order = order,
        type = type,
        required = required,
        maxLength = maxLength,
        labels = labels,
        userInput = userInput,
        errorType = errorType,
        hidden = isHidden
    )
}
