/*
 * Gson model for a password change reply whose data payload carries only a success flag.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class ChangePasswordResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = -4222205602764231794L;

    private ChangePasswordData data;

    public ChangePasswordData getData() {
        return data;
    }

    public void setData(ChangePasswordData data) {
        this.data = data;
    }

    public class ChangePasswordData implements Serializable {
        private static final long serialVersionUID = -3377404946442316054L;

        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        /**
         * Writes the same success field that isSuccess reads; the flag is false when the reply
         * omits it.
         */
        public void setSucces(boolean success) {
            this.success = success;
        }

    }
}
