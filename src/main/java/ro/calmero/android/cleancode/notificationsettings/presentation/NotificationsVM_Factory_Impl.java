/*
 * Adapts NotificationsVM_Factory to the NotificationsVM.Factory interface by forwarding
 * create(navArgs) to the delegate's get(navArgs). Both static methods wrap one new adapter in
 * InstanceFactory, so the returned provider hands out that same adapter each time. They differ
 * only in which Provider type they return.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Class that wraps a real NotificationsVM_Factory.
public final class NotificationsVM_Factory_Impl implements NotificationsVM.Factory {
  private final NotificationsVM_Factory delegateFactory;

  NotificationsVM_Factory_Impl(NotificationsVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsVM create(NotificationsArgs navArgs) {
    return delegateFactory.get(navArgs);
  }

  public static Provider<NotificationsVM.Factory> create(NotificationsVM_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsVM_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationsVM.Factory> createFactoryProvider(
      NotificationsVM_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationsVM_Factory_Impl(delegateFactory));
  }
}
