/*
 * Glide decoder that turns BundlesGenerateParams into a Bitmap resource. It asks
 * BundlesGenerators.mergedProductsIcons for the bitmap and wraps the result using Glide's shared
 * bitmap pool.
 */
package ro.calmero.android.utils.objects.glide.bundles

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import ro.calmero.android.utils.LogUtils

class BundlesGenerateParamsBitmapResourceDecoder(val context: Context) : ResourceDecoder<BundlesGenerateParams, Bitmap> {

    companion object {
        const val TAG = "BundleBitmapResourceDecoder"
    }

    override fun decode(source: BundlesGenerateParams, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        LogUtils.LOGD(TAG, "decode() called with: source = [$source], width = [$width], height = [$height]")
        // BitmapResource.obtain returns null when the generated bitmap is null, so callers must
        // handle a null resource.
        return BitmapResource.obtain(BundlesGenerators.mergedProductsIcons(context, height, width, source), Glide.get(context).bitmapPool)
    }

    /**
     * Accepts every params object, whatever the options.
     */
    override fun handles(source: BundlesGenerateParams, options: Options): Boolean = true
}
