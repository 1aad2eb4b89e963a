/*
 * Holds the ten colors used by the pre-chat screen, built in one of two ways: from an
 * SMIColorTokens palette through the secondary constructor, or from Android color resources
 * through the composable factory. In the token path several fields share one token: border and
 * text both take onPrimary, and text-active and button both take secondary. As a data class it
 * supports value equality and copy() for overriding single colors.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * The token constructor fills these properties by position, so reordering them here silently
 * reassigns every token-built color.
 */
data class PreChatBranding(
  val prechatBackground: Color,
  val prechatBorder: Color,
  val prechatText: Color,
  val prechatTextActive: Color,
  val prechatButton: Color,
  val prechatButtonActive: Color,
  val prechatButtonText: Color,
  val prechatInputBackground: Color,
  val prechatError: Color,
  val prechatDisabled: Color,
) {

  // Token Constructor
  constructor(
    colorTokens: SMIColorTokens = SMIColorTokens(),
  ) : this(
    colorTokens.background,
    colorTokens.onPrimary,
    colorTokens.onPrimary,
    colorTokens.secondary,
    colorTokens.secondary,
    colorTokens.secondaryActive,
    colorTokens.onSecondary,
    colorTokens.surface,
    colorTokens.error,
    colorTokens.surfaceSecondary
  )

  companion object {

    // Must run inside composition because colorResource reads resources from the current
    // composition's context. It resolves each color at call time rather than once.
    @Composable
    fun defaultPreChatBranding(): PreChatBranding {
      return PreChatBranding(
        prechatBackground = colorResource(id = R.color.smi_prechat_background),
        prechatBorder = colorResource(id = R.color.smi_prechat_border),
        prechatText = colorResource(id = R.color.smi_prechat_text),
        prechatTextActive = colorResource(id = R.color.smi_prechat_text_active),
        prechatButton = colorResource(id = R.color.smi_prechat_button),
        prechatButtonActive = colorResource(id = R.color.smi_prechat_button_active),
        prechatButtonText = colorResource(id = R.color.smi_prechat_button_text),
        prechatInputBackground = colorResource(id = R.color.smi_prechat_input_background),
        prechatError = colorResource(id = R.color.smi_prechat_error),
        prechatDisabled = colorResource(id = R.color.smi_prechat_disabled)
      )
    }
  }
}
