/*
 * Supplies the app-wide CoroutineScope through Dagger by delegating to
 * CoreModule.INSTANCE.provideAppScope() and failing on a null result; the factory keeps no state,
 * so one shared instance held in InstanceHolder serves every caller.
 */
package ro.calmero.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoreModule_ProvideAppScopeFactory implements Factory<CoroutineScope> {
    @Override
    public CoroutineScope get() {
        return provideAppScope();
    }

    public static CoreModule_ProvideAppScopeFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScope provideAppScope() {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAppScope());
    }

    private static final class InstanceHolder {
        static final CoreModule_ProvideAppScopeFactory INSTANCE = new CoreModule_ProvideAppScopeFactory();
    }
}
