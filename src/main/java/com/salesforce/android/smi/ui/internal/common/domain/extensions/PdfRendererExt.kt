/*
 * Renders single PDF pages into drawables. A PdfRenderer is opened from a content Uri or a File,
 * the requested page is opened, and a target size is worked out from the requested size. The page
 * is then drawn into a white ARGB_8888 bitmap, and any bitmap above a megabyte cap is rejected.
 * renderPdfPage closes the renderer and the page in finally blocks, so the page is closed before
 * the renderer. Failures are logged and come back as null rather than being thrown.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import coil3.size.Dimension
import coil3.size.Size
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Converts from bytes to megabytes
 */
private val MB_TO_BYTES = 10.0.pow(6)

private val bitmapConfig = Bitmap.Config.ARGB_8888

private val logger = Logger.getLogger("PdfRendererExt")

/**
 * Null when the file cannot be opened as a PDF. The renderer is closed before the count is
 * returned.
 */
internal val File.pdfPageCount: Int?
    get() = openPdfRenderer(this)?.let { renderer ->
        val count = renderer.pageCount
        renderer.safeClose()
        count
    }

internal fun Uri.asPdfPageReference(pageNumber: Int): PdfPageReference {
    return PdfPageReference(uri = this, pageNumber = pageNumber)
}

/**
 * Null when getContentUri returns null for the file.
 */
internal fun Context.asPdfPageReference(file: File, pageNumber: Int): PdfPageReference? {
    return getContentUri(file)?.let { uri ->
        PdfPageReference(uri = uri, pageNumber = pageNumber)
    }
}

/**
 * Renders a single page from the pdf included in the [PdfPageReference] on the IO dispatcher.
 *
 * @return null in case of a failure.
 * @return A bitmap in case the pdf was fully processed.
 */
internal suspend fun Context.renderPdfPage(
    pdfPageReference: PdfPageReference,
    requestedSize: Size
): Drawable? = withContext(Dispatchers.IO) {
    // The renderer is closed in finally even if opening or rendering the page throws. The page
    // itself is closed by the private renderPdfPage.
    openPdfRenderer(
        context = this@renderPdfPage,
        uri = pdfPageReference.uri
    )?.let { renderer ->
        try {
            renderer.safeOpenPage(index = pdfPageReference.pageNumber)?.let { page ->
                renderPdfPage(page = page, requestedSize = requestedSize)
            }
        } finally {
            renderer.safeClose()
        }
    }
}

/**
 * Any exception, such as a bad Uri, a missing permission or a file that is not a PDF, becomes
 * null. If the PdfRenderer constructor fails, the descriptor is closed before rethrowing, so it is
 * not leaked.
 */
private fun openPdfRenderer(context: Context, uri: Uri): PdfRenderer? {
    return try {
        // openFileDescriptor can return null, and then the whole result is null.
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
        descriptor?.let {
            try {
                PdfRenderer(it)
            } catch (exception: Exception) {
                it.close()
                throw exception
            }
        }
    } catch (exception: Exception) {
        null
    }
}

/**
 * File-based variant with the same close-on-failure rule. A missing file throws from open and
 * yields null.
 */
private fun openPdfRenderer(file: File): PdfRenderer? {
    return try {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        try {
            PdfRenderer(descriptor)
        } catch (exception: Exception) {
            descriptor.close()
            throw exception
        }
    } catch (exception: Exception) {
        null
    }
}

/**
 * The "Opened page" message is logged before openPage, so it appears even when opening fails. An
 * out-of-range index throws and yields null.
 */
private fun PdfRenderer.safeOpenPage(index: Int): PdfRenderer.Page? {
    return try {
        logger.log(Level.INFO, "Opened page: $index")
        openPage(index)
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${ex.message}")
        null
    }
}

private fun PdfRenderer.safeClose() {
    try {
        close()
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${ex.message}")
    }
}

private fun PdfRenderer.Page.safeClose() {
    try {
        close()
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${ex.message}")
    }
}

/**
 * maxFileSize is in megabytes, since the byte count is divided by 10^6 before the comparison.
 */
private suspend fun Context.renderPdfPage(
    page: PdfRenderer.Page,
    requestedSize: Size,
    maxFileSize: Int = 30
): Drawable? = withContext(Dispatchers.IO) {
    try {
        val scaledSize = toScaledSize(requestedSize, page)
        // A dimension of zero makes createBitmap throw, and the catch below turns that into null.
        val width = (scaledSize.width as? Dimension.Pixels)?.px ?: 0
        val height = (scaledSize.height as? Dimension.Pixels)?.px ?: 0
        val bitmap = createBitmap(width = width, height = height, config = bitmapConfig)
        // The bitmap is filled with white before rendering, so page areas without their own
        // background show white rather than transparent.
        bitmap.eraseColor(Color.WHITE)
        runBlocking {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
        // ARGB_8888 uses 4 bytes per pixel. A 1080x1920 bitmap is 8,294,400 bytes, about 8.3 MB,
        // which passes. A 3000x4000 bitmap is 48 MB, which throws and returns null.
        val fileSize = bitmap.allocationByteCount / MB_TO_BYTES
        logger.log(Level.INFO, "Bitmap fileSize: $fileSize MB")
        logger.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")
        if (fileSize > maxFileSize) {
            throw Exception("Generated bitmap too large: $fileSize MB")
        }
        bitmap.toDrawable(resources)
    } catch (exception: Exception) {
        logger.log(Level.WARNING, exception.message)
        null
    } finally {
        // Runs on success and failure alike, so the page is always closed.
        logger.log(Level.INFO, "Closed page: ${page.index}")
        page.safeClose()
    }
}

internal fun Context.toScaledSize(requestedSize: Size, page: PdfRenderer.Page): Size {
    return toScaledSize(requestedSize, page.width, page.height)
}

/**
 * When both dimensions are pixels, the smaller ratio is used, so the page fits inside both bounds
 * and keeps its aspect ratio. For example, a 600x800 page with a 300x300 request gives min(0.5,
 * 0.375) = 0.375, so the result is 225x300.
 */
internal fun Context.toScaledSize(requestedSize: Size, width: Int, height: Int): Size {
    val requestedH = requestedSize.height
    val requestedW = requestedSize.width
    return when {
        requestedH is Dimension.Pixels && requestedW is Dimension.Pixels -> {
            val scale = min(
                (requestedW.px.toFloat() / width.toFloat()),
                (requestedH.px.toFloat() / height.toFloat())
            )
            Size(width = (width * scale).toInt(), height = (height * scale).toInt())
        }
        // With only a height, the page is scaled to that height. For example, a 600x800 page with
        // height 400 gives 300x400.
        requestedH is Dimension.Pixels -> {
            val scale = requestedH.px.toFloat() / height
            Size(width = (width * scale).toInt(), height = requestedH.px)
        }
        requestedW is Dimension.Pixels -> {
            val scale = requestedW.px.toFloat() / width
            Size(width = requestedW.px, height = (height * scale).toInt())
        }
        else -> {
            // When neither dimension is in pixels, the page is scaled to the display height in
            // pixels and the width is kept proportional.
            val screenHeight = resources.displayMetrics.heightPixels
            val scale = screenHeight.toFloat() / height
            Size(width = (width * scale).toInt(), height = screenHeight)
        }
    }
}
