package ro.calmero.android.cleancode.network.retrofit;

import java.lang.reflect.Type;

import retrofit2.Response;
import retrofit2.Retrofit;

import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;

/**
 * Contract for handling a call's outcome, where each method gets the call and its callback: one
 * takes a thrown error, the other a received response with the Retrofit instance and the expected
 * success body type.
 */
public interface ProcessResponseFailure {

    <T> void processFailure(Throwable error, EmagCall<T> call, RestApiCallback<T> callback);

    <T> void processResponse(Retrofit retrofit, Type successBodyType, Response<T> response, EmagCall<T> call, RestApiCallback<T> callback);
}
