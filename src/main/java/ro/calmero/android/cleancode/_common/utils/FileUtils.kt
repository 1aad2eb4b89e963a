/*
 * Creates timestamped JPEG files in the app's external pictures directory and turns them into
 * content URIs through FileProvider. Each function returns null instead of throwing for the
 * failures it catches.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun createTempImageFile(context: Context): File? = try{
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds a unique part between the prefix and the suffix. If getExternalFilesDir
    // returned null, it uses the system temp directory instead.
    File.createTempFile(
        "JPEG_${timeStamp}_", ".jpg", storageDir
    )
} catch (e: Exception) {
    null
}

fun saveBitmapAndGetUri(context: Context, bitmap: Bitmap): Uri? = try {
    // This return leaves the whole function with null when no file could be created.
    val imageFile = createTempImageFile(context) ?: return null

    // If compress throws, the stream is still closed, and the method returns null.
    FileOutputStream(imageFile).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
    }
    getUriForFileUsingFileProvider(context, imageFile)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun getUriForFileUsingFileProvider(context: Context, file: File): Uri? = try {
    FileProvider.getUriForFile(context, "hu.emag.android.fileprovider", file)
} catch (e: IllegalArgumentException) {
    null
}
