/*
 * Adapts a plain function to a LiveData Observer, forwarding each emitted value to it.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FragmentCheckoutPaymentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
  /**
   * Comparing by delegate lets removeObserver match a separately built wrapper around the same
   * function.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Derived from the delegate so it stays consistent with equals.
   */
  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }

  override fun onChanged(o: Any?) = function.invoke(o)
}
