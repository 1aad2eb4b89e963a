package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describes an error animation: a list of animation URLs, how many loops to play and an optional
 * video. All are read-only after deserialization.
 */
public class ErrorAnimation implements Serializable {

    private static final long serialVersionUID = -1697309675106566946L;
    @SerializedName(value = "urls")
    private List<String> mAnimationUrls;

    /**
     * Stays 0 when "loops" is missing.
     */
    @SerializedName(value = "loops")
    private int mLoopingNumber;

    @SerializedName(value = "video")
    private Video mVideo;

    public List<String> getAnimationUrls() {
        return mAnimationUrls;
    }

    public int getLoopingNumber() {
        return mLoopingNumber;
    }

    public Video getVideo() {
        return mVideo;
    }
}
