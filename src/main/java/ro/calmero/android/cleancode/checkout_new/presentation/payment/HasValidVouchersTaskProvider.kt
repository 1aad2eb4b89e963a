/*
 * Wraps a Koin lookup of HasValidVouchersTask as a no-argument function, deferring resolution
 * until the function is called.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask

class HasValidVouchersTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<HasValidVouchersTask> {
  /**
   * Parameters, when given, reach the definition at lookup time.
   */
  override fun invoke(): HasValidVouchersTask = koinComponent.getKoin().get<HasValidVouchersTask>(qualifier, parameters)
}
