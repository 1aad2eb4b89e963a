package ro.calmero.android.cleancode.account.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.holders.User
import ro.calmero.android.utils.DateUtils

/**
 * User related utility functions for the current domain.
 */

private const val defaultUserDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * Output pattern that keeps only the four-digit year, e.g. "2019-03-05T10:00:00+0200" becomes
 * "2019".
 */
private const val yearDateFormat = "yyyy"

/** CoBrand view URL of the user, if any */
fun User?.coBrandUrl(): String? = this?.coBrand?.viewUrl

/**
 * Year of account creation
 */
@SuppressLint("SimpleDateFormat")
fun User.yearOfAccountCreation(): String {
    // Parses createdOnDate with the full timestamp pattern and re-formats it with the year-only
    // pattern.
    val formattedDate = DateUtils.getFormattedDate(
            createdOnDate,
            defaultUserDateFormat,
            yearDateFormat)
    return formattedDate
}

/**
 * Get bitmap from Uri async way.
 * @param ctx The context used for loading.
 * @param imageWidth The maximum image width, in pixels.
 * @param imageHeight The maximum image height, in pixels.
 * @param action The data that you want back once the asynchronous operation has finished.
 * Null, if exceptions are thrown.
 *
 * @see toBitmap
 */
fun Uri?.getAsyncBitmapFromUri(
        ctx: Context,
        imageWidth: Int,
        imageHeight: Int,
        action: (Bitmap?) -> Unit) {
    // The Glide get() call blocks, so the load runs on the io scheduler and the result is
    // delivered on the main thread.
    Single.fromCallable {
        // A null bitmap is turned into an error because a Single cannot emit null; onError then
        // reports it to action as null.
        toBitmap(ctx, imageWidth, imageHeight)
                ?: throw IllegalArgumentException("Processed bitmap is null.")
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KtDisposableSingleObserver(
                    onSuccess = { action(it) },
                    onError = { action(null) }
            ))
}

/**
 * Get bitmap from Uri way.
 * @param ctx The context used for loading.
 * @param imageWidth The maximum image width, in pixels.
 * @param imageHeight The maximum image height, in pixels.
 * @return The processed bitmap.
 */
@SuppressLint("CheckResult")
private fun Uri?.toBitmap(ctx: Context, imageWidth: Int, imageHeight: Int): Bitmap? = try {
    // Both caches are skipped, so every call decodes the Uri afresh at the requested size.
    Glide.with(ctx)
            .asBitmap()
            .load(this)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageWidth, imageHeight)
            .get()
} catch (e: Exception) {
    // Any load failure yields null instead of propagating, including a null receiver Uri.
    null
}
