package com.salesforce.android.smi.ui.internal.common.component

/**
 * What the content of an [ImmersibleScreen] can read and do: whether the screen is immersive,
 * toggling that mode, and showing a snackbar (dropped while immersive).
 */
internal class ImmersibleScreenScope(
    val isImmersive: Boolean,
    private val toggle: () -> Unit,
    val showSnackBar: (String) -> Unit,
) {
    fun isInImmersiveMode(): Boolean = isImmersive

    fun toggleMode() = toggle()
}
