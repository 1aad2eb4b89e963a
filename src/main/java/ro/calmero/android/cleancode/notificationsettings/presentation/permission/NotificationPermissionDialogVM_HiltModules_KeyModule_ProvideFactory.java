/*
 * Supplies the true value that KeyModule contributes for NotificationPermissionDialogVM. The class
 * holds no state, so create() returns one shared instance, built on first use inside
 * InstanceHolder. get() boxes the result of the static provide() into a Boolean.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

import dagger.internal.Factory;

public final class NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPermissionDialogVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
