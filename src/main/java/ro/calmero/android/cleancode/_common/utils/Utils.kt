/*
 * Shared top-level helpers. They cover view visibility, API date parsing that reports failures
 * instead of throwing, checked casts of a host Context to callback interfaces, layout managers,
 * screen size, elapsed time, app language and local IPv4 lookup. Each call reads system state such
 * as the clock, connectivity or display afresh.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.Inet4Address
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.DateUtils

fun toVisibility(
    constraint: Boolean,
    hideVisibility: Int = View.GONE
): Int =
    if (constraint) View.VISIBLE
    else hideVisibility

/**
 * Returns null for null or unparsable input. A parse failure is wrapped in an
 * IllegalArgumentException and recorded as a non-fatal in Crashlytics rather than thrown.
 */
fun parseDate(dateSource: String?): Date? =
    dateSource?.let {
        try {
            DateUtils.API_DEFAULT_DATE_FORMAT.parse(it)
        } catch (e: ParseException) {
            mutableListOf<String>()
                .also {
                    it += ("|Unable to parse date.\n" +
                            "                            | value = [${dateSource}]\n" +
                            "                            | formatterTemplate = [${DateUtils.API_DEFAULT_DATE_FORMAT}" +
                            "API_COMMON_DATE_FORMAT_TEMPLATE].")
                        .trimMargin()
                }.joinToString("\n")
                .let(::IllegalArgumentException)
                .let { FirebaseCrashlytics.getInstance().recordException(it) }
            null
        }
    }


/**
 * Throws IllegalArgumentException if T is not an interface, and ClassCastException naming both
 * types if the context does not implement it.
 */
inline fun <reified T> fragmentCallbackCast(context: Context): T =
    if (!T::class.java.isInterface) throw IllegalArgumentException("callback must be of type interface!")
    else (context as? T?) ?: throw ClassCastException(
        "Activity ${context::class.java.simpleName} must implement ${T::class.java.simpleName}")

/**
 * Java-callable form of fragmentCallbackCast, taking the interface as a Class because Java cannot
 * supply reified types.
 */
fun <T> jFragmentCallbackCast(context: Context, callbackClass: Class<T>): T =
    if (!callbackClass.isInterface) throw IllegalArgumentException("callback must be of type interface!")
    else try {
        callbackClass.cast(context)
    } catch (e: ClassCastException) {
        throw ClassCastException("Activity ${context::class.java.simpleName} must implement ${callbackClass.simpleName}")
    }


@JvmOverloads
fun horizontalLinearLM(
    context: Context,
    reverseLayout: Boolean = false
) =
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout)

/**
 * Maps the configured version type to a language code, with "ro" for any other value.
 */
fun getAppLanguage(): String =
    when (ConstantsApi.CURRENT_VERSION_TYPE) {
        EmagAppVersion.Bulgary -> "bg"
        EmagAppVersion.Hungary -> "hu"
        else -> "ro"
    }

fun hoursSinceTimeInMs(_then: Long): Long {
    val now = System.currentTimeMillis()
    // Clamping to now makes a future timestamp give 0 instead of a negative count. For example, 90
    // minutes ago gives 1, because toHours truncates.
    val then = min(now, _then)
    return TimeUnit.MILLISECONDS.toHours(now - then)
}


fun daysSinceTimeInMs(_then: Long): Long {
    val now = System.currentTimeMillis()
    // The same clamping applies here, so 47 hours ago gives 1 day.
    val then = min(now, _then)
    return TimeUnit.MILLISECONDS.toDays(now - then)
}

fun currentTimeInSeconds() = System.currentTimeMillis() / 1000


fun getScreenWidthAndHeight(): Pair<Int, Int> {
    // getRealSize includes system decorations such as navigation bars, and the result is (width,
    // height) in pixels.
    val display = (AndroidContext.instance().get().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size =
        Point()
            .also { display.getRealSize(it) }
    return size.run { x to y }
}

inline val isBuildVersionAboveAndroidQ get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/** Function form of [isBuildVersionAboveAndroidQ], as some callers use it. */
@JvmName("isBuildVersionAboveAndroidQFunction")
fun isBuildVersionAboveAndroidQ() = isBuildVersionAboveAndroidQ

/**
 * Returns the first site-local, non-loopback IPv4 address of the active network. It returns null
 * if there is none or if any step throws.
 */
fun getDeviceIpAddress(ctx: Context): String? {
    try {

        ctx.getSystemService(ConnectivityManager::class.java)
            .run { getLinkProperties(activeNetwork) }
            ?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress && it.isSiteLocalAddress }
            ?.apply { return hostAddress }
    } catch (ex: Exception) {
    }
    return null
}

@get:JvmName("appLanguageValue")
val appLanguage: String get() = getAppLanguage()
