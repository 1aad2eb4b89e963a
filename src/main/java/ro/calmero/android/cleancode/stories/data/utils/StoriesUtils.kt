/*
 * Builds the stories query parameters: not_profiled=1 when profiling is disabled, otherwise an
 * empty map.
 */
package ro.calmero.android.cleancode.stories.data.utils

fun createStoriesParams(isStoriesProfilingEnabled: Boolean): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        if (!isStoriesProfilingEnabled) {
            put("not_profiled", "1")
        }
    }

}
