/*
 * Provider function for Koin. Each time it is invoked, it asks Koin for the CartRegularVM tied to
 * the given store owner, passing the optional qualifier and parameters, and returns the result as
 * a plain ViewModel.
 */
package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartRegularVmLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(CartRegularVM::class, qualifier, parameters)
    }
}
