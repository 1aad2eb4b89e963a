/*
 * Pairs a view that toggles loading and receives the uniqueness result with updated SocialArgs,
 * and a presenter that starts the check for one email string.
 */
package ro.calmero.android.cleancode.login.presentation.contract

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.login.presentation.view.SocialArgs
import ro.calmero.android.utils.objects.BaseView

interface ContractLoginCheckEmail {
    interface View : BaseView<Presenter> {
        fun showLoading(show: Boolean)
        fun onSuccess(isUnique: Boolean, args: SocialArgs)
    }

    interface Presenter : RxBasePresenter {
        fun checkUniqueEmail(email: String)
    }
}
