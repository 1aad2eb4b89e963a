/*
 * Carries the user from an authentication change; listeners must handle a null user.
 */
package ro.calmero.android.utils.cross_components_observers.user

import ro.calmero.android.holders.User

data class UserAuthenticatedPayload(
	val user: User?,
)
