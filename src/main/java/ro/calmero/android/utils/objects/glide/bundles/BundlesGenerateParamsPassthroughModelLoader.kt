/*
 * Glide model loader that wraps each BundlesGenerateParams request in a BundlesDataFetcher sized
 * to the request. Each request is keyed by ObjectKey(model), so equal params reuse cached results,
 * and every model is accepted.
 */
package ro.calmero.android.utils.objects.glide.bundles

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class BundlesGenerateParamsPassthroughModelLoader(val context: Context) : ModelLoader<BundlesGenerateParams, Bitmap> {

    override fun buildLoadData(model: BundlesGenerateParams, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData<Bitmap>(ObjectKey(model), BundlesDataFetcher(context, model, width, height))

    override fun handles(model: BundlesGenerateParams) = true
}
