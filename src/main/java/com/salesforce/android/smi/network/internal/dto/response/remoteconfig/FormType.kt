/*
 * Form kinds, with PreChat as the only constant, which PreChatConfiguration uses.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormType {
    PreChat
}
