/*
 * Counts the loading indicators shown through the attached host, which is used only if it
 * implements ShowLoadingListener. Each show increments the counter and each hide decrements it,
 * both only while a host is attached. onDetach hides the remaining count before dropping the host.
 */
package ro.calmero.android.x_base

import android.content.Context
import androidx.fragment.app.Fragment

@Deprecated("Use EmagFragment")
open class BaseLoadingFragment : Fragment() {

    private var showLoadingCallback: ShowLoadingListener? = null
    /**
     * Can go negative if hides outnumber shows; the drain loop then makes no calls.
     */
    private var loadingIndicatorsPending = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShowLoadingListener) {
            showLoadingCallback = context
        }
    }

    override fun onDetach() {
        hideAllShownLoadingIndicators()
        showLoadingCallback = null
        super.onDetach()
    }

    protected fun showLoadingIndicator() {
        showLoadingCallback?.let {
            it.showLoading()
            ++loadingIndicatorsPending
        }
    }

    protected fun hideLoadingIndicator() {
        showLoadingCallback?.let {
            it.hideLoading()
            --loadingIndicatorsPending
        }
    }

    private fun hideAllShownLoadingIndicators() {
        while (loadingIndicatorsPending > 0) {
            showLoadingCallback?.hideLoading()
            --loadingIndicatorsPending
        }
    }
}
