/*
 * Wraps the signed-in user's details, read from the answer's "data" field, as a User. setData lets
 * code replace that User after parsing.
 */
package ro.calmero.android.responses;

import java.io.Serializable;

import ro.calmero.android.holders.User;

/**
 * The signed-in user's details.
 */
public class UserDetailsResponse extends BaseResponseEmag implements Serializable {

    private static final long serialVersionUID = 1L;

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
