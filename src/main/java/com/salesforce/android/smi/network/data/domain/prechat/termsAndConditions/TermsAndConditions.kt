package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import android.text.SpannableString
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.squareup.moshi.JsonClass

/**
 * The terms-and-conditions box of the pre-chat form; when it is required, [userInput] must be
 * "true" before the form can be sent.
 */
@JsonClass(generateAdapter = true)
data class TermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean,
    val label: String,
) : FormField {
    override var userInput: String = false.toString()
    override var errorType: PreChatErrorType = PreChatErrorType.None

    /** The label with its links, as it is shown. */
    var spannableString: SpannableString? = null
}
