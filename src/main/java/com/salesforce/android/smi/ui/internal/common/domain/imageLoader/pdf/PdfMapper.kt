package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri
import coil3.map.Mapper
import coil3.request.Options

/** Maps the [Uri] of a pdf document to a reference to its first page, so it loads as an image. */
internal object PdfMapper : Mapper<Uri, PdfPageReference> {
    private const val PDF_EXTENSION = ".pdf"

    override fun map(data: Uri, options: Options): PdfPageReference? =
        data.takeIf { it.lastPathSegment?.endsWith(PDF_EXTENSION, ignoreCase = true) == true }
            ?.let { PdfPageReference(uri = it, pageNumber = 0) }
}
