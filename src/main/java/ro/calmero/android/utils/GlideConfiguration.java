/*
 * Sets Glide's global defaults: ARGB_8888 decoding when the device is not low on memory, and a 50
 * MB disk cache in the app's internal cache directory.
 */
package ro.calmero.android.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfiguration implements GlideModule {

  private static final int MB = 1024 * 1024;

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // When memory is low, no default format is set, and Glide's own default applies.
    if (!Utils.isLowOnMemory(context)) {
      builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    }

    // 50 * 1,048,576 = 52,428,800 bytes.
    final int diskCacheSize = 50 * MB;
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Intentionally left blank;
  }
}
