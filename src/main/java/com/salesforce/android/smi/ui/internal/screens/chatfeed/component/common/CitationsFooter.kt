/*
 * Renders a wrapping row of tappable citation buttons under a chat message, one for each link
 * citation that has a label or a host. CitationFooter keeps only link references and passes each
 * one's position in the full list to CitationButton. CitationButton picks the visible text and
 * reports the link as a string through onSelection when tapped.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * Button numbers come from each citation's index in the whole list, so skipped non-link citations
 * still use up a number: for citations [non-link, link, link], the buttons read 2 and 3.
 */
@Composable
internal fun CitationFooter(
    citationContent: CitationContent,
    onSelection: (url: String) -> Unit
) {
    val citationsList = citationContent.citations

    // Buttons flow left to right and wrap onto new rows when the width runs out, with equal
    // spacing between items and rows.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = SMIDimens.Padding.dp8
            ),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Top)
    ) {
        citationsList.forEachIndexed { index, citation ->
            // Only link references are shown
            (citation.citedReference as? CitedReference.LinkCitedReference)?.let { reference ->
                val uri = reference.link.uri

                CitationButton(
                    index = index,
                    uri = uri,
                    label = reference.label,
                    onSelection = onSelection
                )
            }
        }
    }
}

/**
 * The label wins over the uri host; if both are null, nothing is drawn. With a label but a null
 * uri, the button still shows, but tapping it does nothing.
 */
@Composable
private fun CitationButton(
    index: Int,
    uri: Uri?,
    label: String?,
    onSelection: (url: String) -> Unit
) {
    (label ?: uri?.host)?.let {
        // The citation is rendered using the reference label or the uri host.
        TextButton(
            onClick = {
                uri?.let { link -> onSelection(link.toString()) }
            },
            shape = RoundedCornerShape(SMIDimens.Radius.dp8),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.chatFeed.citationButtonBackground,
                contentColor = MaterialTheme.branding.chatFeed.citationButtonText,
                disabledContainerColor = MaterialTheme.branding.chatFeed.citationButtonBackground,
                disabledContentColor = MaterialTheme.branding.chatFeed.citationButtonText
            ),
            contentPadding = PaddingValues(SMIDimens.Padding.dp8)
        ) {
            // The zero-based index becomes a one-based number for display, so index 0 is shown as
            // 1, alongside the label or host text.
            val urlText = stringResource(id = R.string.smi_citation_source_button_title, index + 1, it)
            Text(
                text = urlText,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Preview composable that draws only an empty theme wrapper with no citation content.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CitationContentEntryPreview() {
    SMITheme {
    }
}
