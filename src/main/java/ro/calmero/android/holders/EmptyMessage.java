/*
 * Texts and icon for an empty-state message: icon URL, title, body and button label. Each is read
 * from the JSON key held in the matching constant and can also be set directly.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmptyMessage implements Serializable {
    private static final long serialVersionUID = 9031087897878583488L;

    /**
     * These constants are the JSON keys used by the annotations below. Renaming a value changes
     * which key is read.
     */
    private final static String ICON = "icon";
    private final static String BTN_LABEL = "button_label";
    private final static String BODY = "body";
    private final static String TITLE = "title";

    @SerializedName(value = ICON)
    private String mIconUrl;

    @SerializedName(value = BTN_LABEL)
    private String mBtnLabel;

    @SerializedName(value = BODY)
    private String mBody;

    @SerializedName(value = TITLE)
    private String mTitle;

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public String getBtnLabel() {
        return mBtnLabel;
    }

    public void setBtnLabel(String mBtnLabel) {
        this.mBtnLabel = mBtnLabel;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String mBody) {
        this.mBody = mBody;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
