/*
 * Pairs a chooser view with a presenter that acts on one chosen MFAType; the view shows an email
 * label and an SMS label, then opens the next step with ActivityMFA.Args or closes the flow.
 */
package ro.calmero.android.cleancode.login.presentation.contract

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.login.domain.model.MFAType
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.utils.objects.BaseView

interface ContractLoginMFAChooser {
    interface View : BaseView<Presenter> {
        fun showLoadingView(show: Boolean)
        fun onSuccess(args: ActivityMFA.Args)
        fun displayMethods(email: String, sms: String)
        fun closeMFAFlow()
    }

    interface Presenter : RxBasePresenter {
        fun chooseMethod(type: MFAType)
    }
}
