/*
 * Holds a Retrofit Call so that callbacks receive the originating request alongside each result.
 */
package ro.calmero.android.cleancode.network;

import retrofit2.Call;

public class EmagCall<T> {

    private final Call<T> call;

    public EmagCall(Call<T> call) {
        this.call = call;
    }

    public Call<T> getCall() {
        return call;
    }
}
