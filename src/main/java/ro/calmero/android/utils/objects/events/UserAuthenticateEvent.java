/*
 * Event wrapping a User reference from the constructor; the getter returns that same reference,
 * null included.
 */
package ro.calmero.android.utils.objects.events;

import ro.calmero.android.holders.User;

/**
 * User submits authentication data
 */
public class UserAuthenticateEvent {
    private User mUserData;

    public UserAuthenticateEvent(User UserData) {
        mUserData = UserData;
    }

    public User getUserData() {
        return mUserData;
    }
}
