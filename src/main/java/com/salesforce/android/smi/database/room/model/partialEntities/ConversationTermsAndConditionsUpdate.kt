/*
 * Holds the terms-and-conditions state for one conversation. The fields can be given one by one,
 * or copied from a TermsAndConditions object through the secondary constructor.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

data class ConversationTermsAndConditionsUpdate(
    val identifier: UUID,
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean? = null,
    val label: String? = null,
    val isChecked: Boolean = false,
    val errorType: PreChatErrorType = PreChatErrorType.None
) {
    /**
     * Copies each field straight across from the TermsAndConditions object. isChecked is true only
     * when userInput is exactly "true", so null, "True" or any other text gives false.
     */
    constructor(
        conversationId: UUID,
        termsAndConditions: TermsAndConditions
    ) : this(
        conversationId,
        termsAndConditions.isTermsAndConditionsEnabled,
        termsAndConditions.isTermsAndConditionsRequired,
        termsAndConditions.label,
        // The checkbox state is stored as the string "true" in the user input
        termsAndConditions.userInput == "true",
        termsAndConditions.errorType
    )
}
