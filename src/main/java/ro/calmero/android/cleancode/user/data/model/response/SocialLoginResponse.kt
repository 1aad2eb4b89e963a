/*
 * Holds the reply to a social login request: Gson fills Data from the JSON "data" object with a
 * success flag, the email, MFA details, an MFA opt-in flag and the opt-in extra data. Every
 * constructor parameter has a default, so a missing key leaves its field null or false, and a
 * missing "data" leaves data null.
 */
package ro.calmero.android.cleancode.user.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.login.data.model.MFADataEntity
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity
import ro.calmero.android.responses.BaseResponseEmag

/**
 * Response of a social login request.
 */
data class SocialLoginResponse(
    @SerializedName("data")
    val data: Data? = null
) : BaseResponseEmag() {

    companion object {
        /**
         * A fixed serialVersionUID keeps the serialized form stable. Changing it makes instances
         * serialized before the change fail to deserialize.
         */
        private const val serialVersionUID = 4140435217639600208L
    }

    /**
     *  Pojo class to represent the body of the response.
     */
    data class Data(
        @SerializedName("success")
        val isSuccessful: Boolean = false,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("mfa")
        val mfaData: MFADataEntity? = null,

        @SerializedName("mfa_opt_in")
        val isMfaOptin: Boolean = false,

        @SerializedName("extra_data")
        val mfaOptinExtraData: MFARecommendEntity? = null
    ) : Serializable {

        companion object {
            /**
             * Fixed separately from the outer class, because Data is serialized as its own
             * Serializable object.
             */
            private const val serialVersionUID = -8330892700247273620L
        }
    }
}
