/*
 * Registers the external-payment layer with Dagger. The two @Binds methods make
 * ExternalPaymentRemoteDS and ExternalPaymentRepository injectable, backed by their Impl classes.
 * The companion @Provides builds the Google Pay PaymentsClient from the application context. It
 * chooses the wallet environment from the current EnvironmentType.
 */
package ro.calmero.android.data_sdk.order.externalpayment

import android.content.Context

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import ro.calmero.android.core.environment.EnvironmentProvider
import ro.calmero.android.core.environment.EnvironmentType
import ro.calmero.android.data_sdk.order.externalpayment.remote.ExternalPaymentRemoteDS
import ro.calmero.android.data_sdk.order.externalpayment.remote.ExternalPaymentRemoteDSImpl

@Module
internal abstract class ExternalPaymentModule {

    @Binds
    internal abstract fun bindExternalPaymentRemoteDS(impl: ExternalPaymentRemoteDSImpl): ExternalPaymentRemoteDS

    @Binds
    internal abstract fun bindExternalPaymentRepository(impl: ExternalPaymentRepositoryImpl): ExternalPaymentRepository

    companion object {
        @Provides
        internal fun provideGooglePaymentsClient(
            @ApplicationContext context: Context,
            environmentProvider: EnvironmentProvider
        ): PaymentsClient {

            val walletOptions = Wallet.WalletOptions.Builder()
            // Release builds use the Google Pay production environment and Debug builds the test
            // environment. The builder is changed in place, so this choice must be made before
            // build() is called below.
            when (environmentProvider.getType()) {
                EnvironmentType.Release -> walletOptions.setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                EnvironmentType.Debug -> walletOptions.setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            }

            return Wallet.getPaymentsClient(context, walletOptions.build())
        }
    }

}
