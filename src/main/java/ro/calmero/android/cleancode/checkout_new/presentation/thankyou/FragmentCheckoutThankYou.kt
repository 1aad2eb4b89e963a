/*
 * Shows the checkout thank-you screen. The base fragment inflates the layout, and CheckoutArgs are
 * read lazily from the arguments bundle that newInstance sets. During initModel the fragment
 * observes the view model's string and logs each value under the Checkout_logs tag.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

class FragmentCheckoutThankYou : EmagFragment() {

    override var screenName: ScreenName? = ScreenName.CheckoutThankYou

    /**
     * Lazy, so the bundle is read on first use, after newInstance has attached it, and not when
     * the fragment is constructed.
     */
    private val safeArgs by lazy { CheckoutArgs.fromBundle(arguments) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_checkout_thank_you_new)

    /**
     * Koin supplies this view model, scoped to the fragment.
     */
    private val model by viewModel<CheckoutThankYouVM>()

    override fun initViewHelpers() {
        super.initViewHelpers()

    }

    override fun setupView(view: View) {
        super.setupView(view)

    }

    override fun initModel() {
        super.initModel()

        // The fragment is the lifecycle owner here, so values arrive only while it is active and
        // the observer is dropped when it is destroyed.
        model.someData.observe(this) {
            it.log("Checkout_logs")
        }
    }

    companion object {

        fun newInstance(args: CheckoutArgs) = FragmentCheckoutThankYou().apply {
            arguments = args.toBundle()
        }
    }
}
