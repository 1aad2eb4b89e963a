/*
 * Registers BottomNavigationVM in two maps keyed lazily by its class. BindsModule binds the view
 * model itself as a ViewModel entry, and KeyModule adds the constant true under the same key.
 * Private constructors keep both holders from being instantiated.
 */
package ro.calmero.android.cleancode.navigation.bottom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomNavigationVM_HiltModules {
  private BottomNavigationVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BottomNavigationVM.class)
    public abstract ViewModel binds(BottomNavigationVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BottomNavigationVM.class)
    public static boolean provide() {
      // The value carries no data; its presence under the class key is what matters.
      return true;
    }
  }
}
