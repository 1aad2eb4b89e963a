/*
 * Wraps a Koin lookup of UpdateCartTask as a no-argument function, so resolution waits until
 * invocation.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.checkout_new.domain.usecase.UpdateCartTask

class UpdateCartTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<UpdateCartTask> {
  /**
   * Each call resolves through the container again.
   */
  override fun invoke(): UpdateCartTask = koinComponent.getKoin().get<UpdateCartTask>(qualifier, parameters)
}
