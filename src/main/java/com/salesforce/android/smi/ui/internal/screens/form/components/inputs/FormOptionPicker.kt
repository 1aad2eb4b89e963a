/*
 * Renders a vertical list of outlined buttons, one per option, and shows a validation error line
 * beneath them when one is given. Selected options are marked by a different border colour, a
 * selected semantics flag and a trailing check icon. Neither overload keeps selection state: a
 * click only reports the tapped option through onItemSelected, and the caller must pass an updated
 * selection for the marks to change. The single-selection overload wraps its optional item in a
 * list and delegates to the multi-selection overload, which does all the drawing.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Single-selection overload that takes at most one selected option.
 */
@Composable
internal fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOptionItem: OptionItem.TypedOptionItem.TitleOptionItem?,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit
) {
    // A null selection becomes an empty list, so no option is marked; a non-null one becomes a
    // one-element list.
    val selectedOptionItems = if (selectedOptionItem == null) emptyList() else listOf(selectedOptionItem)
    // The list argument picks the multi-selection overload below, so both entry points draw the
    // same way.
    FormOptionPicker(
        optionItems,
        selectedOptionItems,
        validationError,
        icon,
        onItemSelected
    )
}

/**
 * @param selectedOptionItems Every option whose id matches an item in this list is shown as selected.
 */
@Composable
internal fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOptionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit
) {
    // selectableGroup marks the column as one group for accessibility services, working together
    // with the per-button selected semantics.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4)
    ) {
        // Selection is matched by optionId, not by object equality: a selected item with the same
        // id but another title still marks the option. If two options share an id, both show as
        // selected.
        optionItems.forEach { option ->
            val isSelected = selectedOptionItems.any { it.optionId == option.optionId }

            Row(modifier = Modifier.fillMaxWidth()) {
                // The click reports the option even when it is already selected, so the caller
                // decides whether to keep, replace or toggle it.
                OutlinedButton(
                    onClick = { onItemSelected(option) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.zero)
                        .semantics { selected = isSelected },
                    shape = RoundedCornerShape(SMIDimens.Radius.dp4),
                    colors =
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.formOptionButtonBackground
                    ),
                    border = BorderStroke(SMIDimens.Stroke.dp1, getSelectionColor(isSelected))
                ) {
                    // The title sits at the top-left of the button with 16dp padding on every
                    // side.
                    Column(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = option.titleItem.title,
                            color = MaterialTheme.branding.form.formOptionButtonText,
                            textAlign = TextAlign.Start
                        )
                    }

                    // The button's content is laid out in a row, so this weighted spacer takes up
                    // free space and keeps the icon column at the end.
                    Spacer(Modifier.weight(1f))
                    // Filling the remaining width with End alignment places the check icon at the
                    // right edge, aligned to the top.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The icon is drawn only for selected options. Unselected options leave
                        // this column empty and show only the plain border.
                        if (isSelected) {
                            Icon(
                                painter = icon,
                                contentDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility),
                                modifier = Modifier
                                    .width(SMIDimens.Icon.dp24)
                                    .height(SMIDimens.Icon.dp24),
                                tint = tintable(MaterialTheme.branding.form.formOptionButtonIcon, icon)
                            )
                        }
                    }
                }
            }
        }
        // The error text appears once, under all options, and only when validationError is
        // non-null.
        if (validationError != null) {
            Text(
                text = validationError.mapToString(LocalContext.current),
                color = MaterialTheme.branding.form.formOptionTextError
            )
        }
    }
}

/**
 * Returns the branded border colour for a selected option, or the normal border colour otherwise.
 */
@Composable
private fun getSelectionColor(isSelected: Boolean): Color {
    return if (isSelected) {
        MaterialTheme.branding.form.formOptionButtonBorderSelected
    } else {
        MaterialTheme.branding.form.formOptionButtonBorder
    }
}
