package ro.calmero.android.cleancode.accessibility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccessibilitySettingsVM_HiltModules {
  private AccessibilitySettingsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound directly here, because its only dependency comes from the graph.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccessibilitySettingsVM.class)
    public abstract ViewModel binds(AccessibilitySettingsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks AccessibilitySettingsVM as a key present in the view model map; the value itself is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccessibilitySettingsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
