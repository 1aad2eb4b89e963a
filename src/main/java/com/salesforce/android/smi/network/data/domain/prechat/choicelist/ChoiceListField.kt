package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * A pre-chat field whose value is picked from [choiceList]; the list is linked to the field by
 * [choiceListId] once the remote configuration is read.
 */
class ChoiceListField(
    name: String,
    order: Int,
    type: String,
    required: Boolean,
    maxLength: Int,
    labels: Labels,
    val choiceListId: String,
    var choiceList: ChoiceList = ChoiceList(choiceListId),
    userInput: String = "",
    errorType: PreChatErrorType = PreChatErrorType.None,
    hidden: Boolean = false,
    isEditable: Boolean = true,
) : PreChatField(name, order, type, required, maxLength, labels, userInput, errorType, hidden, isEditable)
