/*
 * Password change reply whose data payload reuses the SocialLoginResponse.Data shape; the two
 * public constants hold the form field names password and password_confirmation.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;

public class ChangeForgetPasswordResponse extends BaseResponseEmag {

    public static final String FIELD_NAME_NEW_PASSWORD = "password";
    public static final String FIELD_NAME_NEW_PASSWORD_CONFIRM = "password_confirmation";
    private static final long serialVersionUID = 2024831218143997453L;

    @SerializedName("data")
    private SocialLoginResponse.Data data;

    public SocialLoginResponse.Data getData() {
        return data;
    }

    public void setData(SocialLoginResponse.Data data) {
        this.data = data;
    }
}
