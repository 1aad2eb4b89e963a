package ro.calmero.android.cleancode.customerinbox.presentation;

import dagger.internal.Factory;

/**
 * Supplies KeyModule's boolean as a Dagger Factory. create returns one shared instance, built on
 * first use of the nested holder class under the JVM's class initialization rules.
 */
public final class CustomerInboxVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result comes from KeyModule.provide, so it is always true.
    return provide();
  }

  public static CustomerInboxVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerInboxVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomerInboxVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerInboxVM_HiltModules_KeyModule_ProvideFactory();
  }
}
