/*
 * Models a response whose "data" object holds a single success flag. It can be read from JSON, or
 * built directly with a chosen flag through the boolean constructor.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

public class SuccessResponse extends BaseResponseEmag {

    private static final long serialVersionUID = -4434897658025836067L;

    private Success data;

    /**
     * Leaves data null, which is the state deserialization starts from.
     */
    public SuccessResponse() { }

    /**
     * Builds the inner Success bound to this instance, so getData returns it right away.
     */
    public SuccessResponse(final boolean isSuccess) {
        setData(new Success(isSuccess));
    }

    public Success getData() {
        return data;
    }

    public void setData(Success data) {
        this.data = data;
    }

    /**
     * A non-static inner class: outside this class an instance needs an enclosing SuccessResponse,
     * as in response.new Success(true).
     */
    public class Success implements Serializable {

        private static final long serialVersionUID = 7967919287750625192L;

        private boolean success;

        public Success() { }

        public Success(final boolean isSuccess) {
            setSuccess(isSuccess);
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
