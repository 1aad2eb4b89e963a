/*
 * Writes attribute values onto the existing record named by objectId, sending the given headers.
 */
package ro.calmero.android.data_sdk.notification.push.domain

class UpdateAttributesRequest(
	val objectId: String,
	headers: List<PushCoreHeader>,
	attributes: List<PushCoreAttributeWithValue>
) : PushWriteRequest(headers, attributes)
