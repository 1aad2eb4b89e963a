/*
 * Story request that always uses the SourceOfTruth TTL, so callers choose only the profiling and
 * shuffle flags.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetFullStoriesRequest(
    override val isStoriesProfilingEnabled: Boolean,
    override val shuffled: Boolean
) : StoryRequest(
    ttl = TTL.SourceOfTruth,
    isStoriesProfilingEnabled = isStoriesProfilingEnabled,
    shuffled = shuffled
)
