/*
 * Builds the SDK's Coil ImageLoader with a decoder for animated images plus a mapper and fetcher
 * for PDF data. getImageLoader hands the holder the application context rather than the caller's,
 * so a short-lived Activity is not kept by the loader.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.net.Uri
import android.os.Build
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfMapper
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import android.content.Context

/**
 * Singleton to create and store an instance of the SDK's [ImageLoader].
 **/
internal object ImageLoaderSingleton : SingletonHolder<ImageLoader, Context>({ context ->
    ImageLoader.Builder(context).components(
        getComponentRegistry(),
    ).build()
})

private fun getComponentRegistry() = ComponentRegistry.Builder().apply {
    // API 28 and later use AnimatedImageDecoder, which is built on the platform ImageDecoder,
    // while older versions fall back to GifDecoder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        add(AnimatedImageDecoder.Factory())
    } else {
        add(GifDecoder.Factory())
    }
    // Coil runs mappers before fetchers, so a Uri that PdfMapper converts is then matched to
    // fetchers by its new type, such as PdfPageReference.
    add(PdfMapper, Uri::class)
    add(PdfPageFetcher.Factory, PdfPageReference::class)
}.build()

/** The SDK's [ImageLoader], created for the application on first use. */
internal fun getImageLoader(context: Context): ImageLoader = ImageLoaderSingleton.getInstance(context.applicationContext)
