package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One server notification: its text, the form field key it belongs to (for "contextual"
 * messages) and its type ("generic" or "contextual").
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("key")
    private String key;
    @SerializedName("message")
    private String message;
    @SerializedName("type")
    private String type;

    public Message(String key, String message, String type) {
        this.key = key;
        this.message = message;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
