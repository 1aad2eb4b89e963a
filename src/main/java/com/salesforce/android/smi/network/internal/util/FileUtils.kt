/*
 * Reads a whole file into a byte array sized from the file's length, and logs and returns null if
 * opening or reading fails.
 */
package com.salesforce.android.smi.network.internal.util

import java.io.File
import java.io.FileInputStream
import java.util.logging.Level
import java.util.logging.Logger

internal object FileUtils {
    val TAG: String = FileUtils::class.java.name
    private val logger = Logger.getLogger(TAG)

    fun readFileToByteArray(f: File?): ByteArray? {
        var fis: FileInputStream? = null
        val out = f?.let {
            ByteArray(it.length().toInt())
        }
        try {
            fis = FileInputStream(f)
            fis.read(out)
        } catch (e: Exception) {
            // Failures are logged and null is returned.
            logger.log(Level.WARNING, "File could not be read: ${e.message}.")
            return null
        } finally {
            // Runs after both success and failure, and closes the stream only if it was opened.
            fis?.close()
        }
        return out
    }
}
