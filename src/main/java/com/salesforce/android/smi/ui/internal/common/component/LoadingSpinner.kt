/*
 * Draws an indeterminate circular progress indicator at a fixed icon size. By default it uses the
 * theme's primary color over a transparent track.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/** A spinning indicator that something is loading. */
@Composable
internal fun LoadingSpinner(
    modifier: Modifier = Modifier,
    spinnerColor: Color = MaterialTheme.colorScheme.primary,
    backgroundColor: Color = Color.Transparent,
) {
    // Unless the caller's modifier already sets a size, the indicator is SMIDimens.Icon.dp32
    // across. trackColor fills the ring behind the moving arc and is invisible by default.
    CircularProgressIndicator(
        modifier = modifier.size(SMIDimens.Icon.dp32),
        color = spinnerColor,
        trackColor = backgroundColor,
    )
}
