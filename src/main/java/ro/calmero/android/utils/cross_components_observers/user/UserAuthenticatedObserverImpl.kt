/*
 * Singleton bus for authentication payloads. emit pushes into one shared flow, and each Rx
 * subscriber collects that same flow through asObservable.
 */
package ro.calmero.android.utils.cross_components_observers.user

import io.reactivex.Observable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asObservable

object UserAuthenticatedObserverImpl : UserAuthenticatedObserver {

	/**
	 * Replay 0 means a payload emitted with no subscribers is lost. With one slot and DROP_OLDEST,
	 * a busy collector sees only the latest of two quick payloads.
	 */
	override val onUserAuthenticatedFlow: Flow<UserAuthenticatedPayload> = MutableSharedFlow<UserAuthenticatedPayload>(
		replay = 0,
		extraBufferCapacity = 1,
		onBufferOverflow = BufferOverflow.DROP_OLDEST
	)

	override val onUserAuthenticatedObservable: Observable<UserAuthenticatedPayload> = onUserAuthenticatedFlow.asObservable()

	/**
	 * This never suspends, because the buffer policy makes tryEmit always succeed.
	 */
	override fun emit(data: UserAuthenticatedPayload) {
		(onUserAuthenticatedFlow as MutableSharedFlow<UserAuthenticatedPayload>).tryEmit(data)
	}
}
