/*
 * Shared function object that hides the soft keyboard of whatever activity it is invoked with.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.extensions.hideIme

internal object FragmentCartRegularHideIme : (EmagActivity) -> Unit {
    override fun invoke(activity: EmagActivity) = activity.hideIme()
}
