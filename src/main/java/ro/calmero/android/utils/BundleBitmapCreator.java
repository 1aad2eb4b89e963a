package ro.calmero.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * This class is responsible for getting two bitmaps from their URL provided,
 * then merging them with a separator into a single bitmap
 */
public class BundleBitmapCreator {


    public interface BitmapCreatorListener {
        public void onBitmapCreated(final Bitmap result);
    }

    /**
     * This method is responsible for creating the needed bitmap, by downloading
     * the two provided bitmaps and merging them into a third bitmap. Then the
     * provided listener will have its onBitmapCreated method called and will be
     * provided with the merged bitmap result.
     *
     * @param appContext        The context; its application context is used
     * @param imageUrlFirst     The first URL to get the bitmap from
     * @param imageUrlSecond    The second URL to get the bitmap from
     * @param separatorResource Resource for separator bitmap
     * @param listener          BitmapCreatorListener that will receive the
     * callback when bitmap creation has finished
     *
     * @throws IllegalArgumentException in case any of the provided arguments are null / empty
     */
    public static void createBitmap(final Context appContext, final String imageUrlFirst,
                                    final String imageUrlSecond, final int separatorResource,
                                    final BitmapCreatorListener listener) throws IllegalArgumentException {

        // Arguments are checked up front so errors surface on the caller's thread and not inside
        // the background task.
        if (appContext == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        if (TextUtils.isEmpty(imageUrlFirst)) {
            throw new IllegalArgumentException("First image URL cannot be null or empty");
        }

        if (TextUtils.isEmpty(imageUrlSecond)) {
            throw new IllegalArgumentException("Second image URL cannot be null or empty");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }

        createMergedBitmap(appContext.getApplicationContext(), imageUrlFirst, imageUrlSecond, separatorResource, listener);
    }

    /**
     * Creates the merged bitmap by downloading bitmaps from urls and merging them into one
     */
    private static void createMergedBitmap(final Context appContext, final String imageUrlFirst,
                                           final String imageUrlSecond, final int separatorResource,
                                           final BitmapCreatorListener listener) {
        // The work runs on an AsyncTask and the listener is called back on the main thread.
        new BitmapCreatorTask(appContext.getApplicationContext(), separatorResource, listener)
                .execute(imageUrlFirst, imageUrlSecond);
    }

    public static Bitmap mergeBitmaps(
            final Context context,
            final String firstImageStringUrl,
            final String secondImageStringUrl,
            final int separatorResource,
            final int height,
            final int width) {
        // The Picasso get() calls block, so this must not run on the main thread.
        Utils.assertBackgroundThread();
        try {
            // Both images are scaled to fit a square of half the target width; the caching flags
            // keep these one-off bitmaps out of the memory cache. The height argument is not used.
            Bitmap bitmap1 = Picasso
                    .get()
                    .load(firstImageStringUrl)
                    .resize(width / 2, width / 2)
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .get();
            Bitmap bitmap2 = Picasso
                    .get()
                    .load(secondImageStringUrl)
                    .resize(width / 2, width / 2)
                    .centerInside()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .get();
            LogUtils.LOGE("Picasso Bundle", "mergeBitmaps1");
            return mergeBitmaps( context, bitmap1, bitmap2, separatorResource);
        } catch (Exception e) {
            LogUtils.LOGE("Picasso Bundle", "mergeBitmaps1_ERROR");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Merges two bitmaps into a single one.
     *
     * @return                  A bitmap having the provided bitmap on the left,
     * the provided
     * separator bitmap in the middle and the second provided bitmap on the
     * right, all bitmap having their height centered
     */
    public static Bitmap mergeBitmaps(final Context context,
                                      final Bitmap bitmap1, final Bitmap bitmap2,
                                      final int separatorResource) {
        Utils.assertBackgroundThread();
        Bitmap resultBitmap = null;
        try {
            LogUtils.LOGE("Glide Bundle", "mergeBitmaps2");
            // Sizes derive from the first bitmap's width: for a width of 300, the separator is 50
            // px square and the gap on each side of it is 30 px.
            final int separatorBitmapSize = bitmap1.getWidth() / 6;
            final Bitmap bitmapSeparator = BitmapFactory.decodeResource(context.getResources(), separatorResource);
            final Bitmap bitmapSeparatorScaled = Bitmap.createScaledBitmap(bitmapSeparator, separatorBitmapSize, separatorBitmapSize, false);

            final int separatorSeparation = bitmap1.getWidth() / 10;
            // The canvas is as tall as the taller image; every piece is centered vertically.
            final int height = Math.max(bitmap1.getHeight(), bitmap2.getHeight());

            final int width = bitmap1.getWidth() + separatorSeparation * 2 + bitmapSeparatorScaled.getWidth() + bitmap2.getWidth();

            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(resultBitmap);

            // A white fill keeps the uncovered areas from staying transparent.
            canvas.drawRGB(255, 255, 255);
            // The subtraction binds before the shift, so this is (height - h) / 2.
            canvas.drawBitmap(bitmap1, 0, height - bitmap1.getHeight() >> 1, null);
            canvas.drawBitmap(bitmapSeparatorScaled, bitmap1.getWidth() + separatorSeparation, height - bitmapSeparatorScaled.getHeight() >> 1, null);
            // The first input bitmap is recycled here, so callers must not use it again; the
            // second one is not.
            bitmap1.recycle();
            bitmapSeparatorScaled.recycle();
            // Placing the second image at the right edge leaves exactly the separator and both
            // gaps between it and the first.
            canvas.drawBitmap(bitmap2, width - bitmap2.getWidth(), height - bitmap2.getHeight() >> 1, null);
            Log.e("Glide", "mergeBitmapsFinal");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when creating or drawing failed.
        return resultBitmap;
    }

    /**
     * AsyncTask that delivers the resulting bitmap to the provided listener,
     * or recycles it when there is no listener.
     */
    public static class BitmapCreatorTask extends AsyncTask<String, Void, Bitmap> {

        private BundleBitmapCreator.BitmapCreatorListener listener;
        private Context appContext;
        private int separatorResource;

        public BitmapCreatorTask(final Context appContext, final int separatorResource,
                                 final BundleBitmapCreator.BitmapCreatorListener listener) {
            this.appContext = appContext;
            this.separatorResource = separatorResource;
            this.listener = listener;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(final Bitmap result) {

            // Without a listener the result is recycled so its memory is released.
            if (listener != null) {
                listener.onBitmapCreated(result);
            } else if (result != null) {
                result.recycle();
            }
        }

    }
}
