/*
 * Stores a composable lambda drawing ActionButton with fixed text, the default Material 3 button
 * container color and a click that does nothing.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

internal val actionButtonLambda: @Composable () -> Unit = {
    ActionButton(
        text = "Action",
        backgroundColor = ButtonDefaults.buttonColors().containerColor,
        onClick = {},
    )
}
