/*
 * Looks up the postal codes that match each typed query and passes non-empty results to the view.
 * start does nothing, so a lookup only happens when filterData receives a non-empty query. Each
 * lookup runs GetPostalCodesTask with the stored offerIds, and onDestroy disposes that task.
 */
package ro.calmero.android.cleancode.localities.presentation.presenter

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.localities.domain.usecase.GetPostalCodesTask
import ro.calmero.android.cleancode.localities.presentation.ContractChoosePostalCode

class PresenterPostalCodeChooser(private val offerIds : Map<String, String>?,
                                 private val view : ContractChoosePostalCode.View,
                                 private val getPostalCodesTask : GetPostalCodesTask) : ContractChoosePostalCode.Presenter
{
    init {
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun onDestroy() {
        getPostalCodesTask.dispose()
    }

    override fun filterData(query : String) {
        // An empty query starts no request and leaves the last shown codes on screen.
        if (query.length > 0) {
            queryPostalCodes(query)
        }
    }

    private fun queryPostalCodes(postalCodeQuery : String)
    {
        getPostalCodesTask.execute(KtDisposableSingleObserver({
            if (!view.isActive()) {
                return@KtDisposableSingleObserver
            }

            // Null or empty results, like failures, leave the view unchanged.
            it.data.postalCodes?.let { data ->
                if (data.isNotEmpty()) {
                    view.setData(it.data.postalCodes)
                }
            }

        }, {
        }), GetPostalCodesTask.Params(postalCodeQuery, offerIds))
    }
}
