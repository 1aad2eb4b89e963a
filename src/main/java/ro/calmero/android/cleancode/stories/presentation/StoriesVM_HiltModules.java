/*
 * Registers StoriesVM in two maps keyed lazily by its class. KeyModule contributes a true flag
 * under that key, and BindsModule binds the StoriesVM itself as the ViewModel entry under the same
 * key.
 */
package ro.calmero.android.cleancode.stories.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoriesVM_HiltModules {
  private StoriesVM_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoriesVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoriesVM.class)
    public abstract ViewModel binds(StoriesVM vm);
  }
}
