/*
 * Collects independent Android helpers: null normalization, deep cloning, dp/px and color
 * conversion, Glide dominant-color extraction, forgiving color and JSON parsing, badge and
 * review-status display values, and Bundle reads that depend on the API level. No state is shared;
 * each function reads only its receiver and arguments, and the size conversions also read the
 * system display metrics. The color and JSON parsers print the stack trace and return the supplied
 * fallback instead of throwing.
 */
package ro.calmero.android.cleancode._common.extensions

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.palette.graphics.Palette

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import org.apache.commons.lang3.SerializationUtils

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.holders.ARGB
import ro.calmero.android.holders.UnifiedBadge

fun DataSourceResponse<*>.isRemote(): Boolean {
    return this.dataSourceType == DataSourceResponse.DataSourceType.REMOTE
}

/**
 * Null maps to false, so callers can treat an unknown flag as off.
 */
fun Boolean?.normalize(): Boolean = this == true

fun String?.normalize(): String = this ?: ""

/**
 * SerializationUtils serializes and then deserializes the object, so every object reachable from
 * it must also be Serializable or the copy fails.
 */
fun <T : Serializable> T.clone() = SerializationUtils.clone(this)

/**
 * The Float alpha is scaled to 0..255 with truncation, while r, g and b are passed through
 * unchanged; alpha 0.5 gives 127, because 127.5 is cut down to 127.
 */
fun ARGB.normalize(): Int {
    return Color.argb(
        alpha.toColorSpaceRange(),
        r,
        g,
        b
    )
}

/**
 * calls back if [String] is not empty
 * same as `if /ifEmpty` but shorter
 */
inline fun String.runIfNotEmpty(call: (String) -> Unit) {
    if (this.isNotEmpty()) call(this)
}

/**
 * Both conversions use the system density and truncate toward zero; at density 2.75, 10.toPx()
 * gives 27 and 10.toDp() gives 3.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * gets the formatted combination of `name` and `regionName`
 */
fun Locality.formattedName(): String {
    // Null parts become empty strings, so a locality with neither part set renders as " ()".
    return "${name ?: ""} (${regionName ?: ""})"
}

fun Location.formattedName(): String {
    return "${this.locality?.name ?: ""}, ${this.region?.name ?: ""}"
}

fun RequestBuilder<Drawable>.addDominantColorListener(defaultColor: Int, onDominantColorReady: (Int) -> Unit): RequestBuilder<Drawable> = listener(object : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // falls back to the default color when no bitmap can be analysed
        resource
            .toBitmapOrNull()
            ?.let {
                // Palette generates asynchronously, so the callback fires later, and it never
                // fires if the palette comes back null; the default color is used only when the
                // drawable yields no bitmap.
                Palette.Builder(it).generate { palette ->
                    palette?.getDominantColor(defaultColor)?.apply(onDominantColorReady)
                }
            } ?: onDominantColorReady(defaultColor)
        // Returning false lets Glide go on and deliver the resource to its target as usual.
        return false
    }

    // On a failed load the color callback is never invoked, not even with the default color.
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false
})

/** Extension form of [parseColorSafely]. */
@JvmName("parseColorSafelyOf")
fun String?.parseColorSafely(@ColorInt fallback: Int = Color.BLACK) = parseColorSafely(this, fallback)

/**
 * Any exception, including one from a null or malformed string such as "#12", is printed and
 * turned into the fallback, which is black by default.
 */
fun parseColorSafely(productGalleryLabelWithCounterTextBackgroundColor: String?, @ColorInt fallback: Int = Color.BLACK) = try {
    Color.parseColor(productGalleryLabelWithCounterTextBackgroundColor)
} catch (e: Exception) {
    e.printStackTrace()
    fallback
}

fun ObjectAnimator.removeAllAndUpdateListeners() {
    removeAllListeners()
    removeAllUpdateListeners()
}

inline fun <reified T> String.fromJson(defaultValue: T): T {
    return try {
        with(Gson()) {
            // The anonymous TypeToken subclass records the full reified type, including generic
            // arguments such as List<Item>, which Gson needs to build the right element types.
            fromJson<T>(this@fromJson, object : TypeToken<T>() {}.type)
        } ?: defaultValue
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }
}

inline fun <reified T> T.toJson(): String {
    return Gson().toJson(this)
}

/**
 * Each entry is split on the separator, and only entries that yield exactly two parts are kept, so
 * "a=b" becomes a to b while "a" and "a=b=c" are dropped; when keys repeat, toMap keeps the last
 * value, and a null set gives an empty map.
 */
fun Set<String>?.transformToMap(separator: String = "="): Map<String, String> {
    return this?.mapNotNull {
        val data = it.split(separator)
        if (data.size == 2) data[0] to data[1]
        else null
    }?.toMap() ?: mapOf()
}

/**
 * Only MODERATED_REJECTED gets its own label, and every other status shows as under approval;
 * getLabelColorResId follows the same split.
 */
fun ModerationStatus.getLabelStringResId(): Int {
    return when (this) {
        ModerationStatus.MODERATED_REJECTED -> R.string.review_status_inactive
        else -> R.string.label_under_approval
    }
}

fun ModerationStatus.getLabelColorResId(): Int {
    return when (this) {
        ModerationStatus.MODERATED_REJECTED -> R.color.emag_red
        else -> R.color.primary
    }
}

val UnifiedBadge.imageOriginal: String?
    get() = _image?.let {
        getOriginal(it)
    }

/**
 * The color's own alpha is not used: Color.rgb always produces a fully opaque color.
 */
val UnifiedBadge.parsedBackgroundColor: Int?
    get() = backgroundColor?.let {
        Color.rgb(
            it.r,
            it.g,
            it.b
        )
    }

val UnifiedBadge.endDrawable: Int?
    get() = when {
        // The icon is shown only for a commercial badge whose child has type "cmmpy"; a null child
        // or any other combination gives null.
        type == "commercial" && child?.type == "cmmpy" ->
            R.drawable.ic_lowest_price
        else -> null
    }

inline fun <reified T : Any> Bundle.extractParcelable(key: String): T? {
    // From TIRAMISU onward the typed getter is used; older releases fall back to the deprecated
    // untyped getter and a cast to T, and the two array and Serializable readers below follow the
    // same branch.
    return if (Build.VERSION.SDK_INT >= TIRAMISU) getParcelable(key, T::class.java)
    else @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as T?
}

inline fun <reified T : Parcelable> Bundle.extractParcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= TIRAMISU) this.getParcelableArrayList(key, T::class.java)
    else this.getParcelableArrayList(key)
}

inline fun <reified T : Serializable> Bundle.extractSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= TIRAMISU) this.getSerializable(key, T::class.java)
    else this.getSerializable(key) as T?
}

// Function forms of the badge properties above, for the callers that call them.
@JvmName("parsedBackgroundColorOf")
fun UnifiedBadge.getParsedBackgroundColor(): Int? = parsedBackgroundColor

/**
 * Each JvmName gives its function a JVM name that differs from the getter of the matching
 * extension property, which would otherwise compile to the same signature.
 */
@JvmName("imageOriginalOf")
fun UnifiedBadge.getImageOriginal(): String? = imageOriginal

@JvmName("endDrawableOf")
fun UnifiedBadge.getEndDrawable(): Int? = endDrawable
