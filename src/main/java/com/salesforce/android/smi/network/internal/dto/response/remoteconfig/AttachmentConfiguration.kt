/*
 * Groups the attachment settings: whether end users may send files to agents, and which file types
 * are allowed.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true,
    val allowedFileTypes: AllowedFileTypes = AllowedFileTypes()
)
