/*
 * Serves the KeyModule value as a Factory of Boolean: get boxes the result of provide, which
 * always returns true, and create returns one shared instance from a lazily loaded holder.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

import dagger.internal.Factory;

public final class FragmentVouchersV2VM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FragmentVouchersV2VM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FragmentVouchersV2VM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FragmentVouchersV2VM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentVouchersV2VM_HiltModules_KeyModule_ProvideFactory();
  }
}
