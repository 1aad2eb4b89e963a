/*
 * Three fixed RichInputField setups that vary only the enabled flag, the text and the attachment
 * list. In each, the modifier is the bare Modifier and both callbacks are remembered empty
 * lambdas, so interacting with the field has no effect.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

/**
 * Arguments are passed by position, so reordering RichInputField's parameters would shift values
 * into the wrong slots unless the types clash and compilation fails.
 */
internal object ComposableSingletonsRichInputField {
    // Enabled field with empty text and no attachments.
    internal val `lambda$555941834`: @Composable () -> Unit = {
        RichInputField(
            Modifier,
            true,
            "",
            emptyList<Attachment>(),
            remember { {} },
            remember { {} }
        )
    }

    // Enabled field with text and one attachment.
    internal val `lambda$_1326018307`: @Composable () -> Unit = {
        RichInputField(
            Modifier,
            true,
            "Hello World!",
            listOf(Attachment(Uri.parse("content://temp1"), "")),
            remember { {} },
            remember { {} }
        )
    }

    // Disabled field with empty text and no attachments.
    internal val `lambda$_1231554663`: @Composable () -> Unit = {
        RichInputField(
            Modifier,
            false,
            "",
            emptyList<Attachment>(),
            remember { {} },
            remember { {} }
        )
    }
}
