/*
 * Draws a GFM table node as Compose rows. The table walks its direct children and sends header and
 * body rows to one row renderer. That renderer lays out each cell as an equally weighted markdown
 * paragraph, in the ambient style, bolded for the header. A divider is drawn below the header row
 * and above each body row.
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

/**
 * Renders a GFM table as a header row followed by body rows.
 */
@Composable
internal fun MarkdownTable(
    model: MarkdownComponentModel
) {
    // Children of any other type are left unrendered, since the when has no else branch.
    for (child in model.node.children) {
        when (child.type) {
            GFMElementTypes.HEADER -> {
                TableRow(
                    content = model.content,
                    node = child,
                    isHeader = true
                )
            }

            GFMElementTypes.ROW -> {
                TableRow(
                    content = model.content,
                    node = child
                )
            }
        }
    }
}

@Composable
private fun TableRow(
    content: String,
    node: ASTNode,
    isHeader: Boolean = false,
) {
    // Header cells use the ambient text style in bold, and body cells use it unchanged.
    val textStyle = LocalTextStyle.current
        .let {
            if (isHeader) {
                it.copy(fontWeight = FontWeight.Bold)
            } else {
                it
            }
        }

    if (isHeader.not()) {
        HorizontalDivider()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.Top
    ) {
        // Only CELL children become paragraphs. Each one gets weight 1f, so the cells share the
        // row width equally whatever their text length. For example, three cells each take a third
        // of the width left after the spacing.
        for (cell in node.children) {
            if (cell.type == GFMTokenTypes.CELL) {
                // Each cell gets the whole markdown source plus its own node, because the node
                // marks its text by offsets into that source.
                MarkdownParagraph(
                    content = content,
                    node = cell,
                    modifier = Modifier.weight(weight = 1f),
                    style = textStyle.copy(
                        // todo align based on GFMTables.getAlignmentColumnsOrEmpty
                        textAlign = TextAlign.Start,
                    )
                )
            }
        }
    }

    if (isHeader) {
        HorizontalDivider()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MarkdownTablePreview() {
    // Renders the sample table markdown on a white background, for the design preview only.
    MarkdownRoot(
        Modifier.background(Color.White),
        PreviewTestData.markdown.tables,
        false
    )
}
