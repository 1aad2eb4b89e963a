package ro.calmero.android.utils.objects.tracking;

import android.content.Context;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.Promotion;

import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData;
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingDataKt;

/**
 * The ImpressionBatchHolder holds ecommerce product impression data
 * and updates the tracker to have a batch of impressions at once.
 */
public class ImpressionBatchHolder {

    private static final String TAG = "GEcommerceTracker";

    private static final int ECOMMERCE_EVENT_TIME_DELTA = 2 * 1000; // 2 seconds
    public static final int IMPRESSION_LIMIT = 20;

    /**
     * The single shared batch. Its own monitor is the lock that every public method takes.
     */
    private static final ImpressionBatchBuilder impressionBatchBuilder = new ImpressionBatchBuilder();

    /**
     * Returns the shared batch, first sending and resetting it if it is too old or too large
     * and holds at least one impression.
     */
    private static ImpressionBatchBuilder getOrCreateImpressionBatchBuilder(Context ctx) {

        // Callers must already hold the lock on the shared batch, because nothing here
        // synchronizes.
        ImpressionBatchBuilder builder = impressionBatchBuilder;

        // A batch older than 2,000 ms, or holding more than 20 impressions, is sent before the new
        // one is added. For example, a batch created at 10,000 ms is sent by an add at 12,001 ms.
        // An empty batch is never sent and keeps its old timestamp, so after a pause the first
        // impression lands in an expired batch and the next add sends it.
        if ((builder.getCreatedTimestamp() < System.currentTimeMillis() - ECOMMERCE_EVENT_TIME_DELTA ||
                builder.getImpressionCount() > IMPRESSION_LIMIT) && builder.getImpressionCount() > 0) {

            sendBatch(ctx);

            builder.reset();
        }

        return builder;
    }

    /**
     * Sends whatever the shared builder holds. Resetting is left to the caller, which must hold
     * the lock.
     */
    private static void sendBatch(Context ctx) {
        ImpressionBatchBuilder builder = impressionBatchBuilder;
        GAnalyticsUtilsKt.sendEventBuilder(ctx, builder.getBuilder(), null);
        LogUtils.LOGD(TAG, " gav4: sending " + builder.getImpressionCount() + " impressions");
    }


    /**
     * Sends an impression (if there is any) to the tracker.
     */
    public static void flush(Context ctx) {

        ImpressionBatchBuilder builder = impressionBatchBuilder;

        synchronized (builder) {

            if (builder.getImpressionCount() > 0) {
                sendBatch(ctx);
                builder.reset();
            }
        }
    }

    /**
     * Adds an impression to the holder.
     */
    public static void addProductImpression(Context ctx, Product product, String listName, BannerTrackingData trackingData) {

        ImpressionBatchBuilder builder = impressionBatchBuilder;

        synchronized (builder) {

            ImpressionBatchBuilder batch = getOrCreateImpressionBatchBuilder(ctx);
            batch.getBuilder().addImpression(product, listName);
            BannerTrackingDataKt.setCustomDimensions(trackingData, batch.getBuilder());

            batch.incrementImpressionCount();
        }
    }

    /**
     * Adds an promotion to the holder.
     */
    public static void addPromotionImpression(Context ctx, Promotion promotion) {
        ImpressionBatchBuilder builder = impressionBatchBuilder;
        synchronized (builder) {

            ImpressionBatchBuilder batch = getOrCreateImpressionBatchBuilder(ctx);
            batch.getBuilder().addPromotion(promotion);

            // Counted inside the lock, so the next size check sees it.
            batch.incrementImpressionCount();
        }

    }
}
