/*
 * Stores one attribute value; a plain class, so instances compare by identity.
 */
package ro.calmero.android.data_sdk.notification.push.domain

class StoreAttributeRequest(
	val attribute: PushCoreAttributeWithValue
) : PushRequest()
