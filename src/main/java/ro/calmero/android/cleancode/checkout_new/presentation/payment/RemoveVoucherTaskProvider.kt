/*
 * Wraps a Koin lookup of RemoveVoucherTask as a no-argument function, deferring resolution until
 * the function is called.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.RemoveVoucherTask

class RemoveVoucherTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<RemoveVoucherTask> {
  /**
   * Each invocation repeats the lookup.
   */
  override fun invoke(): RemoveVoucherTask = koinComponent.getKoin().get<RemoveVoucherTask>(qualifier, parameters)
}
