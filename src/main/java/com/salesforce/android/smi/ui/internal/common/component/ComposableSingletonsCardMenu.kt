package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Items come from cardMenuItemsLambda, which must be declared as a ColumnScope extension so
 * CardMenuItem can be placed in the column.
 */
internal val cardMenuLambda: @Composable () -> Unit = {
    CardMenu(
        menuItems = cardMenuItemsLambda,
    )
}

/**
 * Two items with the same description show the unselected and the selected state next to each
 * other.
 */
internal val cardMenuItemsLambda: @Composable ColumnScope.() -> Unit = {
    CardMenuItem(description = "test", onClick = {})
    CardMenuItem(description = "test", selected = true, onClick = {})
}
