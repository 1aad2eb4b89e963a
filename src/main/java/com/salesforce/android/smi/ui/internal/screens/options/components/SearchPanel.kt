/*
 * Renders a message search panel: a Material 3 SearchBar that, when expanded, shows recent
 * queries, matching conversation entries or an empty-state message, and when collapsed shows
 * caller-supplied content below it. The query text, the recent query list and the results all come
 * from the caller. Every typed edit, recent-query tap or clear goes back out through
 * onQueryChanged. The only state kept here is whether the bar is expanded, plus one shared
 * FocusRequester. SearchPanel builds the colors and that requester and hands them to
 * SearchInputField and SearchContent. SearchContent then picks RecentQueries, SearchResults or
 * NoResultsPlaceholder from the query and the list sizes.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getRawText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.markdown.defaultMarkdownTypography
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@OptIn(
    ExperimentalMaterial3Api::class,
)
/**
 * The query is hoisted: searchQuery is shown exactly as given and changes only when the caller
 * feeds back what it received through onQueryChanged. inactiveSearchContent leaves composition
 * whenever the bar expands, so anything it remembers is dropped and rebuilt on the next collapse.
 */
@Composable
internal fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    isActiveByDefault: Boolean = false,
    inactiveSearchContent: @Composable () -> Unit,
) {
    val inputBackground = MaterialTheme.branding.options.messageSearch.inputBackground
    // alpha = 1f makes the branded text and placeholder colors fully opaque whatever alpha the
    // branding theme defines for them.
    val inputFieldText = MaterialTheme.branding.options.messageSearch.inputBar.copy(alpha = 1f)
    val inputFieldPlaceholder =
        MaterialTheme.branding.options.messageSearch.inputPlaceholder.copy(alpha = 1f)

    // Initialize active state based on isActiveByDefault parameter
    var isSearchActive by remember {
        // remember has no key, so isActiveByDefault is read only on the first composition;
        // changing it afterwards does not expand or collapse the bar.
        mutableStateOf(isActiveByDefault)
    }

    val searchBarColors = SearchBarDefaults.colors(
        containerColor = inputBackground,
    )

    // One requester is attached by the input field and used by the recent-query rows, which call
    // requestFocus on it after a tap.
    val focusRequester = remember {
        FocusRequester()
    }

    val inputFieldColors =
        SearchBarDefaults.inputFieldColors(
            focusedTextColor = inputFieldText,
            unfocusedTextColor = inputFieldText,
            cursorColor = inputFieldText,
            focusedLeadingIconColor = inputFieldText,
            unfocusedLeadingIconColor = inputFieldText,
            focusedTrailingIconColor = inputFieldText,
            unfocusedTrailingIconColor = inputFieldText,
            focusedPlaceholderColor = inputFieldPlaceholder,
            unfocusedPlaceholderColor = inputFieldPlaceholder,
        )

    // Remembered without keys because the lambda writes through the delegated state object, so one
    // instance stays valid for the panel's lifetime and is shared by SearchBar and the input
    // field.
    val onActiveChange = remember {
        { value: Boolean ->
            isSearchActive = value
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar's expanded flag, its onExpandedChange and the input field's own expanded flag
        // are all driven from isSearchActive and onActiveChange, keeping the field and the bar in
        // the same state.
        SearchBar(
            inputField = {
                SearchInputField(
                    searchQuery = searchQuery,
                    onQueryChanged = onQueryChanged,
                    isSearchActive = isSearchActive,
                    onActiveChange = onActiveChange,
                    inputFieldColors = inputFieldColors,
                    focusRequester = focusRequester,
                )
            },
            expanded = isSearchActive,
            onExpandedChange = onActiveChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (!isSearchActive) SMIDimens.Padding.dp12 else SMIDimens.zero,
                    vertical = SMIDimens.zero,
                ),
            shape = SearchBarDefaults.inputFieldShape,
            colors = searchBarColors,
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation,
            windowInsets = SearchBarDefaults.windowInsets,
        ) {
            SearchContent(
                searchQuery = searchQuery,
                recentQueries = recentQueries,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                searchResults = searchResults,
                onSelectSearchResult = onSelectSearchResult,
                focusRequester = focusRequester,
            )
        }

        // inactiveSearchContent sits in the Column below the bar and is composed only while the
        // bar is collapsed.
        if (!isSearchActive) {
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.options.participantClientMenuBackground)
                    .padding(horizontal = SMIDimens.Padding.dp12, vertical = SMIDimens.zero),
            ) {
                inactiveSearchContent()
            }
        }
    }
}

/**
 * Wraps SearchBarDefaults.InputField with the search icon, the placeholder text and a close button
 * that appears only while expanded.
 */
@OptIn(
    ExperimentalMaterial3Api::class,
)
@Composable
private fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    isSearchActive: Boolean,
    onActiveChange: (Boolean) -> Unit,
    inputFieldColors: TextFieldColors,
    focusRequester: FocusRequester,
) {
    // The focusRequester modifier is what lets RecentQueries move focus back into this field after
    // a tap.
    SearchBarDefaults.InputField(
        modifier = Modifier.focusRequester(focusRequester).focusable(),
        query = searchQuery,
        onQueryChange = onQueryChanged,
        onSearch = {},
        expanded = isSearchActive,
        onExpandedChange = onActiveChange,
        placeholder = {
            Text(text = stringResource(R.string.smi_search_placeholder_text))
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
            )
        },
        trailingIcon = if (isSearchActive) {
            {
                // Replaces the query with String.EMPTY_STRING through onQueryChanged but does not
                // call onActiveChange, so the bar stays expanded.
                IconButton(
                    onClick = {
                        onQueryChanged(String.EMPTY_STRING)
                    }
                ) {
                    Icon(
                        painter = MaterialTheme.icons.close,
                        contentDescription = stringResource(
                            R.string.smi_close_button_hint_text,
                        ),
                        tint = tintable(
                            MaterialTheme.branding.options.activeContentForeground,
                            MaterialTheme.icons.close,
                        ),
                    )
                }
            }
        } else {
            // With a null trailingIcon the collapsed field has no trailing slot at all.
            null
        },
        colors = inputFieldColors,
    )
}

/**
 * Picks one of four views from two checks. isBlank treats a whitespace-only query as empty, so a
 * query of three spaces still shows recent queries rather than results. Example: query "abc" with
 * an empty searchResults shows the no-search-results placeholder, while a blank query with an
 * empty recentQueries shows the nothing-entered placeholder.
 */
@Composable
private fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    searchResults: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
    focusRequester: FocusRequester,
) {
    // Fills the expanded bar's content area with the menu background; the placeholders center
    // themselves inside this box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.branding.options.participantClientMenuBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        if (searchQuery.isBlank()) {
            if (recentQueries.isEmpty()) {
                NoResultsPlaceholder(
                    title = R.string.smi_nothing_entered_in_search,
                    subTitle = R.string.smi_no_recent_searches,
                )
            } else {
                RecentQueries(
                    recentQueries = recentQueries,
                    onQueryChanged = onQueryChanged,
                    onRemoveRecentQuery = onRemoveRecentQuery,
                    focusRequester = focusRequester,
                )
            }
        } else {
            if (searchResults.isEmpty()) {
                NoResultsPlaceholder(
                    title = R.string.smi_no_search_results,
                    subTitle = R.string.smi_no_matching_results,
                )
            } else {
                SearchResults(
                    searchResults = searchResults,
                    onSelectSearchResult = onSelectSearchResult,
                )
            }
        }
    }
}

/**
 * Lists recentQueries under a header. Tapping a row makes its text the current query, and tapping
 * its close icon asks the caller to remove it by position.
 */
@Composable
private fun RecentQueries(
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    focusRequester: FocusRequester,
) {
    LazyColumn(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
    ) {
        // The header is a separate lazy item, so every query row is placed after it.
        item {
            Text(
                text = stringResource(R.string.smi_recent_searches),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.branding.options.messageSearch.historyText,
            )
        }
        // Rows are addressed by position only. After a removal the rows below shift up, and their
        // remembered lambdas are rebuilt because their index or query changes.
        items(recentQueries.size) { index ->
            val query = recentQueries[index]
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Keyed on query and callback, so a row reused for a different query does not send
                // the old text. The query is passed on first, then focus moves to the input field
                // that carries the shared requester.
                val action: () -> Unit = remember(onQueryChanged, query, focusRequester) {
                    {
                        onQueryChanged(query)
                        focusRequester.requestFocus()
                    }
                }
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = action,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.branding.options.messageSearch.historyText,
                    ),
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                        text = query,
                    )
                }
                // Reports the row's position, not its text. With rows Recent 0, Recent 1 and
                // Recent 2, the middle close icon calls onRemoveRecentQuery(1), so the caller must
                // map the index against the same list order it passed in.
                val removeAction = remember(onRemoveRecentQuery, index) {
                    { onRemoveRecentQuery(index) }
                }
                IconButton(onClick = removeAction) {
                    Icon(
                        painter = MaterialTheme.icons.close,
                        contentDescription = stringResource(
                            R.string.smi_recent_history_clear,
                        ),
                        tint = tintable(
                            MaterialTheme.branding.options.messageSearch.historyText,
                            MaterialTheme.icons.close,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Lists results in the given order, one SearchResultItem per entry, with semantics applied to the
 * whole list.
 */
@Composable
private fun SearchResults(
    searchResults: List<ConversationEntryModel>,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    val placeHolderText = stringResource(R.string.smi_search_placeholder_text)
    LazyColumn(
        modifier = Modifier
            .padding(SMIDimens.Padding.dp12)
            .semantics {
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Assertive
                contentDescription = placeHolderText
            },
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp16),
    ) {
        items(searchResults.size) { index ->
            val entry = searchResults[index]
            SearchResultItem(
                entry = entry,
                onSelectSearchResult = onSelectSearchResult,
            )
        }
    }
}

/**
 * Shows one result as an avatar beside the message body and a footer with the sender name and
 * timestamp. Tapping the row hands back the whole entry.
 */
@Composable
private fun SearchResultItem(
    entry: ConversationEntryModel,
    onSelectSearchResult: (ConversationEntryModel) -> Unit,
) {
    // An entry whose getRawText is null renders nothing and cannot be tapped, even though it still
    // counts in searchResults.size.
    val rawText = entry.getRawText()?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Role.Button lets accessibility services present the whole row as a single
                // button.
                role = Role.Button
            }
            .clickable(
                onClick = remember(entry, onSelectSearchResult) {
                    { onSelectSearchResult(entry) }
                },
            ),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.Bottom,
    ) {
        ParticipantAvatar(
            name = entry.displayName,
            role = entry.sender.roleType,
            foreground = MaterialTheme.branding.options.messageSearch.avatarIconForeground,
            background = MaterialTheme.branding.options.messageSearch.avatarIconBackground,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            ) {
            // Sets the default text style for any text inside that reads LocalTextStyle, giving
            // the result body the search result color.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.branding.options.messageSearch.resultText,
                ),
            ) {
                // Passes rawText and a DefaultMarkdownRoot fallback to the MarkdownContent
                // component supplied by LocalViewComponents; links use the search URL color.
                LocalViewComponents.current.MarkdownContent(rawText) {
                    DefaultMarkdownRoot(
                        content = rawText,
                        typography = defaultMarkdownTypography(
                            linkColor = MaterialTheme.branding.options.messageSearch.urlText,
                        ),
                    )
                }
            }

            // Uses the same inbound footer as the chat feed, recolored with the search timestamp
            // branding.
            InboundFooter(
                name = entry.displayName,
                timestamp = entry.timestamp,
                color = MaterialTheme.branding.options.messageSearch.resultTimestamp,
            )
        }
    }
}

/**
 * Centers an icon above a title and a subtitle. Both texts are string resource ids resolved here,
 * and the icon has a null content description because the two texts carry the message.
 */
@Composable
private fun NoResultsPlaceholder(
    @StringRes title: Int,
    @StringRes subTitle: Int,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SMIDimens.Padding.dp32,
                    vertical = SMIDimens.Padding.dp16,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),

            ) {
            val icon = MaterialTheme.icons.noSearch
            Icon(
                painter = icon,
                contentDescription = null,
                tint = tintable(
                    MaterialTheme.branding.options.messageSearch.emptyIcon,
                    icon,
                ),
            )
            Text(
                text = stringResource(title),
                color = MaterialTheme.branding.options.messageSearch.emptyHeader,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(subTitle),
                color = MaterialTheme.branding.options.messageSearch.emptyText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// PREVIEW FUNCTIONS

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Light mode")
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SearchPanelPreview() {
    // Collapsed state: isActiveByDefault keeps its false default, so the bar and the empty
    // inactive content are drawn.
    SMITheme {
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = String.EMPTY_STRING,
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            inactiveSearchContent = {
                // Placeholder content for the inactive search panel
            },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Light mode - Active State with Recent Queries")
@Preview(name = "Dark mode - Active State with Recent Queries", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SearchPanelActiveRecentsPreview() {
    // Produces Recent 0, Recent 1 and Recent 2; with a blank query the expanded bar shows these as
    // the recent list.
    val recentQueries = List(3) { "Recent $it" }

    SMITheme {
        SearchPanel(
            recentQueries = recentQueries,
            searchQuery = "",
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,  // Default to active state
            inactiveSearchContent = {
                // Placeholder content for the inactive search panel
            },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Light mode - Active State with Results")
@Preview(name = "Dark mode - Active State with Results", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SearchPanelActiveResultsPreview() {
    // Wraps each preview entry in ComposedEntryModel to match the searchResults type; any entry
    // whose raw text is null would still render no row.
    val searchResults = PreviewTestData.entryList.map {
        InternalChatFeedEntry.ComposedEntryModel(it)
    }

    SMITheme {
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "test query",
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,  // Default to active state
            inactiveSearchContent = {
                // Placeholder content for the inactive search panel
            },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Light mode - Empty Results")
@Preview(name = "Dark mode - Empty Results", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SearchPanelNoResultsPreview() {
    SMITheme {
        // A non-blank query with an empty result list selects the no-matching-results placeholder.
        SearchPanel(
            recentQueries = emptyList(),
            searchQuery = "no results query",
            searchResults = emptyList(),
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            isActiveByDefault = true,  // Default to active state
            inactiveSearchContent = {
                // Placeholder content for the inactive search panel
            },
        )
    }
}
