/*
 * Wraps a Koin lookup of ProcessCartTask as a no-argument function, so the task is resolved only
 * when invoked.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.checkout_new.domain.usecase.ProcessCartTask

class ProcessCartTaskProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<ProcessCartTask> {
  /**
   * Each call resolves through the container again.
   */
  override fun invoke(): ProcessCartTask = koinComponent.getKoin().get<ProcessCartTask>(qualifier, parameters)
}
