/*
 * Supplies the Boolean for KeyModule's map entry through one shared factory instance.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

import dagger.internal.Factory;

public final class ReserveInShowroomVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's instance, which the JVM creates once, the first time InstanceHolder is
   * accessed.
   */
  public static ReserveInShowroomVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, so the result is always true.
   */
  public static boolean provide() {
    return ReserveInShowroomVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReserveInShowroomVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReserveInShowroomVM_HiltModules_KeyModule_ProvideFactory();
  }
}
