/*
 * Supplies ShowroomReservationApiService to Dagger by calling the provide method on
 * ShowroomReservationModule's companion object, which takes no arguments. get() and the static
 * provide method share one path, so both apply the null check. create() returns one shared
 * factory, because the factory holds no state.
 */
package ro.calmero.android.data_sdk.order.showroomreservation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.order.showroomreservation.remote.ShowroomReservationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory implements Factory<ShowroomReservationApiService> {
  @Override
  public ShowroomReservationApiService get() {
    return provideShowroomReservationApiService$data_sdk_release();
  }

  public static ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ShowroomReservationApiService provideShowroomReservationApiService$data_sdk_release() {
    // checkNotNullFromProvides throws when the module returns null, so no injection site receives
    // a null service.
    return Preconditions.checkNotNullFromProvides(ShowroomReservationModule.Companion.provideShowroomReservationApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory INSTANCE = new ShowroomReservationModule_Companion_ProvideShowroomReservationApiService$data_sdk_releaseFactory();
  }
}
