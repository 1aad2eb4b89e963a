/*
 * Builds checkout request parameters from a user or a guest. SMS notification is always on, gender
 * is set only for users and email only for guests, and a null guest sets no fields.
 */
package ro.calmero.android.cleancode.checkout_new.util

import ro.calmero.android.holders.User

class CheckoutRequestParamsHelper {
	companion object {
		fun forUser(user: User): CheckoutRequestParams {
			return CheckoutRequestParams.userBuilder {
				gender { user.gender }
				username { user.name }
				phone { user.phone }
				notifyBySms { true }
			}
		}

		fun forGuest(guest: User?): CheckoutRequestParams {
			return CheckoutRequestParams.userBuilder {
				guest?.let {
					username { guest.name }
					phone { guest.phone }
					notifyBySms { true }
					guestEmail { guest.email }
				}
			}
		}
	}
}
