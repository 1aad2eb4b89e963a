/*
 * Contract for broadcasting authentication changes: emit sends a payload that listeners read as a
 * Flow or an Observable.
 */
package ro.calmero.android.utils.cross_components_observers.user

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface UserAuthenticatedObserver {
	val onUserAuthenticatedFlow: Flow<UserAuthenticatedPayload>
	val onUserAuthenticatedObservable: Observable<UserAuthenticatedPayload>

	fun emit(data: UserAuthenticatedPayload)
}
