package com.salesforce.android.smi.ui.internal

import androidx.core.content.FileProvider

/**
 * Shares the files the chat keeps under its own folder (camera pictures, transcripts) with other
 * apps, under the authority "<application id>.com.salesforce.android.smi.ui".
 */
class SMIFileProvider : FileProvider()
