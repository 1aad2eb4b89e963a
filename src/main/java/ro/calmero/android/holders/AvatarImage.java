/*
 * Pairs an avatar's server URL with a local Uri, both set only through the constructor and either
 * possibly null.
 */
package ro.calmero.android.holders;

import android.net.Uri;

public class AvatarImage {

    private String mServerUrl;

    private Uri mLocalUri;

    public AvatarImage(String avatarServerUrl, Uri avatarLocalUri) {
        this.mServerUrl = avatarServerUrl;
        this.mLocalUri = avatarLocalUri;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    @Override
    public String toString() {
        // A two-line text form of both values, where a null value prints as "null".
        return "Server Url: " + mServerUrl + "\nLocal Uri path: " + mLocalUri;
    }
}
