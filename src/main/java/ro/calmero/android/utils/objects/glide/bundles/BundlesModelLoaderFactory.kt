/*
 * Glide factory for bundle bitmaps: build ignores multiFactory and returns a new
 * BundlesGenerateParamsPassthroughModelLoader bound to the stored context. Teardown has nothing to
 * release.
 */
package ro.calmero.android.utils.objects.glide.bundles

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class BundlesModelLoaderFactory(val context: Context) : ModelLoaderFactory<BundlesGenerateParams, Bitmap> {

    override fun teardown() {}

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<BundlesGenerateParams, Bitmap> {
        return BundlesGenerateParamsPassthroughModelLoader(context)
    }
}
