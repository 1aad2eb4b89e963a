package ro.calmero.android.cleancode.customerinbox.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds two Dagger modules for CustomerInboxVM, both keyed by that class through LazyClassKey.
 * BindsModule puts the view model into a map of ViewModel. KeyModule puts a boolean into a map
 * under the same key.
 */
public final class CustomerInboxVM_HiltModules {
  private CustomerInboxVM_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerInboxVM.class)
    public abstract ViewModel binds(CustomerInboxVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerInboxVM.class)
    public static boolean provide() {
      // The value is the constant true; it cannot vary.
      return true;
    }
  }
}
