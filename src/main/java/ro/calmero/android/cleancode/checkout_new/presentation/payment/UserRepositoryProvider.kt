/*
 * Wraps a Koin lookup of UserRepository as a no-argument function, so the repository is resolved
 * only on invocation.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.user_v2.data.source.UserRepository

class UserRepositoryProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<UserRepository> {
  /**
   * A null qualifier selects the unqualified definition.
   */
  override fun invoke(): UserRepository = koinComponent.getKoin().get<UserRepository>(qualifier, parameters)
}
