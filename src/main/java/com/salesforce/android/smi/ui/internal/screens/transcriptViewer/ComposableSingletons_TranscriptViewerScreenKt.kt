/*
 * Holds fixed composable lambdas for the transcript viewer. Three of them render
 * TranscriptViewerScreen in its success, loading and error states with empty callbacks. The others
 * supply the save button and the download and share icons. The save button takes a
 * permission-request callback as its click action and shows the download icon lambda as its
 * content. Both icons take their tint from the branding's CTA button colours through tintable.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

internal object ComposableSingletons_TranscriptViewerScreenKt {
  /**
   * Success state: the screen receives a File and empty callbacks, so taps on options, save or
   * share have no effect here.
   */
  internal val `lambda$1348255369`: @Composable () -> Unit = {
    TranscriptViewerScreen(
        transcript = Result.Success(File("")),
        transcriptTitle = "title",
        navigateToOptions = {},
        saveFile = {},
        shareFile = { _, _ -> },
    )
  }

  /**
   * Loading state, which carries no file for the screen to show.
   */
  internal val `lambda$1409245634`: @Composable () -> Unit = {
    TranscriptViewerScreen(
        transcript = Result.Loading,
        transcriptTitle = "title",
        navigateToOptions = {},
        saveFile = {},
        shareFile = { _, _ -> },
    )
  }

  /**
   * Error state built from a fixed exception, for showing the screen's failure layout.
   */
  internal val `lambda$-1985073648`: @Composable () -> Unit = {
    TranscriptViewerScreen(
        transcript = Result.Error(Exception("Fake error")),
        transcriptTitle = "title",
        navigateToOptions = {},
        saveFile = {},
        shareFile = { _, _ -> },
    )
  }

  /**
   * Save button. Runs inside PermissionGate so a tap asks for permissions through
   * requestPermissions instead of saving directly.
   */
  internal val `lambda$-701665541`: @Composable (requestPermissions: () -> Unit) -> Unit = { requestPermissions ->
    IconButton(
        onClick = requestPermissions,
        content = `lambda$-163381603`,
    )
  }

  /**
   * The save button reads this lambda only when it composes, after the object has finished
   * initialising, so declaring it below its user is fine.
   */
  internal val `lambda$-163381603`: @Composable () -> Unit = {
    Icon(
        painter = MaterialTheme.icons.download,
        contentDescription = stringResource(
            R.string.smi_transcript_save_button_accessibility
        ),
        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download),
    )
  }

  /**
   * Share icon, tinted from the share painter the same way the download icon is.
   */
  internal val `lambda$1133546707`: @Composable () -> Unit = {
    Icon(
        painter = MaterialTheme.icons.share,
        contentDescription = stringResource(
            R.string.smi_transcript_share_button_accessibility
        ),
        tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share),
    )
  }
}
