package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts bytes with the key kept under a tag.
 */
interface Encrypter {

    /** Encrypts the bytes with the key of the tag and a freshly generated IV. */
    @NonNull
    EncryptedData encrypt(@NonNull String tag, @NonNull byte[] unencrypted) throws GeneralSecurityException, IOException;

    /** Encrypts the bytes with the key of the tag and the given IV. */
    @NonNull
    EncryptedData encrypt(@NonNull String tag, @NonNull byte[] unencrypted, @NonNull byte[] iv) throws GeneralSecurityException, IOException;

    /** Decrypts data returned by encrypt. */
    @NonNull
    byte[] decrypt(@NonNull String tag, @NonNull EncryptedData data) throws GeneralSecurityException, IOException;

    /** Decrypts data in the encoded layout: GCM flag, IV length, IV, then the ciphertext. */
    @NonNull
    byte[] decrypt(@NonNull String tag, @NonNull byte[] encodedEncryptedData) throws GeneralSecurityException, IOException;

    /** Decrypts the ciphertext with the key of the tag, the IV and the mode it was encrypted with. */
    @NonNull
    byte[] decrypt(@NonNull String tag, @NonNull byte[] encrypted, @NonNull byte[] iv, boolean isEncryptedWithGCM) throws GeneralSecurityException, IOException;
}
