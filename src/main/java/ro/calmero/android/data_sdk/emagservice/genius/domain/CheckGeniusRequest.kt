/*
 * Request that carries the view threshold a modal needs and the TTL the cache guard checks.
 */
package ro.calmero.android.data_sdk.emagservice.genius.domain

import ro.calmero.android.data_sdk._common.TTL

data class CheckGeniusRequest(val viewCount: Long, override val ttl: TTL): GeniusRequest(ttl)
