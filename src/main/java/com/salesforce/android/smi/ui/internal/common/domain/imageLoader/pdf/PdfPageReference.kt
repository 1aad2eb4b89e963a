package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri

/** One page, counted from 0, of the pdf document at [uri]; the image loader renders it. */
internal data class PdfPageReference(
    val uri: Uri,
    val pageNumber: Int,
)
