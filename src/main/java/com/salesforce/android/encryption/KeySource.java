package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

/**
 * Supplies the AES key kept under a tag.
 */
interface KeySource {

    /** The AES key of the tag, created first when the tag has none yet. */
    @NonNull
    SecretKey getAesKey(@NonNull String tag) throws GeneralSecurityException, IOException;
}
