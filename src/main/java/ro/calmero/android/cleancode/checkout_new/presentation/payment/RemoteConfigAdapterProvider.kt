/*
 * Wraps a Koin lookup of RemoteConfigAdapter as a no-argument function, so the adapter is resolved
 * only on invocation.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class RemoteConfigAdapterProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<RemoteConfigAdapter> {
  /**
   * A null qualifier selects the unqualified definition.
   */
  override fun invoke(): RemoteConfigAdapter = koinComponent.getKoin().get<RemoteConfigAdapter>(qualifier, parameters)
}
