/*
 * Logs any value through Timber at debug priority by default; the String function and the
 * Java-static object both forward to Any?.log.
 */
package ro.calmero.android.cleancode._common.log

import android.util.Log
import timber.log.Timber

@JvmOverloads
fun Any?.log(tag: String? = null, priority: Int = Log.DEBUG) {
    // A null receiver logs nothing.
    this ?: return
    when {
        // The tag is applied only when non-empty; otherwise Timber's tree chooses it.
        !tag.isNullOrEmpty() -> Timber.tag(tag).log(priority, this.toString())
        else -> Timber.log(priority, this.toString())
    }

}

@JvmOverloads
fun log(message: String, tag: String? = null, priority: Int = Log.DEBUG) {
    (message as Any?).log(tag = tag, priority = priority)
}

object EmagLog {
    @JvmStatic
    @JvmOverloads
    fun log(message: Any?, tag: String? = null, priority: Int = Log.DEBUG) = message.log(tag = tag, priority = priority)
}
