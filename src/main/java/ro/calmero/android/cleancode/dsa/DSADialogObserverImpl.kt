/*
 * Process-wide singleton that relays each update to the current collectors of onUpdatedFlow;
 * nothing is replayed to later collectors.
 */
package ro.calmero.android.cleancode.dsa

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel

object DSADialogObserverImpl : DSADialogObserver {

    /**
     * One buffer slot plus DROP_OLDEST keeps tryEmit from failing; a slow collector sees only the
     * newest pending model.
     */
    override val onUpdatedFlow: Flow<DSAUIModel> = MutableSharedFlow<DSAUIModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun update(data: DSAUIModel) {
        (onUpdatedFlow as MutableSharedFlow<DSAUIModel>).tryEmit(data)
    }
}
