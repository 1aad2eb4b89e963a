package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.ui.R

/**
 * Inserts inline citation labels into the provided [text] based on the citations in this [CitationContent].
 */
@Composable
internal fun CitationContent.insertInlineCitations(
    text: String,
): String {
    // The context is read during composition because the lambda runs outside it.
    val context = LocalContext.current
    return insertInlineCitations(text) { citationNumber ->
        String.SPACE + context.getString(R.string.smi_citation_inline_title, citationNumber)
    }
}

/**
 * Inserts the text produced by [insertBlock] for each citation into the provided [text] at the citation's offset.
 */
internal fun CitationContent.insertInlineCitations(
    text: String,
    insertBlock: (Int) -> String,
): String {
    val citationList: MutableList<CitationMetadata> = mutableListOf()
    val resultText = SpannableStringBuilder(text)
    // Citations are numbered from 1 by their place in the list. Entries without inline metadata
    // still use up a number.
    var citationIndex = 0
    var index = 0
    // Collect the offsets of all inline citations; citations without inline metadata are placed at the end of the text.
    citations.forEach { citation ->
        citationIndex++
        val citedDetails = citation.citedDetails as? CitedDetails.InlineMetadataCitedDetails
        // Both null details and an empty metadata list fall through to the end-of-text placement.
        if (!citedDetails?.inlineMetadata.isNullOrEmpty()) {
            citedDetails?.inlineMetadata?.forEach { inlineMetadata ->
                val citedLocationOffset = ifNegative(inlineMetadata.citedLocationOffset, resultText.length)
                citationList.add(CitationMetadata(citationIndex, citedLocationOffset))
            }
        } else {
            citationList.add(CitationMetadata(citationIndex, text.length))
        }
    }
    // Insert in offset order, shifting each position by the length of the text already inserted.
    citationList.sortWith(compareBy<CitationMetadata> { it.offset }.thenBy { it.number })
    citationList.forEach { citation ->
        val insertText = insertBlock(citation.number)
        // Offsets refer to the original text, so earlier insertions push later ones right. With "
        // [1]" (4 chars) at offset 5, a citation at offset 10 goes in at 14. Offsets past the end
        // are clamped to the current length.
        val position = (citation.offset + index).coerceAtMost(resultText.length)
        resultText.insert(position, insertText)
        index += insertText.length
    }
    return resultText.toString()
}
