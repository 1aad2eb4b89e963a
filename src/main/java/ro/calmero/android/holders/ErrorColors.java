/*
 * Four ARGB colors for an error screen, read from JSON: background, text, button background and
 * button text. Any of them is null when its key is absent.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorColors implements Serializable {
    private static final long serialVersionUID = 2827193074813063061L;

    @SerializedName(value = "background")
    private ARGB mBackgroundColor;

    @SerializedName(value = "button_background")
    private ARGB mButtonBackgroundColor;

    @SerializedName(value = "button_text")
    private ARGB mButtonTextColor;

    @SerializedName(value = "text")
    private ARGB mTextColor;

    public ARGB getTextColor() {
        return mTextColor;
    }

    public ARGB getBackgroundColor() {
        return mBackgroundColor;
    }

    public ARGB getButtonTextColor() {
        return mButtonTextColor;
    }

    public ARGB getButtonBackgroundColor() {
        return mButtonBackgroundColor;
    }
}
