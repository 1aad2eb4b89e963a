/*
 * Pairs a view and presenter for confirming a password: the presenter takes the password, and the
 * view either receives the resulting User or is sent into an MFA flow with MFAData plus the
 * SocialArgs the login started from.
 */
package ro.calmero.android.cleancode.login.presentation.contract

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.BaseView

interface ContractLoginConfirmPassword {
    interface View : BaseView<Presenter> {
        fun showLoadingView(show: Boolean)
        fun onConfirmPasswordSuccess(user: User)
        fun startMFAFlow(
            mfaData: MFAData,
            socialArgs: SocialArgs
        )
    }

    interface Presenter : RxBasePresenter {
        fun confirmPassword(password: String)
    }
}
