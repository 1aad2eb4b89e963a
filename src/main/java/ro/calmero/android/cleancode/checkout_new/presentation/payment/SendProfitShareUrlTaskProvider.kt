/*
 * Wraps a Koin lookup of SendProfitShareUrlTask as a no-argument function, so the task is fetched
 * only when invoked.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.checkout_new.domain.usecase.SendProfitShareUrlTask

class SendProfitShareUrlTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<SendProfitShareUrlTask> {
  /**
   * Qualifier and parameters are forwarded to Koin unchanged.
   */
  override fun invoke(): SendProfitShareUrlTask = koinComponent.getKoin().get<SendProfitShareUrlTask>(qualifier, parameters)
}
