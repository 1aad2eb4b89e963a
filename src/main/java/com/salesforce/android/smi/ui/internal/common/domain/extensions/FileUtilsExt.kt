/*
 * Context helpers that stage files in an app-private "smi" folder under filesDir, expose them
 * through a FileProvider content URI, share them through a chooser, and copy them into public
 * Pictures or Downloads storage. The writers run on Dispatchers.IO and pass their data through the
 * private stream copier, which reads every byte into memory before writing. Most public helpers
 * log a failure and return null instead of throwing. The copier rethrows, so its callers' catch
 * blocks produce that null. The provider authority is the package name joined with FILE_PROVIDER.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.BuildUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal const val FILE_PROVIDER = "com.salesforce.android.smi.ui"
private const val FILE_EXTENSION = "jpg"
private const val DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
internal const val SMI_FILES_DIR = "smi"
private val logger = Logger.getLogger("FileUtilsExt")

/**
 * Returns null for a null file, or when FileProvider refuses the file (for example, a path outside
 * those set up for that authority). The authority takes the form
 * "<packageName>.com.salesforce.android.smi.ui".
 */
internal fun Context.getContentUri(file: File?): Uri? = try {
    file?.let {
        FileProvider.getUriForFile(this, "${applicationContext.packageName}.$FILE_PROVIDER", it)
    }
} catch (ex: Exception) {
    logger.log(Level.WARNING, "Failed to get content URI: ${ex.message}")
    null
}

/**
 * Only builds a URI for a path in the smi directory and writes no bytes, so a caller such as a
 * camera capture must fill it. With the defaults the name is "<random UUID>-<timestamp>.jpg".
 */
internal suspend fun Context.createFileUri(
    fileName: String = generateFileName(),
    ext: String = FILE_EXTENSION
): Uri? = withContext(Dispatchers.IO) {
    try {
        val photoFile = File(createDir(), "$fileName.$ext")
        getContentUri(photoFile)
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to create new photo URI: ${ex.message}")
        null
    }
}

internal fun Context.mimeTypeOf(uri: Uri): String? =
    applicationContext.contentResolver.getType(uri)

/**
 * Converts the file to a content URI first. If FileProvider cannot map it, a warning is logged and
 * no chooser opens.
 */
internal fun Context.shareFile(
    file: File,
    name: String = file.name
) {
    getContentUri(file)?.let {
        shareFile(it, name)
    } ?: run {
        logger.log(Level.WARNING, "Failed to share content URI")
    }
}

/**
 * Returns the written File, or null when the stream is null or the write fails. A same-named file
 * in the smi directory is overwritten, so every call that omits a name reuses "tmp".
 */
internal suspend fun Context.writeToFile(
    inputStream: InputStream?,
    fileName: String = "tmp"
) = withContext(Dispatchers.IO) {
    try {
        inputStream?.let {
            val file = File(createDir(), fileName)
            val fileOutputStream = FileOutputStream(file)
            writeToFile(inputStream, fileOutputStream)
            file
        }
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to write file: ${ex.message}")
        null
    }
}

internal suspend fun Context.writeToFile(
    uri: Uri,
    fileName: String? = null
) = withContext(Dispatchers.IO) {
    try {
        val name = String.format(generateFileName(), System.currentTimeMillis())
        // The extension comes from the URI's MIME type, so a URI reported as "image/png" is saved
        // by default as "<uuid>-<timestamp>.png".
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeTypeOf(uri))
        val inputStream = applicationContext.contentResolver.openInputStream(uri)
        writeToFile(inputStream, fileName ?: "$name.$ext")
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "failed to convert uri to file: ${ex.message}")
        null
    }
}

internal suspend fun Context.saveMedia(file: File) = withContext(Dispatchers.IO) {
    try {
        FileUtil.createDirectory(this@saveMedia)
        val mimeType = FileUtil.getMimeType(file)
        // Any MIME type containing "image/" goes to Pictures and the Images collection. Everything
        // else, including an unknown type, goes to Downloads.
        val isImage = mimeType?.contains("image/") == true
        val directoryType = if (isImage) {
            Environment.DIRECTORY_PICTURES
        } else {
            Environment.DIRECTORY_DOWNLOADS
        }
        BuildUtil.ifBuildAtLeast(Build.VERSION_CODES.Q, {
            contentResolver?.let { resolver ->
                val namedUri = if (isImage) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                }
                val namedItemValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    // RELATIVE_PATH places the item in the top-level Pictures or Download folder
                    // chosen above.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directoryType)
                }
                resolver
                    .insert(namedUri, namedItemValues)?.also { downloadUri ->
                        resolver.openOutputStream(downloadUri)?.also { downloadStream ->
                            val inputStream = FileInputStream(file)
                            writeToFile(inputStream, downloadStream)
                        }
                    }
            }
        }, {
            // Before Q, the copy is written straight into public external storage under the file's
            // own name, and any existing file with that name is replaced.
            Environment.getExternalStoragePublicDirectory(directoryType).let { downloads ->
                val destinationFile = File(downloads, file.name).also { dest ->
                    val inputStream = FileInputStream(file)
                    val outputStream = FileOutputStream(dest)
                    writeToFile(inputStream, outputStream)
                }
                Uri.fromFile(destinationFile)
            }
        })
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Save media failed: ${ex.message}")
        null
    }
}

/**
 * Reads the whole input with readBytes, so file size is bounded by available heap. Both streams
 * are closed by use. Failures are logged and rethrown so that callers can turn them into null.
 */
private suspend fun writeToFile(inputStream: InputStream?, fileOutputStream: OutputStream) =
    withContext(Dispatchers.IO) {
        try {
            inputStream?.buffered()?.use {
                fileOutputStream.use { out ->
                    val bytes = it.readBytes()
                    out.write(bytes)
                }
            }
            inputStream?.close()
        } catch (ex: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${ex.message}")
            throw ex
        }
    }

internal fun Context.shareFile(
    contentUri: Uri,
    name: String
) {
    try {
        // FLAG_GRANT_READ_URI_PERMISSION together with the ClipData lets the receiving app read
        // the content URI. The resolver's MIME type serves as both the intent type and the clip's
        // only MIME type.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = contentResolver.getType(contentUri)
            flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            clipData = ClipData(name, arrayOf(type), ClipData.Item(contentUri))
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        // If no activity can be started, the exception is only logged and the caller gets no
        // signal.
        startActivity(Intent.createChooser(shareIntent, name))
    } catch (ex: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${ex.message}")
    }
}

/**
 * The result of mkdir is ignored, so an existing directory is simply reused. Every call returns
 * the same filesDir/smi File.
 */
internal fun Context.createDir(
    dir: String = SMI_FILES_DIR
): File = File(filesDir, dir).apply { mkdir() }

/**
 * Joins a random UUID with a local-time stamp in yyyy-MM-dd-HH-mm-ss-SSS form, formatted in the
 * default locale.
 */
private fun generateFileName(): String {
    val uuid = UUID.randomUUID()
    val date =
        SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date().time)
    return "$uuid-$date"
}
