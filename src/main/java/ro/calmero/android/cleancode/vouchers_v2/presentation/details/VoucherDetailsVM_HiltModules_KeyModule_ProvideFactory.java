/*
 * Stateless Dagger factory for the KeyModule presence flag. Every call to create returns one
 * shared instance, and get always returns true by delegating to KeyModule.provide.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    // Because the factory has no state, one instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherDetailsVM_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when this nested class is first loaded, on the first create
  // call, and the class loader makes that thread-safe.
  private static final class InstanceHolder {
    static final VoucherDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherDetailsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
