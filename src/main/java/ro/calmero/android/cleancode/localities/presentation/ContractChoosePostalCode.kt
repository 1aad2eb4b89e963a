/*
 * Declares the contract for choosing a postal code: the presenter receives filter queries, and the
 * view receives the matching postal codes through setData.
 */
package ro.calmero.android.cleancode.localities.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.utils.objects.BaseView

interface ContractChoosePostalCode {
    interface View : BaseView<Presenter> {
        fun setData(data : List<PostalCode>)
    }

    interface Presenter : RxBasePresenter {
        fun filterData(query : String)
    }
}
