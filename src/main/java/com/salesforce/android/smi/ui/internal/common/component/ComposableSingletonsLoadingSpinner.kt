/*
 * Stores a composable lambda that draws LoadingSpinner with its default arguments.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable

internal val loadingSpinnerLambda: @Composable () -> Unit = {
    LoadingSpinner()
}
