/*
 * Glide factory that supplies a Base64ModelLoader for String models that yield ByteBuffer data. It
 * holds no state of its own, so teardown has nothing to release.
 */
package ro.calmero.android.utils.objects.glide.base64modelloader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.nio.ByteBuffer

class Base64ModelLoaderFactory : ModelLoaderFactory<String, ByteBuffer> {

    override fun teardown() {}

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, ByteBuffer> {
        return Base64ModelLoader()
    }
}
