/*
 * Hilt modules that register VoucherDetailsVM in the view model maps under a class key.
 * BindsModule maps the key to the view model instance, and KeyModule maps the same key to true so
 * the factory can tell that this class may be created.
 */
package ro.calmero.android.cleancode.vouchers_v2.presentation.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherDetailsVM_HiltModules {
  private VoucherDetailsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry keyed by its class; the key is kept lazy so the
     * class is only loaded when the entry is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoucherDetailsVM.class)
    public abstract ViewModel binds(VoucherDetailsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is only a presence marker; true records that VoucherDetailsVM is a valid key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VoucherDetailsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
