/*
 * Models a user-details update response whose "data" object carries only a success flag.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class UpdateUserDetailsResponse extends BaseResponseEmag implements
        Serializable {

    private static final long serialVersionUID = 205764608937484317L;

    private UpdateUserData data;

    public UpdateUserData getData() {
        return data;
    }

    public void setData(UpdateUserData data) {
        this.data = data;
    }

    public class UpdateUserData implements Serializable {

        private static final long serialVersionUID = 5690063274313354521L;

        /**
         * Package-private with no annotation, so Gson binds it to the "success" key, and it reads
         * false when that key is absent.
         */
        boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

    }

}
