/*
 * Stores a composable lambda showing LeaveScreenDialog, with its title, subtitle and both button
 * labels packed into one LeaveScreenDialogText; confirm and close do nothing.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable

internal val leaveScreenDialogLambda: @Composable () -> Unit = {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = "Title",
            subTitle = "Subtitle text block",
            leaveText = "Leave",
            cancelText = "Cancel",
        ),
        onConfirm = { },
        onClose = { },
    )
}
