/*
 * Shows a full-screen, swipeable viewer for chat attachments. The route builds a view model from
 * the shared attachment list and a start id read from the navigation arguments. It collects the
 * view model's initial index and list as lifecycle-aware state and renders the screen only once
 * the list has items. The screen places a horizontal pager inside an immersive container, and
 * tapping a page calls the container's toggleMode. The bottom action bar shows only while
 * isInImmersiveMode returns false, and zooming a page locks swiping until it returns to scale 1.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.paneTitle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ImmersibleScreen
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * startAttachmentId defaults to the "attachmentId" navigation argument and is null when the entry
 * has no arguments or no such key.
 */
@Composable
internal fun AttachmentViewerRoute(
    navigateToChatFeed: (String?) -> Unit,
    backStackEntry: NavBackStackEntry,
    sharedViewModel: AttachmentViewerRouteShared,
    startAttachmentId: String? = backStackEntry.arguments?.getString("attachmentId"),
    viewModel: AttachmentViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and casts the new view model to T. viewModel only
            // calls it when the store owner holds no instance yet, so the captured id and list are
            // used just once per owner.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AttachmentViewerViewModel(
                    attachmentId = startAttachmentId,
                    attachmentList = sharedViewModel.attachments,
                ) as T
            }
        },
    ),
) {
    val initialIndex by viewModel.initialIndex.collectAsStateWithLifecycle()
    val attachmentList by viewModel.attachmentsList.collectAsStateWithLifecycle()
    // Composition is skipped while the list is empty. rememberPagerState applies initialPage only
    // on first composition, so waiting here means the index is applied against a real list.
    if (attachmentList.isNotEmpty()) {
        AttachmentViewerScreen(
            initialIndex = initialIndex,
            attachmentList = attachmentList,
            navigateToChatFeed = navigateToChatFeed,
        )
    }
}

@Composable
internal fun AttachmentViewerScreen(
    initialIndex: Int,
    attachmentList: List<FileAsset>,
    navigateToChatFeed: (String?) -> Unit,
) {
    // pageCount is a lambda that reads attachmentList on each call, so the page count follows a
    // new list. initialPage is not re-applied on later recompositions.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { attachmentList.size },
    )
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the semantics block.
    val screenPreviewContentDescription = stringResource(R.string.smi_image_preview_accessibility)
    // Closing passes null to navigateToChatFeed, unlike the action bar, which receives the
    // callback itself.
    ImmersibleScreen(
        modifier = Modifier.semantics { paneTitle = screenPreviewContentDescription },
        title = R.string.smi_chat_feed_title,
        onClose = { navigateToChatFeed(null) },
    ) {
        val isImmersibleMode = isInImmersiveMode()
        Column(
            modifier = Modifier
                .pointerInput(
                    Unit,
                    navigateToChatFeedPointerHandler(
                        onNavigateToChatFeed = navigateToChatFeed,
                    ),
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AttachmentPager(
                pagerState = pagerState,
                attachmentList = attachmentList,
                onToggleImmersiveMode = { this@ImmersibleScreen.toggleMode() },
            )
            // getOrNull passes null instead of throwing if currentPage is past the end of the
            // list, for example after the list shrinks.
            if (!isImmersibleMode) {
                AttachmentBottomActionBar(
                    remoteFile = attachmentList.getOrNull(pagerState.currentPage),
                    showSnackBar = showSnackBar,
                    navigateToChatFeed = navigateToChatFeed,
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.AttachmentPager(
    pagerState: PagerState,
    attachmentList: List<FileAsset>,
    onToggleImmersiveMode: () -> Unit,
) {
    // Paging is only allowed while the current page is not zoomed in
    val enableScroll = remember { mutableStateOf(true) }
    // With reverseLayout set, pages are laid out from the end of the row, which mirrors the swipe
    // direction. A page whose url is null renders nothing.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        userScrollEnabled = enableScroll.value,
        reverseLayout = true,
    ) { page ->
        attachmentList[page].url?.let { remoteFile ->
            when (attachmentList[page]) {
                is FileAsset.PdfAsset -> {
                    // A single enableScroll flag is shared by every page. For example, a scale of
                    // 1.5f turns swiping off, and returning to exactly 1f turns it back on.
                    AttachmentViewport(
                        attachment = remoteFile,
                        onZoomChanged = { scale: Float -> enableScroll.value = scale == 1f },
                        onClick = onToggleImmersiveMode,
                        contentDescription = "${attachmentList[page].mimeType} ${attachmentList[page].id}",
                    )
                }
                is FileAsset.ImageAsset -> {
                    // Image descriptions use the page position instead of the id, so the third
                    // image of type "image/png" reads "image/png 2".
                    AttachmentViewport(
                        attachment = remoteFile,
                        onZoomChanged = { scale: Float -> enableScroll.value = scale == 1f },
                        onClick = onToggleImmersiveMode,
                        contentDescription = "${attachmentList[page].mimeType} $page",
                    )
                }
                else -> {
                    // Other asset types show a padded icon and pass no zoom or click callbacks, so
                    // they cannot toggle immersive mode or lock paging.
                    FileIcon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(SMIDimens.Padding.dp32),
                        mimeType = attachmentList[page].mimeType,
                        contentDescription = "${attachmentList[page].mimeType} ${attachmentList[page].id}",
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentViewerScreenPreview() {
    // The preview builds three identical image assets and opens the viewer on the first one with a
    // no-op navigation callback.
    val attachmentList = mutableListOf<FileAsset>().apply {
        repeat(3) {
            add(
                FileAsset.ImageAsset(
                    mimeType = "testname",
                    id = "",
                ),
            )
        }
    }
    SMITheme {
        AttachmentViewerScreen(
            initialIndex = 0,
            attachmentList = attachmentList,
            navigateToChatFeed = {},
        )
    }
}
