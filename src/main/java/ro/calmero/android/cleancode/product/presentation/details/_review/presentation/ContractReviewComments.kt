/*
 * Declares the comment-posting screen contract: the presenter takes the comment text, and the view
 * toggles loading, shows a success dialog or opens login.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.utils.objects.BaseView

interface ContractReviewComments {

    interface View : BaseView<Presenter> {
        fun toggleLoadingView(show: Boolean)
        fun showSuccessDialog()
        fun openLoginScreen()
    }

    interface Presenter : RxBasePresenter {
        fun postComment(commentContent: String)
    }
}
