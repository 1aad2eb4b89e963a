/*
 * Supplies the Google Play services wallet PaymentsClient to Dagger, built from an Android Context
 * and an EnvironmentProvider. get() reads both providers and passes them to the static provide
 * method. That method delegates to ExternalPaymentModule.Companion and throws through
 * checkNotNullFromProvides if the module returns null.
 */
package ro.calmero.android.data_sdk.order.externalpayment;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.environment.EnvironmentProvider;

public final class ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory implements Factory<PaymentsClient> {
  private final Provider<Context> contextProvider;

  /**
   * The module method receives this value together with the Context, and how it uses the value is
   * decided in that method.
   */
  private final Provider<EnvironmentProvider> environmentProvider;

  private ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory(
      Provider<Context> contextProvider, Provider<EnvironmentProvider> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PaymentsClient get() {
    // The Context is read before the environment on every call. No client is cached, so each get()
    // asks the module for a client again.
    return provideGooglePaymentsClient$data_sdk_release(contextProvider.get(), environmentProvider.get());
  }

  public static ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory create(
      Provider<Context> contextProvider, Provider<EnvironmentProvider> environmentProvider) {
    return new ExternalPaymentModule_Companion_ProvideGooglePaymentsClient$data_sdk_releaseFactory(contextProvider, environmentProvider);
  }

  public static PaymentsClient provideGooglePaymentsClient$data_sdk_release(Context context,
      EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNullFromProvides(ExternalPaymentModule.Companion.provideGooglePaymentsClient$data_sdk_release(context, environmentProvider));
  }
}
