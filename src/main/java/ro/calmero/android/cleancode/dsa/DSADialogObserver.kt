/*
 * Contract for publishing DSAUIModel updates through update and observing them on onUpdatedFlow.
 */
package ro.calmero.android.cleancode.dsa

import kotlinx.coroutines.flow.Flow
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel

interface DSADialogObserver {

    val onUpdatedFlow : Flow<DSAUIModel>

    fun update(data: DSAUIModel)
}
