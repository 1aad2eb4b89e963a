package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/**
 * Markdown text styles built from the current [LocalTextStyle], so the rendered markdown follows the
 * style and color the caller provides; links are underlined in [linkColor].
 */
@Composable
internal fun defaultMarkdownTypography(
    linkColor: Color = LocalTextStyle.current.color,
): MarkdownTypography {
    val text = LocalTextStyle.current
    val typography = MaterialTheme.typography
    val link = text.copy(color = linkColor, textDecoration = TextDecoration.Underline)
    return DefaultMarkdownTypography(
        typography.headlineLarge.copy(color = text.color),
        typography.headlineMedium.copy(color = text.color),
        typography.headlineSmall.copy(color = text.color),
        typography.titleLarge.copy(color = text.color),
        typography.titleMedium.copy(color = text.color),
        typography.titleSmall.copy(color = text.color),
        text,
        text,
        text,
        text,
        text,
        text,
        text,
        text,
        link,
        TextLinkStyles(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
        text.copy(fontWeight = FontWeight.Normal),
    )
}

/** Markdown colors taken from the current [LocalTextStyle]. */
@Composable
internal fun defaultMarkdownColors(textColor: Color = LocalTextStyle.current.color): MarkdownColors =
    DefaultMarkdownColors(
        textColor,
        textColor,
        textColor,
        textColor,
        Color.Transparent,
        Color.Transparent,
        textColor.copy(alpha = 0.2f),
        textColor,
        Color.Transparent,
    )

/** Renders [content] as markdown in the current text style. */
@Composable
internal fun DefaultMarkdownRoot(
    content: String,
    modifier: Modifier = Modifier,
    typography: MarkdownTypography = defaultMarkdownTypography(),
) {
    Markdown(
        content,
        defaultMarkdownColors(),
        typography,
        modifier,
    )
}

/**
 * Renders the markdown of a message; [isLocal] tells whether the end user sent it, in which case its
 * links keep the text color of the outbound bubble.
 */
@Composable
internal fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isLocal: Boolean,
) {
    DefaultMarkdownRoot(
        content = content,
        modifier = modifier,
        typography = if (isLocal) defaultMarkdownTypography() else defaultMarkdownTypography(MaterialTheme.colorScheme.primary),
    )
}
