/*
 * Renders the participant client menu as a branded card with one clickable row per option item.
 * Tapping a row passes that item back through the selection callback. The whole card is exposed to
 * accessibility services as one pane, using a single localized title. A preview function shows
 * three sample items inside the app theme.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Displays a card menu with the participant client menu options the user can select from.
 */
@Composable
internal fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
    // The same localized string serves as both pane title and content description, so the card is
    // announced the same way whichever property a screen reader uses.
    val contentDescription = stringResource(id = R.string.smi_participant_client_menu_title_accessibility)
    CardMenu(
        modifier = modifier.semantics {
            paneTitle = contentDescription
            // Marking the card as a traversal group keeps accessibility focus moving through all
            // its rows before it leaves the card.
            isTraversalGroup = true
            this.contentDescription = contentDescription
        },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.branding.options.participantClientMenuItemBackground,
        ),
    ) {
        // The index decides isLastItem. With three items only index 2 satisfies 2 + 1 == 3, so
        // only the final row is flagged. An empty list yields an empty card.
        menuItems.forEachIndexed { index, optionItem ->
            CardMenuItem(
                text = optionItem.title,
                onClick = { onSelectMenuItem(optionItem) },
                isLastItem = index + 1 == menuItems.size,
                textAlign = TextAlign.Start,
                textStyle = MaterialTheme.typography.titleSmall.copy(
                    fontWeight = FontWeight.Normal,
                ),
                colors = ButtonDefaults.textButtonColors(
                    containerColor = MaterialTheme.branding.options.participantClientMenuItemBackground,
                    contentColor = MaterialTheme.branding.options.participantClientMenuItemText,
                ),
                pressedColor = MaterialTheme.branding.options.participantClientMenuItemFocusBackground,
            )
        }
    }
}

@Suppress("UnusedPrivateMember")
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ClientMenuPreview() {
    // Builds three sample items whose strings end in the indices 0 to 2.
    val items = List(3) {
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            "item$it",
            null,
            "Title $it",
        )
    }
    SMITheme {
        // The empty trailing lambda is onSelectMenuItem, so taps do nothing in the preview.
        ClientMenu(menuItems = items) {
        }
    }
}
