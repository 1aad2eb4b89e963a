/*
 * Posts a value to a MutableLiveData after a delay, scheduled on the main looper.
 */
package ro.calmero.android.cleancode._common.extensions

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postDelayed(value: T, delayInMs: Long) {
    Handler(Looper.getMainLooper()).postDelayed({
        postValue(value)
    }, delayInMs)
}
