/*
 * Story request whose TTL defaults to Infinite but can be overridden; the profiling and shuffle
 * flags pass straight to StoryRequest.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLiteStoriesRequest(
    override val ttl: TTL = TTL.Infinite,
    override val isStoriesProfilingEnabled: Boolean,
    override val shuffled: Boolean
) : StoryRequest(ttl, isStoriesProfilingEnabled, shuffled)
