/*
 * Loads the image behind a content Uri, scales it so its longer side fits within maxWidth or
 * maxHeight while keeping its aspect ratio, and returns it as a PNG encoded in base64 on a single
 * line. processBitmapFromUri runs getBitmapFromUri, resizeBitmap and bitmapToBase64 in that order.
 * A null Uri, a stream that cannot be opened or an undecodable image stops the chain and yields
 * null.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.InputStream

// This class is responsible for loading the image behind a Uri, resizing it and encoding it to base64.

class BitmapHelper(
    private val context: Context,
    private val maxWidth: Int = 2048, // Maximum width
    private val maxHeight: Int = 2048 // Maximum height
) {
    fun processBitmapFromUri(uri: Uri?): String? {
        // The let skips decoding when uri is null, and the elvis check then returns null for that
        // case or for a failed decode.
        val bitmap = uri?.let { getBitmapFromUri(it) }
        bitmap ?: return null

        val resizedBitmap = resizeBitmap(bitmap, maxWidth, maxHeight)
        return bitmapToBase64(resizedBitmap)
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only the longer side is pinned to its limit and the other side follows from the ratio; for
     * example, 4000x3000 gives 2048x1536, while 1000x500 stays 1000x500 because images are never
     * enlarged.
     */
    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val aspectRatio = width.toFloat() / height.toFloat()

        var newWidth = maxWidth
        var newHeight = maxHeight

        if (width > height) {
            newHeight = (newWidth / aspectRatio).toInt()
            if (width <= newWidth) {
                newWidth = width
                newHeight = (newWidth / aspectRatio).toInt()
            }
        } else {
            newWidth = (newHeight * aspectRatio).toInt()
            if (height <= newHeight) {
                newHeight = height
                newWidth = (newHeight * aspectRatio).toInt()
            }
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * PNG is lossless, so quality does not change the output here; NO_WRAP keeps the base64 text
     * free of line breaks.
     */
    private fun bitmapToBase64(bitmap: Bitmap, quality: Int = 100): String? {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream)
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
