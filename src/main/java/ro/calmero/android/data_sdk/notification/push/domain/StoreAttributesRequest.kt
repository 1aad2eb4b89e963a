/*
 * Stores several attribute values; a plain class, so instances compare by identity.
 */
package ro.calmero.android.data_sdk.notification.push.domain

class StoreAttributesRequest(
	val attributes: List<PushCoreAttributeWithValue>
) : PushRequest()
