/*
 * Stores composable lambdas that build a ScreenScaffold with a fixed title, a back handler that
 * does nothing, an empty top-bar action slot and fixed body text.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Empty action slots.
internal val rowContentLambda1: @Composable RowScope.((String) -> Unit) -> Unit = { }

internal val rowContentLambda2: @Composable RowScope.((String) -> Unit) -> Unit = { }

internal val rowContentLambda3: @Composable RowScope.((String) -> Unit) -> Unit = { }

internal val rowContentLambda4: @Composable RowScope.((String) -> Unit) -> Unit = { }

/**
 * The topAppBarActions slot gets rowContentLambda4, whose body is empty, so no actions are emitted
 * into that row.
 */
internal val scaffoldLambda: @Composable () -> Unit = {
    ScreenScaffold(
        title = "Title Text",
        onBack = {},
        topAppBarActions = rowContentLambda4,
        content = helloTextLambda,
    )
}

/**
 * Ignores the (String) -> Unit it receives and always shows the same text.
 */
internal val helloTextLambda: @Composable ((String) -> Unit) -> Unit = {
    Text(text = "Hello World")
}
