package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File

/**
 * MIME type helpers for attachments and the folders that saved media goes to.
 */
object FileUtil {
    private const val PDF_MIME_TYPE = "application/pdf"
    private const val IMAGE_MIME_PREFIX = "image/"

    /** Makes sure the public folders that saved pictures and downloads go to exist. */
    fun createDirectory(context: Context) {
        listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS).forEach { type ->
            val dir = context.getExternalFilesDir(type) ?: return@forEach
            if (!dir.exists()) dir.mkdirs()
        }
    }

    /** The MIME type that the file's extension stands for, or null when it is unknown. */
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    fun isPdf(mimeType: String?): Boolean = mimeType?.lowercase() == PDF_MIME_TYPE

    fun isImage(mimeType: String?): Boolean = mimeType?.lowercase()?.startsWith(IMAGE_MIME_PREFIX) == true

    /** The part of [mimeType] before the slash ("image" for "image/png"). */
    fun getParentMimeType(mimeType: String): String = mimeType.substringBefore("/").lowercase()
}
