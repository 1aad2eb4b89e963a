/*
 * Supplies the true entry that KeyModule contributes for NotificationsVM. The factory holds no
 * state, so create() returns one shared instance from a lazily initialized holder class. get()
 * boxes the result of the static provide().
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

import dagger.internal.Factory;

public final class NotificationsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
