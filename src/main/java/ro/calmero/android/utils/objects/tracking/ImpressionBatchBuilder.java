/*
 * Holds one pending analytics event batch: an event builder in the Ecommerce category, the time
 * the batch was started and how many impressions it holds.
 */
package ro.calmero.android.utils.objects.tracking;

import com.google.android.gms.analytics.HitBuilders;

public class ImpressionBatchBuilder {

  private long createdTimestamp;
  private HitBuilders.EventBuilder builder;
  private int impressionCount;

  public ImpressionBatchBuilder() {
    reset();
  }

  /**
   * Replaces the builder instead of clearing it, so a builder obtained earlier from getBuilder is
   * left untouched; the timestamp restarts at the current time.
   */
  public void reset() {
    createdTimestamp = System.currentTimeMillis();
    builder = new HitBuilders.EventBuilder();
    builder.setCategory("Ecommerce");
    impressionCount = 0;
  }

  public long getCreatedTimestamp() {
    return createdTimestamp;
  }

  public HitBuilders.EventBuilder getBuilder() {
    return builder;
  }

  public int getImpressionCount() {
    return impressionCount;
  }

  public void incrementImpressionCount() {
    impressionCount++;
  }
}
