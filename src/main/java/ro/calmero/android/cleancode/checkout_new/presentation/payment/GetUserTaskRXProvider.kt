/*
 * Wraps a Koin lookup of GetUserTaskRX as a no-argument function, so resolution happens only when
 * it is invoked.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX

class GetUserTaskRXProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<GetUserTaskRX> {
  /**
   * Each invocation resolves through the container again.
   */
  override fun invoke(): GetUserTaskRX = koinComponent.getKoin().get<GetUserTaskRX>(qualifier, parameters)
}
