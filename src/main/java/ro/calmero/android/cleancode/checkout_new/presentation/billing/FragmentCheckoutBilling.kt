/*
 * Shows the billing step of checkout. newInstance puts CheckoutArgs into the fragment arguments,
 * and safeArgs rebuilds them on first access. initModel subscribes to the view model's data and
 * logs each value under a fixed tag.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

class FragmentCheckoutBilling : EmagFragment() {

  companion object {
    fun newInstance(args: CheckoutArgs) = FragmentCheckoutBilling().apply { arguments = args.toBundle() }
  }

  override var screenName: ScreenName? = ScreenName.CheckoutBilling

  /**
   * Arguments are parsed only on first use; fromBundle throws if the fragment has no arguments.
   */
  private val safeArgs by lazy { CheckoutArgs.fromBundle(arguments) }
  /**
   * NONE skips synchronization, so the first access must happen on a single thread.
   */
  private val model: CheckoutBillingVM by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_checkout_billing)

  override fun initViewHelpers() {
    super.initViewHelpers()
  }

  override fun setupView(view: View) {
    super.setupView(view)
  }

  override fun initModel() {
    super.initModel()
    // The fragment is the lifecycle owner, so values arrive only while it is started, and the
    // observer is removed when it is destroyed.
    model.someData.observe(this) { it.log("Checkout_logs") }
  }

}
