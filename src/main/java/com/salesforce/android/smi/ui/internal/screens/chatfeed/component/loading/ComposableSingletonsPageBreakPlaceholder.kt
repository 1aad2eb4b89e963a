/*
 * Holds two composable lambdas as fields of a singleton object, so each is built once and shared
 * on every read. The first renders the whole page break placeholder with no arguments. The second
 * is a row-scoped block that draws a single shimmering bar shaped like a line of text, with its
 * size and colour taken from the theme's dimension and branding values.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/* Shared composable lambda instances for the page break placeholder. */
internal object ComposableSingletonsPageBreakPlaceholder {
    internal val `lambda$1202120529`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1202120529,
        tracked = false,
    ) @Composable {
        PageBreakPlaceholder()
    } as (Composer, Int) -> Unit

    /**
     * Typed with a RowScope receiver, so it fits only where a row's content lambda is expected,
     * though the block itself uses no row-specific modifier.
     */
    internal val `lambda$_1452747528`: RowScope.(Composer, Int) -> Unit = composableLambdaInstance(
        key = -1452747528,
        tracked = false,
        block = @Composable fun RowScope.() {
            // Padding comes before size in the chain, so the bar keeps its full width and height
            // and the vertical padding is added outside it. The rounded shape goes to
            // shimmerBackground along with the branding loading colour.
            Spacer(
                modifier = Modifier
                    .padding(vertical = SMIDimens.Padding.dp4)
                    .size(
                        width = SMIDimens.Size.dp128,
                        height = SMIDimens.Size.dp12
                    )
                    .shimmerBackground(
                        color = MaterialTheme.branding.loading.textPlaceholder,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16)
                    )
            )
        }
    ) as RowScope.(Composer, Int) -> Unit
}
