/*
 * Pairs a code entry view with its presenter: the presenter confirms a typed code, regenerates
 * one, optionally through the alternative method, and can fill the code from an SMS text; the view
 * handles the countdown, method display, auto completion and the several ways the flow can end.
 */
package ro.calmero.android.cleancode.login.presentation.contract

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.cleancode.login.domain.model.MFAMethod
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.BaseView

interface ContractLoginMFACodeConfirmation {
    interface View : BaseView<Presenter> {

        fun showLoadingView(show: Boolean)
        fun updateTimer(seconds: Long)
        fun openSuccessScreen(labels: MFALabels?)
        fun closeMFAFlow()
        fun closeFlowWithoutConfirmation()
        /**
         * shouldAskForGeniusTrial defaults to false, so callers that pass only the user and the
         * redirect flag get false.
         */
        fun onSuccess(user: User?, shouldRedirectToMyAccount: Boolean, shouldAskForGeniusTrial: Boolean = false)
        fun displayMethod(mfaMethod: MFAMethod)
        fun enableCodeRegeneration(activeMFAMethod: MFAMethod, alternativeMFAMethod: MFAMethod?)
        fun startSMSRetriever()
        fun autoCompleteCode(code: String)
    }

    interface Presenter : RxBasePresenter {
        fun getLabels(): MFALabels?
        fun confirmCode(code: String)
        fun regenerateCode(alternateMethod: Boolean = false)
        fun autoCompleteCodeFromSms(sms: String?)
    }
}
