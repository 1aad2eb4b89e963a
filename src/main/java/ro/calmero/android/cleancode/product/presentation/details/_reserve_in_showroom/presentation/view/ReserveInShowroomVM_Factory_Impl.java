/*
 * Adapts ReserveInShowroomVM_Factory to the ReserveInShowroomVM.Factory interface, so callers can
 * create the view model by passing arguments and an error handler. Both static methods wrap a new
 * adapter in an InstanceFactory. They differ only in which Provider type they return.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ro.calmero.android.cleancode._common.error.ErrorHandler;

public final class ReserveInShowroomVM_Factory_Impl implements ReserveInShowroomVM.Factory {
  private final ReserveInShowroomVM_Factory delegateFactory;

  ReserveInShowroomVM_Factory_Impl(ReserveInShowroomVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReserveInShowroomVM create(ArgsReserveInShowroom state, ErrorHandler errorHandler) {
    // The parameter called state is passed as the delegate's args value. The delegate then adds
    // the order gateway itself.
    return delegateFactory.get(state, errorHandler);
  }

  public static Provider<ReserveInShowroomVM.Factory> create(ReserveInShowroomVM_Factory delegateFactory) {
    return InstanceFactory.create(new ReserveInShowroomVM_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ReserveInShowroomVM.Factory> createFactoryProvider(
      ReserveInShowroomVM_Factory delegateFactory) {
    return InstanceFactory.create(new ReserveInShowroomVM_Factory_Impl(delegateFactory));
  }
}
