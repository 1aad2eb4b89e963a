/*
 * Passes a transcript file and its share text to the shareFile callback, but only when the Result
 * yields data.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import java.io.File

internal suspend fun shareTranscript(
  transcript: Result<File>,
  shareFile: (file: File, shareText: String) -> Unit,
  shareText: String,
) {
  // A null from getData skips sharing silently, with no error raised or reported.
  transcript.getData()?.let {
    shareFile(
      it,
      shareText,
    )
  }
}
