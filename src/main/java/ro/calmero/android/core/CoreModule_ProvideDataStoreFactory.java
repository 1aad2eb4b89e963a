/*
 * Builds a DataStoreHelper through Dagger from a Context: get() pulls a Context from the injected
 * provider and passes it to CoreModule.INSTANCE.provideDataStore, failing if that returns null.
 */
package ro.calmero.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ro.calmero.android.core.datastore.DataStoreHelper;

public final class CoreModule_ProvideDataStoreFactory implements Factory<DataStoreHelper> {
    private final Provider<Context> contextProvider;

    private CoreModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DataStoreHelper get() {
        // Nothing is cached here: each get() asks the provider again and makes a new
        // provideDataStore call.
        return provideDataStore(contextProvider.get());
    }

    public static CoreModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
        return new CoreModule_ProvideDataStoreFactory(contextProvider);
    }

    public static DataStoreHelper provideDataStore(Context context) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDataStore(context));
    }
}
