/*
 * Wraps a Koin lookup of the click-id task as a no-argument function, deferring resolution until
 * the function is invoked.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetEmagClickIdTask

class GetEmagClickIdTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<GetEmagClickIdTask> {
  /**
   * A null qualifier selects the unqualified definition.
   */
  override fun invoke(): GetEmagClickIdTask = koinComponent.getKoin().get<GetEmagClickIdTask>(qualifier, parameters)
}
