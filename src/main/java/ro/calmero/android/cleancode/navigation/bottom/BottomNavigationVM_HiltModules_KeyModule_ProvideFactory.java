/*
 * Supplies the key module's constant true to Dagger as a Boolean. create returns one shared
 * factory held in a lazily initialized holder. get boxes whatever provide returns, and provide
 * forwards to KeyModule.provide.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import dagger.internal.Factory;

public final class BottomNavigationVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomNavigationVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomNavigationVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BottomNavigationVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomNavigationVM_HiltModules_KeyModule_ProvideFactory();
  }
}
