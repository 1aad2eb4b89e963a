/*
 * Keeps three composable lambdas as fields of a singleton object, so each is built once and every
 * read returns that same instance. One draws the avatar placeholder. The other two differ only in
 * the flag they pass to the composed entry placeholder.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/* Shared composable lambda instances for the composed entry placeholders. */
internal object ComposableSingletonsComposedEntryPlaceholder {
    internal val `lambda$_2058916284`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -2058916284,
        tracked = false,
    ) @Composable {
        AvatarPlaceholder()
    } as (Composer, Int) -> Unit

    internal val `lambda$_362906671`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -362906671,
        tracked = false,
    ) @Composable {
        ComposedEntryPlaceholder(true)
    } as (Composer, Int) -> Unit

    /**
     * Mirror of the field above, passing false instead of true.
     */
    internal val `lambda$_484987384`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -484987384,
        tracked = false,
    ) @Composable {
        ComposedEntryPlaceholder(false)
    } as (Composer, Int) -> Unit
}
