/*
 * Models a checkout-step validation result: a deprecated, read-only wrapper around a success flag,
 * an empty flag and an integer id.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

@Deprecated
public class ValidateCheckoutStepResponse extends BaseResponseEmag {

    private static final long serialVersionUID = 6052634940890687395L;

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * No setters exist, so all three values come from deserialization. Missing keys leave them
     * false, false and 0.
     */
    public class Data implements Serializable {

        private static final long serialVersionUID = -4417713950514746631L;

        private boolean success;

        private boolean empty;
        private int id;

        public boolean isSuccess() {
            return success;
        }

        public int getId() {
            return id;
        }

        public boolean isEmpty() {
            return empty;
        }

    }

}
