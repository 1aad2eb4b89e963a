/*
 * Shows a PDF file as a vertical pager with one zoomable viewport per page. PdfPager reads the
 * page count and creates pager state starting at page 0 only when the count is positive. PdfPage
 * turns the file and zero-based index into a page reference through the context and hands it to
 * AttachmentViewport. Every page reports zoom changes into one shared flag that locks paging while
 * zoomed, and also forwards them to the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference
import com.salesforce.android.smi.ui.internal.common.domain.extensions.pdfPageCount
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import java.io.File

@Composable
internal fun PdfPager(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit = {},
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    // Shared by every page and kept across recompositions; a page reporting scale 1.5f sets it
    // false, and only exactly 1f turns paging back on.
    val userScrollEnabled = remember { mutableStateOf(true) }
    // A null count becomes 0, so nothing is drawn at all.
    val pageCount = file.pdfPageCount ?: 0

    if (pageCount > 0) {
        // The page-count lambda captures the value read during this composition.
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { pageCount },
        )

        // Each page gets the caller's description plus its zero-based index, so "Report" becomes
        // "Report - 2" on the third page.
        VerticalPager(
            state = pagerState,
            modifier = modifier
                .background(Color.White),
            userScrollEnabled = userScrollEnabled.value,
        ) { pagerIndex ->
            PdfPage(
                file = file,
                pageNumber = pagerIndex,
                onZoomChanged = { scale ->
                    userScrollEnabled.value = scale == 1f
                    onZoomChanged(scale)
                },
                onClick = onClick,
                contentDescription = contentDescription?.let { "$it - $pagerIndex" },
            )
        }
    }
}

@Composable
private fun PdfPage(
    file: File,
    pageNumber: Int,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    // The page index is passed through unchanged, so the page reference uses the same zero-based
    // numbering as the pager.
    AttachmentViewport(
        modifier = Modifier
            .fillMaxSize(),
        attachment = context.asPdfPageReference(file, pageNumber),
        onZoomChanged = onZoomChanged,
        onClick = onClick,
        contentDescription = contentDescription,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PdfPagerPreview() {
    SMITheme {
    }
}
