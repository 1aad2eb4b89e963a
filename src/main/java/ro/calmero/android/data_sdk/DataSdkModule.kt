/*
 * Makes Dagger supply DataSdkCleanerImpl wherever DataSdkCleaner is injected.
 */
package ro.calmero.android.data_sdk

import dagger.Binds
import dagger.Module

@Module
abstract class DataSdkModule {
    @Binds
    abstract fun bindDataSdkCleaner(impl: DataSdkCleanerImpl): DataSdkCleaner
}
