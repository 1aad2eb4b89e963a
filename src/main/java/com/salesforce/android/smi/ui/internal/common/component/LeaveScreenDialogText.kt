package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.ui.graphics.Color

/**
 * The texts of a [LeaveScreenDialog]: its title and subtitle, the two button labels, and the
 * optional loading description and error message.
 */
data class LeaveScreenDialogText(
    val title: String = "",
    val subTitle: String = "",
    val leaveText: String = "",
    val cancelText: String = "",
    val loadingText: String? = null,
    val errorText: String? = null,
)

/** The colors of a [LeaveScreenDialog] and of its leave and cancel buttons. */
data class LeaveScreenDialogColors(
    val background: Color = Color.White,
    val content: Color = Color.Black,
    val leaveButton: Color = Color.Black,
    val leaveButtonText: Color = Color.White,
    val leaveButtonBorder: Color = Color.Black,
    val cancelButton: Color = Color.White,
    val cancelButtonText: Color = Color.Black,
    val cancelButtonBorder: Color = Color.Black,
)
