/*
 * Derives the colors of the form screens from one SMIColorTokens, in the same way as
 * CommonBranding: a private full constructor and a public token constructor that ties each of the
 * thirty fields to a role. Changing one token recolors every field mapped to it. secondary alone
 * drives seven fields (the leave, next and submit buttons, the selected option border, the option
 * icon, the progress bar and the active input border), onBackground six text colors,
 * surfaceSecondaryVariant three borders, and error two. formInputBackground takes surface while
 * CommonBranding.inputBackground takes background, so the two inputs can differ. With no
 * arguments, the light palette is used.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Object containing the colors used to brand the form screens.
 */
data class FormBranding private constructor(
    val formBackButton: Color,
    val formBackButtonText: Color,
    val formBackground: Color,
    val formCellIconBackgroundDisabled: Color,
    val formCellIconDisabled: Color,
    val formConfirmationButtonCancel: Color,
    val formConfirmationButtonCancelBorder: Color,
    val formConfirmationButtonCancelText: Color,
    val formConfirmationButtonLeave: Color,
    val formConfirmationButtonLeaveText: Color,
    val formInputBackground: Color,
    val formInputTitleText: Color,
    val formNextButton: Color,
    val formNextButtonText: Color,
    val formOptionButtonBackground: Color,
    val formOptionButtonBorder: Color,
    val formOptionButtonBorderSelected: Color,
    val formOptionButtonIcon: Color,
    val formOptionButtonText: Color,
    val formOptionTextError: Color,
    val formProgressBarForeground: Color,
    val formSubTitleText: Color,
    val formSubmitButton: Color,
    val formSubmitButtonText: Color,
    val formInputText: Color,
    val formInputBorder: Color,
    val formInputBorderActive: Color,
    val formInputBorderError: Color,
    val formInputFooterLabel: Color,
    val formTitleText: Color,
) {

    /** Maps the colors from the shared tokens. */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens()
    ) : this(
        formBackButton = colorTokens.surfaceVariant,
        formBackButtonText = colorTokens.onBackground,
        formBackground = colorTokens.background,
        formCellIconBackgroundDisabled = colorTokens.surfaceVariant,
        formCellIconDisabled = colorTokens.onBackgroundSemiTransparent,
        formConfirmationButtonCancel = colorTokens.background,
        formConfirmationButtonCancelBorder = colorTokens.surfaceSecondaryVariant,
        formConfirmationButtonCancelText = colorTokens.onBackground,
        formConfirmationButtonLeave = colorTokens.secondary,
        formConfirmationButtonLeaveText = colorTokens.onSecondary,
        formInputBackground = colorTokens.surface,
        formInputTitleText = colorTokens.onBackground,
        formNextButton = colorTokens.secondary,
        formNextButtonText = colorTokens.onSecondary,
        formOptionButtonBackground = colorTokens.background,
        formOptionButtonBorder = colorTokens.surfaceSecondaryVariant,
        formOptionButtonBorderSelected = colorTokens.secondary,
        formOptionButtonIcon = colorTokens.secondary,
        formOptionButtonText = colorTokens.onBackground,
        formOptionTextError = colorTokens.error,
        formProgressBarForeground = colorTokens.secondary,
        formSubTitleText = colorTokens.onSurface,
        formSubmitButton = colorTokens.secondary,
        formSubmitButtonText = colorTokens.onSecondary,
        formInputText = colorTokens.onBackground,
        formInputBorder = colorTokens.surfaceSecondaryVariant,
        formInputBorderActive = colorTokens.secondary,
        formInputBorderError = colorTokens.error,
        formInputFooterLabel = colorTokens.onSurface,
        formTitleText = colorTokens.onBackground,
    )

    /** The branding for the system's current light or dark mode. */
    companion object {
        // This is composable because it reads the system dark setting through defaultColorTokens,
        // so call it from composition. Each call returns a new instance, equal to the previous one
        // while the setting is unchanged.
        @Composable
        fun defaultFormBranding(): FormBranding = FormBranding(SMIColorTokens.defaultColorTokens())
    }
}
