/*
 * Draws a read-only outlined text field that opens a list of choice values and reports the one the
 * user picks. The dropdown box holds the field as its anchor and the menu beneath it, and both
 * read the same local `expanded` flag. The field's text comes from a saved selected index, and
 * tapping a menu row updates that index before calling `onItemSelected` with the index and value.
 * All text, container, border and label colors come from the theme's pre-chat branding, and a
 * preview shows the menu with sample choices.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.PreChatBranding

/**
 * Test tag set on the dropdown box, so UI tests can find the whole menu.
 */
internal const val FORM_DROP_DOWN_MENU = "FORM_DROP_DOWN_MENU"

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    validationError: PreChatErrorType? = PreChatErrorType.None,
    supportingText: @Composable () -> Unit,
    selectedIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit,
) {
    // Plain `remember`, not saveable, so the menu comes back closed after the activity is
    // recreated.
    var expanded by remember { mutableStateOf(false) }
    // `selectedIndex` only seeds this value on first composition. After that, the field shows this
    // saved index, which survives recreation, and ignores later values of the parameter.
    var selectedItemIndex by rememberSaveable { mutableIntStateOf(selectedIndex) }
    val preChatBranding: PreChatBranding = MaterialTheme.branding.preChat
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The box toggles `expanded` even when `isEditable` is false. The menu stays hidden then
        // only because its own `expanded` argument also requires `isEditable`.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            Modifier
                .height(IntrinsicSize.Min)
                .testTag(FORM_DROP_DOWN_MENU),
        ) {
            Column {
                // `getOrNull` turns any out-of-range index, such as the preview's -1, into an
                // empty field instead of a crash. With `readOnly` set and a no-op `onValueChange`,
                // the only way to change the text is through the menu. `isError` is true for any
                // value other than `None`, and a null `validationError` counts too.
                OutlinedTextField(
                    value = items.getOrNull(
                        selectedItemIndex,
                    )?.label.orEmpty(),
                    onValueChange = {},
                    modifier = modifier
                        .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true)
                        .fillMaxWidth(),
                    enabled = isEditable,
                    readOnly = true,
                    label = { Text(label) },
                    trailingIcon = {
                        if (isEditable) {
                            // The arrow is drawn only when the field is editable, so a locked
                            // field shows no sign that it opens.
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                        }
                    },
                    supportingText = supportingText,
                    isError = validationError != PreChatErrorType.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction,
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        // Content color
                        focusedTextColor = preChatBranding.prechatText,
                        unfocusedTextColor = preChatBranding.prechatText,
                        disabledTextColor = preChatBranding.prechatText,
                        // Container color
                        focusedContainerColor = preChatBranding.prechatInputBackground,
                        unfocusedContainerColor = preChatBranding.prechatInputBackground,
                        errorContainerColor = preChatBranding.prechatInputBackground,
                        // Border/outline color
                        focusedBorderColor = preChatBranding.prechatTextActive,
                        disabledBorderColor = preChatBranding.prechatBorder,
                        errorBorderColor = preChatBranding.prechatError,
                        // Label color
                        focusedLabelColor = preChatBranding.prechatTextActive,
                        unfocusedLabelColor = preChatBranding.prechatText,
                        disabledLabelColor = preChatBranding.prechatText,
                        // Placeholder color
                        errorPlaceholderColor = preChatBranding.prechatError,
                    ),
                )
                // The menu opens only when both `isEditable` and `expanded` are true. Dismissing
                // it, by tapping outside or pressing back, just clears `expanded` and keeps the
                // current selection.
                ExposedDropdownMenu(
                    expanded = isEditable && expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                    modifier = modifier.fillMaxWidth(),
                ) {
                    // Each row looks up its index with `indexOf`, which returns the first equal
                    // element. If two entries are equal, both rows report the first one's index.
                    // The local index is set before the callback runs, and the menu closes last.
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.label) },
                            onClick = {
                                selectedItemIndex = items.indexOf(item)
                                onItemSelected(items.indexOf(item), item)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormDropdownMenuPreview() {
    // Starts at -1, so the preview field begins blank. The callback writes the picked index back
    // here.
    var selectedItemIndex by remember { mutableIntStateOf(-1) }

    SMITheme {
        // Uses the default editable state and `None` error, with an empty supporting text slot. It
        // draws the sample choice list inside the SDK theme, so the branding colors apply.
        FormDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            label = "Test",
            items = PreviewTestData.choiceListField.choiceList.choiceListValues,
            supportingText = {},
            selectedIndex = selectedItemIndex,
            imeOptions = ImeOptions(),
            onItemSelected = { index, _ -> selectedItemIndex = index },
        )
    }
}
