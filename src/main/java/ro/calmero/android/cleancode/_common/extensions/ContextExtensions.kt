/*
 * Thin extensions on Context that wrap ContextCompat resource lookups, Toast display and the
 * system animator duration scale setting. Several of them carry JVM names or overloads so Java
 * callers can use them directly.
 */
package ro.calmero.android.cleancode._common.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Returns the resolved color int for the resource, not the resource id itself.
 */
fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

/**
 * Turns a null drawable into an IllegalArgumentException naming the resource id, so callers always
 * get a non-null Drawable.
 */
fun Context.getDrawableCompatOrThrow(@DrawableRes id: Int): Drawable =
    ContextCompat.getDrawable(this, id) ?: throw IllegalArgumentException("invalid drawable resource [$id]")

/**
 * Показываем тост
 */
@JvmOverloads
fun Context.showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * Показываем тост
 */
@JvmOverloads
fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * Узнаем коэффициент продолжительности анимаций
 */
val Context.animationDurationScale: Float
    get() = Settings.Global.getFloat(
        contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1.0f
    )

/**
 * Java-facing form of animationDurationScale, which reads Settings.Global ANIMATOR_DURATION_SCALE
 * and falls back to 1.0 when the setting is absent.
 */
@JvmName("animationDurationScaleOf")
fun Context.getAnimationDurationScale(): Float = animationDurationScale
