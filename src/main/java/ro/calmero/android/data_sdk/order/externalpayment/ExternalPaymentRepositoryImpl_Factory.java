/*
 * Builds ExternalPaymentRepositoryImpl for Dagger. The factory keeps a provider of the remote
 * payment data source, and each get() reads it and passes the result to newInstance, which calls
 * the constructor. The constructor is private, so the factory can only be built through create().
 */
package ro.calmero.android.data_sdk.order.externalpayment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ro.calmero.android.data_sdk.order.externalpayment.remote.ExternalPaymentRemoteDS;

public final class ExternalPaymentRepositoryImpl_Factory implements Factory<ExternalPaymentRepositoryImpl> {
  private final Provider<ExternalPaymentRemoteDS> remoteDSProvider;

  private ExternalPaymentRepositoryImpl_Factory(
      Provider<ExternalPaymentRemoteDS> remoteDSProvider) {
    this.remoteDSProvider = remoteDSProvider;
  }

  @Override
  public ExternalPaymentRepositoryImpl get() {
    return newInstance(remoteDSProvider.get());
  }

  public static ExternalPaymentRepositoryImpl_Factory create(
      Provider<ExternalPaymentRemoteDS> remoteDSProvider) {
    return new ExternalPaymentRepositoryImpl_Factory(remoteDSProvider);
  }

  /**
   * Static, so a caller that already holds a remote data source can build the repository without a
   * factory instance.
   */
  public static ExternalPaymentRepositoryImpl newInstance(ExternalPaymentRemoteDS remoteDS) {
    return new ExternalPaymentRepositoryImpl(remoteDS);
  }
}
