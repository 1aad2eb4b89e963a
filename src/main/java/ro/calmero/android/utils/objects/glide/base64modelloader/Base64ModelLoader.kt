/*
 * Glide model loader that turns a string model into a ByteBuffer. handles accepts any string that
 * begins with "data:", and buildLoadData keys the load by the whole string and hands it to a
 * fetcher. The fetcher does all its work synchronously inside loadData, so cancel and cleanup have
 * nothing to stop or free.
 */
package ro.calmero.android.utils.objects.glide.base64modelloader

import android.util.Base64
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer

/**
 * Loads images given inline as base64 data URIs ("data:image/png;base64,....").
 */
class Base64ModelLoader : ModelLoader<String, ByteBuffer> {

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<ByteBuffer> =
        ModelLoader.LoadData(ObjectKey(model), Base64DataFetcher(model))

    override fun handles(model: String): Boolean = model.startsWith(DATA_URI_PREFIX)

    private class Base64DataFetcher(private val model: String) : DataFetcher<ByteBuffer> {

        // With no comma, indexOf gives -1, the substring starts at 0, and the whole string is
        // decoded.
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            // The payload starts after the first comma: "data:[<mediatype>][;base64],<data>".
            val base64Section = model.substring(model.indexOf(',') + 1)
            try {
                // Malformed base64 makes decode throw IllegalArgumentException, which is reported
                // to Glide as a failed load.
                callback.onDataReady(ByteBuffer.wrap(Base64.decode(base64Section, Base64.DEFAULT)))
            } catch (e: IllegalArgumentException) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    private companion object {
        const val DATA_URI_PREFIX = "data:"
    }
}
