package ro.calmero.android.cleancode._common.vm

/**
 * Wraps a value exposed through LiveData that must be handled only once (a navigation, a message).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content once; later calls return null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** Property form of [getContentIfNotHandled], used by Kotlin callers. */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}
