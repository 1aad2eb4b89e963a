/*
 * Reads a whole file into a byte array sized from the file's length. It logs a warning and returns
 * null when opening or reading throws.
 */
package com.salesforce.android.smi.remote.internal.util

import java.io.File
import java.io.FileInputStream
import java.util.logging.Level
import java.util.logging.Logger

internal object FileUtils {
    val TAG: String = FileUtils::class.java.name
    private val logger = Logger.getLogger(TAG)

    @Suppress("TooGenericExceptionCaught")
    fun readFileToByteArray(f: File?): ByteArray? {
        // The size comes from length() converted to Int. A null f gives a null array here, and
        // FileInputStream(null) then throws, which reaches the null return.
        val fileBytes = f?.let { ByteArray(it.length().toInt()) }
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(f)
            fileInputStream.read(fileBytes)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "File could not be read: ${e.message}.")
            return null
        } finally {
            fileInputStream?.close()
        }
        // Null when f is null or the read fails; otherwise the array may be partly unfilled.
        return fileBytes
    }
}
