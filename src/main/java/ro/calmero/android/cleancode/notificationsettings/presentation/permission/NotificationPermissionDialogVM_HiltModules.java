/*
 * Registers NotificationPermissionDialogVM in two maps, each keyed lazily by its class name.
 * BindsModule maps the key to the dialog's assisted NotificationPermissionDialogVM.Factory, and
 * KeyModule maps the same key to true.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPermissionDialogVM_HiltModules {
  private NotificationPermissionDialogVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The return type is Object, so factories for different view model types can share one map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationPermissionDialogVM.class)
    public abstract Object bind(NotificationPermissionDialogVM.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationPermissionDialogVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
