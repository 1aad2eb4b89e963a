/*
 * Supplies KeyModule's constant true as a Boolean through one shared factory instance. Both get
 * and the static provide delegate to KeyModule.provide.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details;

import dagger.internal.Factory;

public final class CompanyDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyDetailsVM_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared instance until create first reads it, because the
   * JVM initializes a class only once.
   */
  private static final class InstanceHolder {
    static final CompanyDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyDetailsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
