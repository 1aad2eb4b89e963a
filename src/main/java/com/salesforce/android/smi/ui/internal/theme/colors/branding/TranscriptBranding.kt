/*
 * Holds the ten colors used by the transcript screen, built either from an SMIColorTokens palette
 * via the secondary constructor or from Android color resources via the composable factory. In the
 * token path, onSecondary feeds the leave button's text and border as well as the progress
 * indicator. Secondary fills both the leave button and the progress indicator's background, so
 * those two surfaces always match when built from tokens.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Properties are filled positionally by the token constructor, so their declaration order must
 * stay in step with its argument list.
 */
data class TranscriptBranding(
  val background: Color,
  val text: Color,
  val buttonLeave: Color,
  val buttonLeaveText: Color,
  val buttonLeaveBorder: Color,
  val buttonCancel: Color,
  val buttonCancelText: Color,
  val buttonCancelBorder: Color,
  val progressIndicator: Color,
  val progressIndicatorBackground: Color,
) {

  // Token Constructor
  constructor(
    colorTokens: SMIColorTokens = SMIColorTokens(),
  ) : this(
    colorTokens.background,
    colorTokens.onSurface,
    colorTokens.secondary,
    colorTokens.onSecondary,
    colorTokens.onSecondary,
    colorTokens.surface,
    colorTokens.onSurface,
    colorTokens.surfaceVariant,
    colorTokens.onSecondary,
    colorTokens.secondary
  )

  companion object {

    // Callable only from composable code because colorResource reads the current composition's
    // resources. Each call resolves all ten colors afresh instead of caching them.
    @Composable
    fun defaultTranscriptBranding(): TranscriptBranding {
      return TranscriptBranding(
        background = colorResource(id = R.color.smi_transcript_background),
        text = colorResource(id = R.color.smi_transcript_text),
        buttonLeave = colorResource(id = R.color.smi_transcript_button_leave),
        buttonLeaveText = colorResource(id = R.color.smi_transcript_button_leave_text),
        buttonLeaveBorder = colorResource(id = R.color.smi_transcript_button_leave_border),
        buttonCancel = colorResource(id = R.color.smi_transcript_button_cancel),
        buttonCancelText = colorResource(id = R.color.smi_transcript_button_cancel_text),
        buttonCancelBorder = colorResource(id = R.color.smi_transcript_button_cancel_border),
        progressIndicator = colorResource(id = R.color.smi_transcript_progress_indicator),
        progressIndicatorBackground = colorResource(
          id = R.color.smi_transcript_progress_indicator_background
        )
      )
    }
  }
}
