/*
 * Builds one merged bundle bitmap by handing the two product image URLs and the separator drawable
 * from a BundlesGenerateParams to BundleBitmapCreator, together with the requested output size.
 */
package ro.calmero.android.utils.objects.glide.bundles;

import android.content.Context;
import android.graphics.Bitmap;

import ro.calmero.android.utils.BundleBitmapCreator;
import ro.calmero.android.utils.LogUtils;

public class BundlesGenerators {

    private static final String TAG = "BundlesGenerators";

    /**
     * Note the argument order: height comes before width here, and mergeBitmaps receives them in
     * that same order. Only the size is logged, not the URLs, and params must not be null because
     * its getters are called with no check.
     */
    public static Bitmap mergedProductsIcons(final Context context, final int resultBitmapHeight, final int resultBitmapWidth, final BundlesGenerateParams params) {
        LogUtils.LOGD(TAG, "mergedProductsIcons() called with: resultBitmapHeight = [" + resultBitmapHeight + "], resultBitmapWidth = [" + resultBitmapWidth + "]");
        return BundleBitmapCreator.mergeBitmaps(
                context,
                params.getFirstProductImageUrl(),
                params.getSecondProductImageUrl(),
                params.getSeparatorDrawableRes(),
                resultBitmapHeight,
                resultBitmapWidth
        );
    }

}
