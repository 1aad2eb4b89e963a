/*
 * Holds a Serializable copy of an image's size and URL, tagged as a regular or a bundle image. A
 * null image leaves both size and URL null.
 */
package ro.calmero.android.holders;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.cleancode._common.extensions.ImageExtensionsKt;

public class ImageWrapper implements Serializable {
    public static final int IMAGE_TYPE_REGULAR = 0;
    public static final int IMAGE_TYPE_BUNDLE = 1;

    /**
     * With IntDef and source retention, lint can flag constructor arguments other than the two
     * type constants. Nothing of it is kept at runtime.
     */
    @IntDef({IMAGE_TYPE_REGULAR, IMAGE_TYPE_BUNDLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageType {
    }

    private final String size;
    private final String url;
    private int mImageType;

    public ImageWrapper(final Image image, @ImageType int imageType) {
        size = image != null ? image.getSize() : null;
        url = image != null ? image.getUrl() : null;
        mImageType = imageType;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The url as an image of the gallery gives it, prefixed with the static server's when it is a
     * path.
     */
    public String getNormalizedUrl() {
        // Builds a fresh Image from the stored size and URL on each call so the shared Kotlin
        // normalization can be reused.
        return ImageExtensionsKt.getNormalizedUrl(new Image(size, url));
    }
}
