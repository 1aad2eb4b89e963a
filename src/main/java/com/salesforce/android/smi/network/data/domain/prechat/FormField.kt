package com.salesforce.android.smi.network.data.domain.prechat

/**
 * A field of a form that the end user fills in: its [userInput] and the validation [errorType]
 * of that input.
 */
interface FormField {
    var userInput: String
    var errorType: PreChatErrorType
}
