/*
 * Holds the colors of the conversation options screen, each mapped from one shared color token,
 * plus a nested MessageSearchBranding. The public constructor passes the same colorTokens on to
 * MessageSearchBranding, so the search section and the rest of the screen always use one palette
 * when built this way. The end-chat confirm button uses secondary for both fill and border, with
 * onSecondary text. The cancel button uses background with a surfaceSecondaryVariant border and
 * onBackground text. In the participant menu, a selected button takes secondary and an unselected
 * one takes surfaceVariant.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand the conversation options screen.
 */
data class OptionsBranding private constructor(
    val activeContentForeground: Color,
    val endChatConfirmationBackground: Color,
    val endChatConfirmationButtonBackground: Color,
    val endChatConfirmationButtonBorder: Color,
    val endChatConfirmationButtonCancelBackground: Color,
    val endChatConfirmationButtonCancelBorder: Color,
    val endChatConfirmationButtonCancelText: Color,
    val endChatConfirmationButtonText: Color,
    val messageSearch: MessageSearchBranding,
    val participantClientMenuBackground: Color,
    val participantClientMenuButton: Color,
    val participantClientMenuButtonBorder: Color,
    val participantClientMenuButtonSelected: Color,
    val participantClientMenuButtonText: Color,
    val participantClientMenuItemBackground: Color,
    val participantClientMenuItemFocusBackground: Color,
    val participantClientMenuItemText: Color,
) {

    /** Maps the colors from the shared tokens. */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        activeContentForeground = colorTokens.secondary,
        endChatConfirmationBackground = colorTokens.background,
        endChatConfirmationButtonBackground = colorTokens.secondary,
        endChatConfirmationButtonBorder = colorTokens.secondary,
        endChatConfirmationButtonCancelBackground = colorTokens.background,
        endChatConfirmationButtonCancelBorder = colorTokens.surfaceSecondaryVariant,
        endChatConfirmationButtonCancelText = colorTokens.onBackground,
        endChatConfirmationButtonText = colorTokens.onSecondary,
        messageSearch = MessageSearchBranding(colorTokens),
        participantClientMenuBackground = colorTokens.background,
        participantClientMenuButton = colorTokens.surfaceVariant,
        participantClientMenuButtonBorder = colorTokens.surfaceSecondaryVariant,
        participantClientMenuButtonSelected = colorTokens.secondary,
        participantClientMenuButtonText = colorTokens.onBackground,
        participantClientMenuItemBackground = colorTokens.surface,
        participantClientMenuItemFocusBackground = colorTokens.surfaceVariant,
        participantClientMenuItemText = colorTokens.onBackground,
    )

    /** The branding for the system's current light or dark mode. */
    companion object {
        // Can only be called from a composition because it is @Composable. It feeds the default
        // tokens through the token-mapping constructor, which also builds the nested search
        // branding from those same tokens.
        @Composable
        fun defaultOptionsBranding(): OptionsBranding = OptionsBranding(SMIColorTokens.defaultColorTokens())
    }
}
