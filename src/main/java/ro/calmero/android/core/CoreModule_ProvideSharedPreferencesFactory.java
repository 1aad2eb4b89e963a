/*
 * Supplies the app's SharedPreferences to Dagger: the factory keeps a Context provider, and both
 * get() and the static provideSharedPreferences go through CoreModule.INSTANCE.
 */
package ro.calmero.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.SharedPreferences;

/**
 * Each get() asks the context provider again and asks the module for the preferences; nothing
 * is cached here.
 */
public final class CoreModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    private CoreModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(contextProvider.get());
    }

    /**
     * The constructor is private, so instances come only from here; the provider is stored, not
     * called.
     */
    public static CoreModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new CoreModule_ProvideSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // A null from CoreModule makes checkNotNullFromProvides throw a NullPointerException, so a
        // consumer never receives null preferences.
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSharedPreferences(context));
    }
}
