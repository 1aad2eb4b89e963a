/*
 * Wraps fetching CheckoutPaymentVM through Koin as a no-argument function, forwarding the optional
 * qualifier and parameters.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutPaymentVMProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<CheckoutPaymentVM> {
  /**
   * The view model is kept in the owner's ViewModelStore, so its lifetime follows that owner
   * rather than this provider.
   */
  override fun invoke(): CheckoutPaymentVM =
      owner.getViewModel(
          CheckoutPaymentVM::class,
          qualifier,
          parameters)
}
