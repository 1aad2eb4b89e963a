package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user fields carried in the session tokens (decoded from the tokens string).
 */
public class UserTokensResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_key")
    private String userKey;

    public int getUserId() {
        return userId;
    }

    public String getUserKey() {
        return userKey;
    }
}
