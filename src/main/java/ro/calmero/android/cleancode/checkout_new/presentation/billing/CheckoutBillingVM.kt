/*
 * Exposes one LiveData string that is set at construction, so observers receive it at once.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckoutBillingVM : ViewModel() {

  val someData = MutableLiveData<String>()

  init {
    someData.value = "Some Data"
  }

}
