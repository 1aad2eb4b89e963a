package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

/**
 * The result of an encryption: the ciphertext, the IV it was made with and whether GCM (rather
 * than CBC) was used.
 */
class EncryptedData {

    private final byte[] encryptedBytes;
    private final byte[] iv;
    private final boolean isEncryptedWithGCM;

    EncryptedData(@NonNull byte[] encryptedBytes, @NonNull byte[] iv, boolean isEncryptedWithGCM) {
        this.encryptedBytes = encryptedBytes;
        this.iv = iv;
        this.isEncryptedWithGCM = isEncryptedWithGCM;
    }

    @NonNull
    byte[] getEncryptedBytes() {
        return encryptedBytes;
    }

    @NonNull
    byte[] getIV() {
        return iv;
    }

    boolean isEncryptedWithGCM() {
        return isEncryptedWithGCM;
    }
}
