/*
 * Wraps download with the given DownloadManager as a Completable. The download call runs when
 * buildUseCaseCompletable is called, not on subscribe, and any exception it throws becomes an
 * error Completable.
 */
package ro.calmero.android.cleancode.download

import android.app.DownloadManager
import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase

class DownloadFileTask constructor(
    private val downloadManager: DownloadManager
) : CompletableUseCase<DownloadFileTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        params?.let {
            try {
                download(it.url, downloadManager)
                return Completable.complete()
            } catch (e: Exception) {
                return Completable.error(e)
            }
        }
        // Null params throw directly here rather than producing an error Completable.
        throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val url: String)
}
