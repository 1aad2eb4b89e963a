/*
 * Contract for checking login status, answered through a logged-in or not-logged-in callback.
 */
package ro.calmero.android.cleancode.user.domain;

public interface UserLoginStatusChecker {

    void checkUserLoginStatus(UserLoginStatusCallback userCallback);

    interface UserLoginStatusCallback {

        void onLoggedIn();

        void onNotLoggedIn();
    }
}
