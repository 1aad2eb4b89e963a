/*
 * Reads an image's EXIF orientation from a file path or a content Uri and turns it into a rotation
 * of 0, 90, 180 or 270 degrees. For a path, a landscape bitmap is turned by that angle and written
 * back over the same file as PNG or JPEG, chosen by its extension. The path itself is what gets
 * returned. For a Uri, only the angle is returned and nothing is written.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * If reading EXIF fails, for example because the file is missing, the unchanged path comes back.
 * rotateImage handles its own failures.
 */
fun String.getRightAngleImageFromPath(): String {
    return try {
        val exif = ExifInterface(this)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val rotation = getRotationFromOrientation(orientation)
        rotateImage(this, rotation)
    } catch (e: Exception) {
        this
    }
}

/**
 * Returns 0 when the stream can't be opened or reading throws an IOException. The stream is closed
 * in finally either way, and other exception types still propagate.
 */
fun Uri.getRightAngleImageFromPath(context: Context): Int {
    var inputStream: InputStream? = null
    return try {
        inputStream = context.contentResolver.openInputStream(this)
        if (inputStream != null) {
            val exif = ExifInterface(inputStream)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            getRotationFromOrientation(orientation)
        } else 0
    } catch (e: IOException) {
        0
    } finally {
        inputStream?.close()
    }
}

/**
 * Flipped, transposed and unknown orientations all map to 0, so only the three pure rotations lead
 * to a turn.
 */
fun getRotationFromOrientation(orientation: Int): Int {
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> ExifRotationDegrees.ROTATE_90.degree
        ExifInterface.ORIENTATION_ROTATE_180 -> ExifRotationDegrees.ROTATE_180.degree
        ExifInterface.ORIENTATION_ROTATE_270 -> ExifRotationDegrees.ROTATE_270.degree
        else -> ExifRotationDegrees.ROTATE_0.degree
    }
}

private fun rotateImage(pathToImage: String, rotationDegrees: Int): String {
    // A zero angle skips decoding entirely and leaves the file untouched.
    if (rotationDegrees <= 0) return pathToImage

    try {
        val fos: FileOutputStream
        var bmpSample = BitmapFactory.decodeFile(pathToImage)
        // Only landscape bitmaps are turned. A portrait or square PNG or JPEG is still re-encoded
        // below, unrotated.
        if (bmpSample.width > bmpSample.height) {
            bmpSample = getRotatedBitmap(bmpSample, rotationDegrees.toFloat())
        }

        // For "/x/photo.JPG" this gives "photo.JPG" and then "JPG", which matches JPG because the
        // comparison ignores case.
        val imageType = pathToImage.substring(pathToImage.lastIndexOf("/") + 1)
        val imageExtension = imageType.substring(imageType.lastIndexOf(".") + 1)
        when {
            imageExtension.equals(ImageType.PNG.type, true) -> {
                fos = FileOutputStream(pathToImage)
                bmpSample.compress(Bitmap.CompressFormat.PNG, IMAGE_QUALITY, fos)
            }
            imageExtension.equals(ImageType.JPEG.type, true) || imageExtension.equals(ImageType.JPG.type, true) -> {
                fos = FileOutputStream(pathToImage)
                bmpSample.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, fos)
            }
            else -> {
                // No change
                bmpSample.recycle()
                return pathToImage
            }
        }
        fos.flush()
        fos.close()
        bmpSample.recycle()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return pathToImage
}

private fun getRotatedBitmap(bitmap: Bitmap, rotationDegrees: Float): Bitmap {
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    val matrix = Matrix()
    matrix.preRotate(rotationDegrees)
    // With a 90 or 270 degree matrix the new bitmap swaps its sides, so 4000x3000 becomes
    // 3000x4000. The last argument turns on filtering for a smoother result.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
}

private const val IMAGE_QUALITY = 100
