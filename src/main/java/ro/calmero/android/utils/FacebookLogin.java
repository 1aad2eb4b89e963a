/*
 * Wraps Facebook login for one Activity and reports the outcome through the FacebookLoginIsDone
 * listener. The constructor registers a callback on the shared LoginManager through a new
 * CallbackManager. The caller must set the listener before login() and must forward the activity's
 * onActivityResult here. On success the access token is stored and the current Profile fills a
 * User. If no profile is loaded yet, a ProfileTracker waits for one, and a Graph "me" request
 * fetches the email in the background. getFriends separately queries the friends list and hands it
 * to the FacebookFriends listener. onDestroy drops the listener, the tracker and the callback
 * manager.
 */
package ro.calmero.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ro.calmero.android.BuildConfig;
import ro.calmero.android.holders.User;

public class FacebookLogin {
    /**
     * Receives login results only after onActivityResult forwards them; onDestroy sets it to null.
     */
    private CallbackManager callbackManager;
    private FacebookLoginIsDone isDone;
    private FacebookFriends mFacebookFriends;
    private User user;
    /**
     * Set from the login result or from getAccessToken. The profile tracker reads it to decide
     * between success and error.
     */
    private AccessToken mAccessToken;
    private Activity activity;
    /**
     * Stays empty until the Graph "me" request completes with an email field. It is left unchanged
     * if the response has no email or no JSON object.
     */
    private String email = "";
    private ProfileTracker profileTracker;
    /**
     * Graph API version used by both the email request and the friends request.
     */
    private final String FACEBOOK_GRAPH_API_VERSION = "v20.0";

    public FacebookLogin(final Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        callbackManager = CallbackManager.Factory.create();

        // LoginManager is a process-wide singleton, so this registration routes its results into
        // this instance's callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                mAccessToken = loginResult.getAccessToken();

                // Fails fast only when a listener is set; with no listener and no token, execution
                // carries on to the profile and email steps.
                if (isDone != null && mAccessToken == null) {
                    isDone.onError(new FacebookException("AccessToken null"));
                    return;
                }

                // With a profile already loaded, success is reported at once and the method
                // returns before the email request. With no profile yet, the tracker reports later
                // and the email request below is still sent.
                Profile profile = Profile.getCurrentProfile();
                if (profile == null) {
                    instantiateProfileTracker();
                } else {
                    if (profileTracker != null) profileTracker.stopTracking();

                    if (isDone != null) {
                        populateUserVariable(profile);
                        if (mAccessToken != null) {
                            isDone.onSuccess(profile.getId(), mAccessToken);
                            return;
                        }
                    }
                }

                // Reached only when success was not reported above, that is when no profile was
                // available yet or no listener is set. The callback stores the email or prints the
                // stack trace when the object is null or lacks the field.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                try {
                                    email = object.getString("email");
                                } catch (NullPointerException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email");
                request.setVersion(FACEBOOK_GRAPH_API_VERSION);
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                if (BuildConfig.DEBUG) LogUtils.LOGD("TAGGG", "onCancel");
                if (isDone != null) {
                    isDone.onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (BuildConfig.DEBUG) {
                    error.printStackTrace();
                    LogUtils.LOGD("TAGGG", "onError" + error.toString());
                }
                if (isDone != null) {
                    isDone.onError(error);
                }
            }
        });
    }

    /**
     * Replaces user with a new User. Long.parseLong throws NumberFormatException if the profile id
     * is not numeric. When the full name is empty, the name is built from the non-empty first,
     * middle and last names, each followed by a space. For example, first "A", empty middle and
     * last "B" give "A B " with a trailing space, and all three empty give "".
     */
    private void populateUserVariable(final Profile profile) {
        user = new User();
        user.setId(Long.parseLong(profile.getId()));

        String profileName = profile.getName();
        if (!TextUtils.isEmpty(profileName)) {
            user.setName(profileName);
        } else {
            String name = "";

            String profileFirstName = profile.getFirstName();
            String profileMiddleName = profile.getMiddleName();
            String profileLastName = profile.getLastName();

            name += TextUtils.isEmpty(profileFirstName) ? "" : profileFirstName + " ";
            name += TextUtils.isEmpty(profileMiddleName) ? "" : profileMiddleName + " ";
            name += TextUtils.isEmpty(profileLastName) ? "" : profileLastName + " ";

            user.setName(name);
        }
    }

    public void setLoginIsDone(final FacebookLoginIsDone isDone) {
        this.isDone = isDone;
    }

    public void setFacebookFriends(final FacebookFriends facebookFriends) {
        this.mFacebookFriends = facebookFriends;
    }

    /**
     * After this, onActivityResult must not be called, because callbackManager is null; pending
     * Graph callbacks may still write email.
     */
    public void onDestroy() {
        if (BuildConfig.DEBUG) LogUtils.LOGD("FacebookLogin", "onDestroy");
        isDone = null;
        if (profileTracker != null) profileTracker.stopTracking();
        callbackManager = null;
        profileTracker = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public User getCurrentUser() {
        return user;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Throws if no FacebookLoginIsDone listener is set, so a result cannot arrive with nobody to
     * receive it. It requests the email and public_profile read permissions.
     */
    public void login() {
        if (isDone == null) {
            throw new IllegalStateException("FacebookLoginIsDone callback not setted");
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    /**
     * Does nothing when there is no current token; otherwise it stops profile tracking before
     * logging out through LoginManager.
     */
    public void logout() {
        if (AccessToken.getCurrentAccessToken() != null) {

            if (profileTracker != null) profileTracker.stopTracking();

            LoginManager.getInstance().logOut();
            if (BuildConfig.DEBUG) LogUtils.LOGD("FacebookLogin", "logout");
        }
    }

    /**
     * Returns the SDK's current token only if it exists, is not expired and has a non-null token
     * string, and caches it in mAccessToken. Otherwise it returns null and leaves the cached token
     * as it was.
     */
    public AccessToken getAccessToken() {
        boolean isLoggedInAndAccessTokenIsNotExpired = AccessToken.getCurrentAccessToken() != null &&
                !AccessToken.getCurrentAccessToken().isExpired() && AccessToken.getCurrentAccessToken().getToken() != null;
        if (isLoggedInAndAccessTokenIsNotExpired) {
            mAccessToken = AccessToken.getCurrentAccessToken();
            return AccessToken.getCurrentAccessToken();
        } else {
            return null;
        }
    }

    public interface FacebookFriends {
        void onCompleted(JSONArray jsonArray, GraphResponse response);
    }

    /**
     * Throws if no FacebookFriends listener is set. The inner callback checks the listener again
     * when the response arrives, so clearing it in the meantime silently drops the result.
     */
    public void getFriends(AccessToken accessToken) {
        if (mFacebookFriends == null) {
            throw new IllegalStateException("FacebookFriends callback not setted");
        }

        final GraphRequest.GraphJSONArrayCallback callback = new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray jsonArray, GraphResponse response) {
                        if (mFacebookFriends != null) {
                            mFacebookFriends.onCompleted(jsonArray, response);
                        }
                    }
                };

        GraphRequest request = new GraphRequest(accessToken, "me/friends",
                null, null, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // The friends list is the "data" array of the response object; the
                        // listener gets null when the response has no JSON object or no such
                        // array.
                        JSONObject objectFriends = response.getJSONObject();

                        JSONArray jsonArray = objectFriends != null ? objectFriends.optJSONArray("data") : null;

                        callback.onCompleted(jsonArray, response);
                    }
                }, FACEBOOK_GRAPH_API_VERSION);

        Bundle params = new Bundle();
        // Asks for up to 5000 friends in one page.
        params.putInt("limit", 5000);
        request.setParameters(params);

        request.executeAsync();
    }

    public interface FacebookLoginIsDone {
        void onSuccess(String userId, AccessToken accessToken);

        void onCancel();

        void onError(FacebookException error);
    }

    /**
     * Reports success and stops tracking only when the new profile is non-null and a token is
     * stored. Any other profile change, including one to a null profile, reports an error and
     * leaves the tracker running. Nothing is reported when the listener is null.
     */
    private void instantiateProfileTracker() {

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if (isDone != null) {
                    if (currentProfile != null) {
                        populateUserVariable(currentProfile);
                        if (mAccessToken != null) {
                            isDone.onSuccess(currentProfile.getId(), mAccessToken);
                            profileTracker.stopTracking();
                            return;
                        }
                    }
                    isDone.onError(new FacebookException("Profile or AccessToken null"));
                }
            }
        };
        profileTracker.startTracking();
    }

}
