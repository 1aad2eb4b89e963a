/*
 * Names the attributes the push layer can read or write, each carrying its string key.
 */
package ro.calmero.android.data_sdk.notification.push.domain

/**
 * The private constructor means the only attributes are the nested ones declared here.
 */
sealed class PushCoreAttribute private constructor(val key: String) {
	data object CustomerGDPR : PushCoreAttribute("customerGDPR")
	data object CustomerId : PushCoreAttribute("customerId")
	data object DeviceToken : PushCoreAttribute("deviceToken")
	data object DeviceType : PushCoreAttribute("deviceType")
	data object InstallationGDPR : PushCoreAttribute("installationGDPR")
	data object InstallationId : PushCoreAttribute("installationId")
	data object LTUUID : PushCoreAttribute("LTUUID")
	data object NotificationsDisabled : PushCoreAttribute("notificationsDisabled")
	/**
	 * The key is built from the type, so type "Promo" gives key
	 * "notificationsOfTypePromoDisabled"; being a data class, two instances with the same type are
	 * equal.
	 */
	data class NotificationsOfTypeDisabled(
		val type: String
	) : PushCoreAttribute("notificationsOfType${type}Disabled")

	data object ObjectId : PushCoreAttribute("objectId")
	data object SystemNotifications : PushCoreAttribute("systemNotifications")
	data object UserAuthenticated : PushCoreAttribute("userAuthenticated")
	data object UserId : PushCoreAttribute("userId")

	override fun toString(): String = key
}
