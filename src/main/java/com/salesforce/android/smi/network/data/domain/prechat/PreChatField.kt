package com.salesforce.android.smi.network.data.domain.prechat

import com.squareup.moshi.JsonClass

/**
 * A field of the pre-chat form, as the remote configuration gives it; [userInput] holds what the
 * end user (or the hidden pre-chat values provider) entered.
 */
@JsonClass(generateAdapter = true)
open class PreChatField(
    val name: String,
    val order: Int,
    val type: String,
    val required: Boolean,
    val maxLength: Int,
    val labels: Labels,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    var hidden: Boolean = false,
    var isEditable: Boolean = true,
) : FormField {

    val isHidden: Boolean
        get() = hidden

    /** The texts a field is shown with. */
    @JsonClass(generateAdapter = true)
    data class Labels(val display: String)
}
