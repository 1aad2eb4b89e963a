/*
 * Builds the story request's query parameters, adding not_profiled=1 only when profiling is
 * disabled.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.utils

internal fun createStoriesParams(isStoriesProfilingEnabled: Boolean): Map<String, String> = buildMap {
    if (isStoriesProfilingEnabled.not()) {
        put("not_profiled", "1")
    }
}
