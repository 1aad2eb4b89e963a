/*
 * Supplies PushApiService to Dagger by delegating to PushModule.Companion and rejecting a null
 * result. The factory holds no state, so create() always returns the single instance kept in
 * InstanceHolder.
 */
package ro.calmero.android.data_sdk.notification.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.notification.push.remote.PushApiService;

public final class PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory implements Factory<PushApiService> {
  @Override
  public PushApiService get() {
    return providePushApiService$data_sdk_release();
  }

  public static PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushApiService providePushApiService$data_sdk_release() {
    // checkNotNullFromProvides throws if the module method returns null, so no caller gets a null
    // service.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushApiService$data_sdk_release());
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE, so the shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    static final PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory INSTANCE = new PushModule_Companion_ProvidePushApiService$data_sdk_releaseFactory();
  }
}
