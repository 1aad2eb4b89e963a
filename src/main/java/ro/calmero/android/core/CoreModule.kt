/*
 * Hilt singletons shared by the data layer: a coroutine scope, a typed key-value store backed by
 * the preferences DataStore file core_preferences, and the default SharedPreferences.
 */
package ro.calmero.android.core

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.datastore.DataStoreHelperImpl

/**
 * The delegate returns the same DataStore for every use of this property in the process. DataStore
 * needs this, because two active instances on one file conflict.
 */
private val Context.coreDataStore: DataStore<Preferences> by preferencesDataStore(name = "core_preferences")

/**
 * Hilt module for the app-wide scope and the key-value stores shared by the data layer.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    // SupervisorJob keeps one failing child from cancelling the whole scope, and work runs on
    // Dispatchers.Default unless a child switches.
    @Provides
    @Singleton
    @Named("AppScope")
    fun provideAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStoreHelper =
        DataStoreHelperImpl(context.coreDataStore)

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
