/*
 * Wraps a Koin lookup of ApplyVoucherSeriesTask as a no-argument function, so the task is fetched
 * only when the function is invoked rather than when the provider is built.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask

class ApplyVoucherSeriesTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<ApplyVoucherSeriesTask> {
  /**
   * Every call repeats the lookup against the container.
   */
  override fun invoke(): ApplyVoucherSeriesTask = koinComponent.getKoin().get<ApplyVoucherSeriesTask>(qualifier, parameters)
}
