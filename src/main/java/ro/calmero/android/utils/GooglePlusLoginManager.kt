/*
 * Wraps Google Sign-In behind a lazily created process-wide singleton. login checks Play services,
 * builds the sign-in client once, and launches the sign-in intent from the given activity. The
 * host activity must forward its onActivityResult here. This class then reads the account from the
 * result intent and reports its id, ID token, a User built from name and photo, and email. Only
 * the callback from the latest login call is held, and signOut does nothing until a client has
 * been built.
 */
package ro.calmero.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import ro.calmero.android.holders.User

class GooglePlusLoginManager {
    private var callback: GoogleSignInCallback? = null

    private var mGoogleSignInClient: GoogleSignInClient? = null

    fun login(activity: Activity, callback: GoogleSignInCallback) {
        // Replaces any earlier callback, so a pending result goes to the most recent caller.
        this.callback = callback
        if (checkPlayServices(activity)) {
            buildGoogleApiClient(activity)
            // The client is non-null here because buildGoogleApiClient has just run.
            activity.startActivityForResult(mGoogleSignInClient?.signInIntent, RC_SIGN_IN)
        } else {
            // Reached after the Play services error dialog was shown or the activity was finished.
            this.callback?.let { it.onError() }
        }
    }

    fun signOut() {
        mGoogleSignInClient?.signOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Builds the GoogleSignInClient, unless it was already built.
     */
    private fun buildGoogleApiClient(context: Context) {
        // The client stays bound to the first context passed in and is reused by later logins.
        if (mGoogleSignInClient != null) return
        // configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // A null account reports neither success nor error.
            if (account != null) {
                callback?.isDone(account.id, account.idToken, populateCurrentUser(account), account.email)
            }
        } catch (e: ApiException) {
            callback?.onError()
        }

    }

    private fun populateCurrentUser(account: GoogleSignInAccount): User {
        return User().apply {
            avatar = account.photoUrl?.toString()
            name = account.displayName
        }
    }

    // If there are Google Play services on the device, returns true
    private fun checkPlayServices(activity: Activity): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        return if (resultCode != ConnectionResult.SUCCESS) {
            // A resolvable problem shows the Play services dialog; any other problem finishes the
            // calling activity. In both cases the method returns false, so login reports onError.
            if (apiAvailability.isUserResolvableError(resultCode)) {
                val errorDialog = apiAvailability.getErrorDialog(activity, resultCode, 0 /* requestCode */)
                errorDialog?.show()
            } else {
                activity.finish()
            }
            false
        } else {
            true
        }
    }

    interface GoogleSignInCallback {
        /**
         * accessToken receives the account's ID token.
         */
        fun isDone(userID: String?, accessToken: String?, currentUserData: User?, email: String?)

        fun onError()
    }

    companion object {
        /**
         * onActivityResult ignores every request code other than this one.
         */
        private val RC_SIGN_IN = 0

        @Volatile
        private var sINSTANCE: GooglePlusLoginManager? = null

        val instance: GooglePlusLoginManager
            @JvmStatic get() = sINSTANCE
                ?: synchronized(this) {
                    sINSTANCE ?: GooglePlusLoginManager().also { sINSTANCE = it }
                }
    }
}
