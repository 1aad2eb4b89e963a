/*
 * Sealed base for story requests, passing a TTL that defaults to infinite to DataRequest.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class StoryRequest(
    ttl: TTL = TTL.Infinite,
    open val isStoriesProfilingEnabled: Boolean,
    open val shuffled: Boolean
) : DataRequest(ttl)
