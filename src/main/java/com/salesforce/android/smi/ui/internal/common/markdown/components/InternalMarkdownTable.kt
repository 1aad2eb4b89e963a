/*
 * Renders a GFM markdown table node as Compose rows: the table composable walks the node's
 * children and hands header and body rows to a row composable, which lays out each cell as an
 * equally weighted paragraph. Header text is bolded, and dividers mark row boundaries.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.elements.MarkdownParagraph
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

@Composable
internal fun InternalMarkdownTable(
    model: MarkdownComponentModel,
) {
    val content = model.content
    val node = model.node
    // Rows are emitted in source order; any child that is neither HEADER nor ROW is skipped.
    for (child in node.children) {
        if (child.type == GFMElementTypes.HEADER) {
            TableRow(content, child, true)
        } else if (child.type == GFMElementTypes.ROW) {
            TableRow(content, child)
        } else {
            continue
        }
    }
}

@Composable
private fun TableRow(content: String, node: ASTNode, isHeader: Boolean = false) {
    // Bold is layered onto the ambient style, so size and color still come from the caller.
    val style =
        if (isHeader) LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
        else LocalTextStyle.current
    // Body rows are separated above; the header row gets its divider below.
    if (!isHeader) HorizontalDivider()

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        for (child in node.children) {
            // Only CELL children produce output; other row children are ignored.
            if (child.type == GFMTokenTypes.CELL) {
                // The full source string is passed with the cell node, whose range selects the
                // cell's text.
                MarkdownParagraph(
                    content,
                    child,
                    modifier = Modifier.weight(1f),
                    style = style.copy(textAlign = TextAlign.Start),
                )
            }
        }
    }

    if (isHeader) HorizontalDivider()
}

/**
 * Renders the sample table markdown on white for the IDE preview only.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MarkdownTablePreview() =
    MarkdownRoot(
        Modifier.background(Color.White),
        PreviewTestData.markdown.tables,
        false,
    )
