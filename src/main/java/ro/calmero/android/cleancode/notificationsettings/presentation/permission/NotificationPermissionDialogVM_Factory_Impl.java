/*
 * Adapts NotificationPermissionDialogVM_Factory to NotificationPermissionDialogVM.Factory by
 * forwarding each create(navArgs) call to the delegate's get(navArgs).
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.permission;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationPermissionsArgs;

// Class that wraps a real NotificationPermissionDialogVM_Factory.
public final class NotificationPermissionDialogVM_Factory_Impl implements NotificationPermissionDialogVM.Factory {
  private final NotificationPermissionDialogVM_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains adapters only through the static methods.
   */
  NotificationPermissionDialogVM_Factory_Impl(
      NotificationPermissionDialogVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationPermissionDialogVM create(NotificationPermissionsArgs navArgs) {
    return delegateFactory.get(navArgs);
  }

  /**
   * Wraps a single new adapter in InstanceFactory, so every lookup through the returned provider
   * yields that same adapter.
   */
  public static Provider<NotificationPermissionDialogVM.Factory> create(
      NotificationPermissionDialogVM_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationPermissionDialogVM_Factory_Impl(delegateFactory));
  }

  /**
   * Works the same as create(), but typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<NotificationPermissionDialogVM.Factory> createFactoryProvider(
      NotificationPermissionDialogVM_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationPermissionDialogVM_Factory_Impl(delegateFactory));
  }
}
