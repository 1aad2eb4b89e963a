package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Items come from cardMenuItemsLambda, which must be declared as a ColumnScope extension so
 * CardMenuItem can be placed in the column.
 */
internal val cardMenuLambda: @Composable () -> Unit = {
    CardMenu(
        content = cardMenuItemsLambda,
    )
}

/**
 * Two items with the same text; the second is the last item, so no divider follows it.
 */
internal val cardMenuItemsLambda: @Composable ColumnScope.() -> Unit = {
    CardMenuItem(text = "test", onClick = {})
    CardMenuItem(text = "test", isLastItem = true, onClick = {})
}
