/*
 * Glide fetcher that builds a bundle bitmap synchronously on the calling thread. It runs
 * BundlesGenerateParamsBitmapResourceDecoder with the fetcher's model, width and height, then
 * passes the resulting bitmap to Glide's callback.
 */
package ro.calmero.android.utils.objects.glide.bundles

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException

class BundlesDataFetcher(val context: Context,
                         val model: BundlesGenerateParams,
                         val width: Int,
                         val height: Int
) : DataFetcher<Bitmap> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        try {
            val resource = BundlesGenerateParamsBitmapResourceDecoder(context).decode(model, width, height, Options())
            // A null resource from the decoder passes null to onDataReady.
            callback.onDataReady(resource?.get())
        } catch (e: IOException) {
            // Only an IOException is routed to onLoadFailed.
            callback.onLoadFailed(e)
        }
    }

    /**
     * There is nothing to release or interrupt, because all work finishes inside loadData.
     */
    override fun cleanup() {

    }

    override fun cancel() {

    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
