/*
 * Pairs a social registration view with its presenter: register sends a password and
 * validatePassword checks a possibly null one, while the view answers with a registered User, an
 * MFA flow start, loading state, a password tooltip toggle or password rule data to bind.
 */
package ro.calmero.android.cleancode.login.presentation.contract

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.login.domain.model.MFAData
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.BaseView

interface ContractRegisterSocial {
    interface View : BaseView<Presenter> {
        fun onRegisterSuccess(user: User)
        fun startMFAFlow(
            mfaData: MFAData,
            socialArgs: SocialArgs
        )
        fun showLoadingView(show: Boolean)
        fun showHidePasswordTooltip(show: Boolean)
        fun bindPasswordRules(validationPasswordData: ValidationPasswordData)
    }

    interface Presenter : RxBasePresenter {
        fun register(password: String)
        fun validatePassword(password: String?)
    }
}
