/*
 * Base for requests that send both header key/value pairs and attribute values.
 */
package ro.calmero.android.data_sdk.notification.push.domain

sealed class PushWriteRequest(
	val headers: List<PushCoreHeader>,
	val attributes: List<PushCoreAttributeWithValue>
) : PushRequest()
