/*
 * Observes Event-wrapped values and runs the callback only when getContentIfNotHandled returns a
 * non-null value.
 */
package ro.calmero.android.cleancode._common.vm

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
