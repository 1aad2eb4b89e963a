/*
 * Contract for checking a Retrofit response in a reactive chain and returning the response to pass
 * downstream.
 */
package ro.calmero.android.cleancode.network.retrofit

import java.lang.reflect.Type

import retrofit2.Response
import retrofit2.Retrofit

interface RxProcessResponseFailure {

    fun <T> processResponse(retrofit: Retrofit, typeOfT: Type, response: Response<T>) : Response<T>

    fun processFailure(throwable: Throwable?)

}
