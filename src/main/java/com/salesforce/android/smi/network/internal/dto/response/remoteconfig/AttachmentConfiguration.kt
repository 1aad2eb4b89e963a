package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/**
 * Attachments from the end user are allowed by default, limited to the default file types.
 */
data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true,
    val allowedFileTypes: AllowedFileTypes = AllowedFileTypes()
)
