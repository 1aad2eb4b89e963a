/*
 * Hands the transcript file to the Context saveMedia extension and suspends until that call
 * returns.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import java.io.File

internal suspend fun saveTranscriptMedia(
  context: Context,
  fileToSave: File,
) {
  context.saveMedia(fileToSave)
}
