/*
 * Registers FragmentVouchersV2VM in two maps keyed by its class: BindsModule binds its Factory as
 * an Object value, and KeyModule puts true under the same key. Private constructors stop outside
 * code from creating instances.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FragmentVouchersV2VM_HiltModules {
  private FragmentVouchersV2VM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FragmentVouchersV2VM.class)
    public abstract Object bind(FragmentVouchersV2VM.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FragmentVouchersV2VM.class)
    public static boolean provide() {
      return true;
    }
  }
}
