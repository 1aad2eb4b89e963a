package ro.calmero.android.cleancode._common.rx

import ro.calmero.android.utils.objects.BasePresenter

/**
 * @see [BasePresenter]
 */
interface RxBasePresenter : BasePresenter {

    /**
     * Destroys the presenter and all it's dependent objects
     */
    fun onDestroy()

}
