package com.salesforce.android.smi.database.room.model.prechat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Terms and conditions state stored with a conversation; the checkbox state comes from the user
 * input "true".
 */
data class DatabaseTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean? = null,
    val label: String? = null,
    val isChecked: Boolean = false,
    val errorType: PreChatErrorType = PreChatErrorType.None
) {
    constructor(termsAndConditions: TermsAndConditions) : this(
        termsAndConditions.isTermsAndConditionsEnabled,
        termsAndConditions.isTermsAndConditionsRequired,
        termsAndConditions.label,
        termsAndConditions.userInput == "true",
        termsAndConditions.errorType
    )
}
