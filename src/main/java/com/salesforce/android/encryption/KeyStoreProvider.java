package com.salesforce.android.encryption;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Opens the Android key store the key sources keep their keys in.
 */
class KeyStoreProvider {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    @NonNull
    String getKeyStoreType() {
        return ANDROID_KEY_STORE;
    }

    /** The loaded key store; the Android key store takes no load parameter. */
    @NonNull
    KeyStore getKeyStore() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(getKeyStoreType());
        keyStore.load(null);
        return keyStore;
    }
}
