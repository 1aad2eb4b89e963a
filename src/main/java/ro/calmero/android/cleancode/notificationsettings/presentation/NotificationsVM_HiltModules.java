/*
 * Registers NotificationsVM in two multibound maps, each keyed lazily by its class name.
 * BindsModule maps the key to the view model's assisted NotificationsVM.Factory, and KeyModule
 * maps the same key to true.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsVM_HiltModules {
  private NotificationsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsVM.class)
    public abstract Object bind(NotificationsVM.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
