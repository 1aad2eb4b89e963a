package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Shared composable lambdas used by the search panel and its previews.
 */

@kotlin.Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsSearchPanel {

    /**
     * Preview placeholder text.
     */
    internal val lambda_1975760653: @Composable (() -> Unit) = {
        Text(text = "test")
    }

    /**
     * Preview placeholder text.
     */
    internal val lambda_256393521: @Composable (() -> Unit) = {
        Text(text = "test")
    }

    /**
     * Preview placeholder text.
     */
    internal val lambda_1461595850: @Composable (() -> Unit) = {
        Text(text = "test")
    }

    /**
     * Icon that clears the search text.
     */
    internal val lambda_324189272: @Composable (() -> Unit) = {
        Icon(
            painter = MaterialTheme.icons.cancel,
            contentDescription = stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
            tint = tintable(color = LocalContentColor.current, icon = MaterialTheme.icons.cancel),
        )
    }

    /**
     * Search field placeholder.
     */
    internal val lambda_857129484: @Composable (() -> Unit) = {
        Text(text = stringResource(id = R.string.smi_search_placeholder_text))
    }

    /**
     * Leading search field icon, tinted according to the search icon.
     */
    internal val lambda_1148361395: @Composable (() -> Unit) = {
        Icon(
            painter = MaterialTheme.icons.search,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Icon.dp20),
            tint = tintable(color = LocalContentColor.current, icon = MaterialTheme.icons.search),
        )
    }

    /**
     * Icon that removes an entry from the recent searches.
     */
    internal val lambda_769536719: @Composable (() -> Unit) = {
        Icon(
            painter = MaterialTheme.icons.delete,
            contentDescription = stringResource(id = R.string.smi_message_search_clear_search_text_accessibility),
            tint = tintable(color = MaterialTheme.branding.options.messageSearch.historyDismiss, icon = MaterialTheme.icons.delete),
        )
    }

    /**
     * Preview of the panel while a search is running.
     */
    internal val lambda_246923521: @Composable (() -> Unit) = {
        SearchPanel(recentQueries = emptyList(), searchQuery = "test query", searchResults = emptyList(), onQueryChanged = {}, onRemoveRecentQuery = {}, onSelectSearchResult = {}, isActiveByDefault = true, inactiveSearchContent = lambda_1461595850)
    }

    /**
     * Header of the recent searches list.
     */
    internal val lambda_264904740: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.smi_recent_searches_header),
            modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding),
            color = MaterialTheme.branding.options.messageSearch.historyHeader,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * Preview placeholder text filling the width on a blue background.
     */
    internal val lambda_346284323: @Composable (() -> Unit) = {
        Text(
            text = "test",
            modifier = Modifier.background(Color.Blue).fillMaxWidth(),
        )
    }

    /**
     * Preview of the panel with an empty query.
     */
    internal val lambda_1172693702: @Composable (() -> Unit) = {
        SearchPanel(recentQueries = emptyList(), searchQuery = "", searchResults = emptyList(), onQueryChanged = {}, onRemoveRecentQuery = {}, onSelectSearchResult = {}, inactiveSearchContent = lambda_346284323)
    }
}
