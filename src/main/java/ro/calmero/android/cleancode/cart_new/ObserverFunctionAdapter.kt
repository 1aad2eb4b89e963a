/*
 * Wraps a one-argument function as a LiveData Observer that hands every value it receives to that
 * function. Equality and hash code come from the wrapped function. So any two function-adapter
 * observers that wrap the same function compare equal.
 */
package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()

    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
