/*
 * Gives every component the same single user-authentication and badge observers, so emitters and
 * listeners share one event stream each. The lazy delegates only wrap objects that already exist
 * once.
 */
package ro.calmero.android.utils.cross_components_observers

import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgeObserver
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgeObserverImpl
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedObserver
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedObserverImpl

object CrossComponentsObserverDIHelper {

	@JvmStatic
	val userAuthenticatedObserver: UserAuthenticatedObserver by lazy {
		UserAuthenticatedObserverImpl
	}

	@JvmStatic
	val bottomNavBadgeObserver: BottomNavBadgeObserver by lazy {
		BottomNavBadgeObserverImpl
	}

	/**
	 * The same shared observer, for the Kotlin callers that ask for it as a function.
	 */
	@JvmName("bottomNavBadgeObserverOf")
	fun getBottomNavBadgeObserver(): BottomNavBadgeObserver = bottomNavBadgeObserver

}
