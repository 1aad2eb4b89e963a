package com.salesforce.android.smi.ui

/** Whether the end user can download the transcript of the conversation. */
data class TranscriptConfiguration(
    val allowTranscriptDownload: Boolean = true,
)
