/*
 * Timber tree that tags each line as file, line and method. When the calling frame is inside
 * EmagLog.kt, a frame further up the stack is used instead.
 */
package ro.calmero.android.cleancode._common.log.tree

import timber.log.Timber

class EmagDebugTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        val normalizedStackTrace = normalizeStackTrace(element)
        return "(${normalizedStackTrace.fileName}:${normalizedStackTrace.lineNumber})." +
                "${normalizedStackTrace.methodName}()"
    }

    private fun normalizeStackTrace(element: StackTraceElement): StackTraceElement {

        if (element.fileName == "EmagLog.kt") {
            try {
                // Any failure, such as an index past the end of the stack, falls back to the
                // original element.
                return getDeeperStackTraceElement()
            } catch (e: Exception) {}
        }

        return element
    }

    private fun getDeeperStackTraceElement(): StackTraceElement {
        // A new Throwable is created here, so index methodCountOffset counts frames from this
        // method upward.
        return Throwable().stackTrace[methodCountOffset]
    }

    /**
     * Number of ancestors methods to ignore
     */
    private val methodCountOffset = 10
}
