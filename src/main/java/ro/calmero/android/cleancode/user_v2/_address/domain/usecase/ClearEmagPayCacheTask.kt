/*
 * Clears the cached pay information in the data source without waiting for it. execute subscribes
 * on the io scheduler, delivers the outcome on the Android main thread, and only logs either
 * success or the error.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource

class ClearEmagPayCacheTask(private val repo: UserAddressDataSource) {

    /**
     * Returns at once, and the caller gets no handle to wait for or cancel the clearing.
     */
    fun execute() {
        repo.clearEmagPayInformation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                KtDisposableCompletableObserver(
                    {
                        log("Emag pay cache has been cleared", LOG_TAG)
                    },
                    {
                        log("Emag pay cache throws $it", LOG_TAG)
                    }
                )
            )
    }

    companion object {
        private const val LOG_TAG = "EMAG_PAY"
    }
}
