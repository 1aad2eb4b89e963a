package ro.calmero.android.cleancode.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

/**
 * Queues the file at url with the system download manager, saved under the public Downloads folder
 * with the url's last path segment as its name; the notification stays after completion.
 */
fun download(url: String, downloadManager: DownloadManager) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
    downloadManager.enqueue(request)
}
