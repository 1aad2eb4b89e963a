package ro.calmero.android.x_base

/**
 * Host callbacks that BaseLoadingFragment calls to show and hide a loading indicator.
 */
interface ShowLoadingListener {
    fun showLoading()
    fun hideLoading()
}
