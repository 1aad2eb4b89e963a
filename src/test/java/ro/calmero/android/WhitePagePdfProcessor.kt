package ro.calmero.android

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the platform's PDF library behind PdfRenderer (PdfProcessor hands the file to pdfium, a device's native
 * library, through a libcore call that this JVM lacks): it reads the PDF's pages and their sizes from the file's page
 * objects, and renders each page as a white page (no PDF rasteriser is to be had here).
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = VANILLA_ICE_CREAM)
class WhitePagePdfProcessor {

    /** Each page's width and height in points, from its MediaBox (else the first one, which its page tree passes on). */
    private var pages = emptyList<Pair<Int, Int>>()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).run { channel.position(0); readBytes() }.toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""")
        pages = Regex("""\bobj\b(.*?)\bendobj\b""", RegexOption.DOT_MATCHES_ALL).findAll(text).map { it.groupValues[1] }
            .filter { Regex("""/Type\s*/Page(?![A-Za-z])""").containsMatchIn(it) }
            .map { page ->
                val (x0, y0, x1, y1) = (box.find(page) ?: box.find(text))?.destructured?.toList()?.map { it.toFloat() } ?: listOf(0f, 0f, 612f, 792f)
                (x1 - x0).toInt() to (y1 - y0).toInt()
            }.toList()
    }

    @Implementation
    fun getNumPages(): Int = pages.size

    @Implementation
    fun getPageWidth(pageNum: Int): Int = pages[pageNum].first

    @Implementation
    fun getPageHeight(pageNum: Int): Int = pages[pageNum].second

    /** pdfium keeps an open page loaded: here nothing is loaded. */
    @Implementation
    fun retainPage(pageNum: Int) = Unit

    @Implementation
    fun releasePage(pageNum: Int) = Unit

    @Implementation
    fun renderPage(pageNum: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, renderFormFields: Boolean) {
        val area = clip ?: Rect(0, 0, bitmap.width, bitmap.height)
        bitmap.setPixels(IntArray(area.width() * area.height()) { Color.WHITE }, 0, area.width(), area.left, area.top, area.width(), area.height())
    }
}
