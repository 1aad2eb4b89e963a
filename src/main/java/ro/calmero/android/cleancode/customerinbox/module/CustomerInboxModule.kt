/*
 * Registers Koin factory definitions for the two customer inbox tasks, so every request builds a
 * new instance wired with shared preferences and, for the tutorial check, the remote config
 * adapter.
 */
package ro.calmero.android.cleancode.customerinbox.module

import org.koin.dsl.module
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.user.domain.usecase.MarkCustomerInboxAsDisplayedTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldShowCustomerInboxTutorialTask

@Deprecated("Migrate to Hilt")
val customerInboxModule = module {

    factory { MarkCustomerInboxAsDisplayedTask(Injection.provideSharedPreferences()) }
    factory {
        ShouldShowCustomerInboxTutorialTask(
            Injection.provideSharedPreferences(),
            Injection.provideRemoteConfigAdapter()
        )
    }
}
