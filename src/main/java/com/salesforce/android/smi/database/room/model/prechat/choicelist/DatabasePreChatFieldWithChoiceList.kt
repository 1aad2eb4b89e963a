package com.salesforce.android.smi.database.room.model.prechat.choicelist

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField

/**
 * A pre-chat field with the values of its choice list, empty for other fields.
 */
data class DatabasePreChatFieldWithChoiceList(
    val preChatField: DatabasePreChatField,
    val choiceListValues: List<DatabaseChoiceListValue>
)
