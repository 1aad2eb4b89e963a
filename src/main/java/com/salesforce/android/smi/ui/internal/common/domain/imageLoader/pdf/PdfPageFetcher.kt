/*
 * Lets the Coil image loader turn a PdfPageReference into an image. The Factory builds one fetcher
 * per request, and fetch renders the page through renderPdfPage at the size in the request
 * options.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

/** Renders the referenced pdf page at the requested size; a page that cannot be rendered fails. */
internal class PdfPageFetcher(
    private val data: PdfPageReference,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        // A null rendering becomes an exception, so the request fails with a message naming the
        // page and the document.
        val drawable = options.context.renderPdfPage(data, options.size)
            ?: throw IllegalStateException("Unable to render page ${data.pageNumber} of ${data.uri}")
        // isSampled is true because the page is drawn at the requested size.
        return ImageFetchResult(
            image = drawable.asImage(),
            isSampled = true,
            dataSource = DataSource.DISK,
        )
    }

    object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(data: PdfPageReference, options: Options, imageLoader: ImageLoader): Fetcher =
            PdfPageFetcher(data, options)
    }
}
