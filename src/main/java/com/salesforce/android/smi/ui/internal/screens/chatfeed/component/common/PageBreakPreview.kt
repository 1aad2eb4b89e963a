/*
 * Shows PageBreak in the Compose preview pane, supplying one fixed Text as its trailing content
 * lambda.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun PageBreakPreview() {
    PageBreak {
        Text(text = "Test Text")
    }
}
