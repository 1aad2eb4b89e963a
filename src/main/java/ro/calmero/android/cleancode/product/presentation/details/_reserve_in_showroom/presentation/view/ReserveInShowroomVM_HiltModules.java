/*
 * Registers ReserveInShowroomVM in two Dagger maps under a lazy class key. BindsModule puts the
 * ReserveInShowroomVM.Factory into a map of Object values. KeyModule puts true into a map of
 * Boolean values under the same key.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReserveInShowroomVM_HiltModules {
  private ReserveInShowroomVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReserveInShowroomVM.class)
    public abstract Object bind(ReserveInShowroomVM.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReserveInShowroomVM.class)
    public static boolean provide() {
      // The value is always true, so this entry only records that the key is present.
      return true;
    }
  }
}
