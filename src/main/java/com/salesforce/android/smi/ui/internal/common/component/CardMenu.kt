/*
 * Builds a rounded, full-width card that stacks menu rows, where each row is a text button with
 * optional leading and trailing icons. CardMenu supplies the card and a Column, and CardMenuItem
 * emits a button followed by a divider as sibling nodes, so it relies on being called inside that
 * Column to stack them vertically. The caller marks the final item with isLastItem so that no
 * divider is drawn after it. The string-resource overload resolves its text and forwards to the
 * String overload.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Card container for menu items; the colors default reads the branding cardBackground, so it must
 * be called under a theme that provides branding, as the preview does with SMITheme.
 */
@Composable
internal fun CardMenu(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.branding.common.cardBackground,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scroll state is remembered even when scrolling is off, so position survives
    // recomposition if isScrollable later becomes true.
    val state = rememberScrollState()

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            SMIDimens.Radius.dp16,
        ),
        colors = colors,
    ) {
        // Vertical padding is zero so the rows reach the card edges; Arrangement.Bottom packs the
        // items at the bottom when the Column is taller than its content.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = SMIDimens.Padding.dp16,
                    vertical = SMIDimens.zero,
                )
                .verticalScroll(state, isScrollable),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Runs in ColumnScope, so each CardMenuItem's button and divider become consecutive
            // rows of this Column.
            content()
        }
    }
}

/**
 * Resource overload; it always passes Color.Unspecified as pressedColor, so callers cannot choose
 * a pressed colour through it.
 */
@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontWeight = FontWeight.Normal,
    ),
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.branding.common.ctaButtonsText,
    ),
) {
    CardMenuItem(
        modifier = modifier,
        text = stringResource(id = text),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
        isLastItem = isLastItem,
        textAlign = textAlign,
        textStyle = textStyle,
        colors = colors,
        pressedColor = Color.Unspecified,
    )
}

@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    isLastItem: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontWeight = FontWeight.Normal,
    ),
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.branding.common.ctaButtonsText,
    ),
    pressedColor: Color = Color.Unspecified,
) {
    // The same MutableInteractionSource is handed to TextButton below, which is what lets
    // collectIsPressedAsState observe its presses.
    val source = remember { MutableInteractionSource() }
    val pressed = source.collectIsPressedAsState()

    // Reading pressed.value here makes the item recompose on press and release, and pressedColor
    // is drawn only while it is pressed.
    val itemModifier = if (pressed.value) {
        modifier.background(pressedColor)
    } else {
        modifier
    }

    val shape = RoundedCornerShape(
        SMIDimens.Radius.dp16,
    )
    TextButton(
        onClick = onClick,
        modifier = itemModifier,
        interactionSource = source,
        shape = shape,
        colors = colors,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.Padding.dp4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()

            Text(
                text = text,
                modifier = Modifier.weight(1f, true),
                textAlign = textAlign,
                style = textStyle,
            )

            trailingIcon?.invoke()
        }
    }

    // The divider is emitted outside the TextButton, so it is not part of the clickable area or
    // the pressed background.
    if (!isLastItem) {
        HorizontalDivider(
            thickness = SMIDimens.Stroke.dp1,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = false)
@Composable
private fun CardMenuPreview() {
    // Two items, where only the second sets isLastItem = true, so exactly one divider appears
    // between them.
    SMITheme {
        CardMenu {
            CardMenuItem(
                text = "Add File",
                isLastItem = false,
                onClick = {},
            )

            CardMenuItem(
                text = "Take Photo",
                isLastItem = true,
                onClick = {},
            )
        }
    }
}
