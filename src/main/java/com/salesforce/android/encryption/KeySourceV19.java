package com.salesforce.android.encryption;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Key source of API 19 to 22, where the key store holds no AES keys: the AES key of a tag is kept
 * in the preferences, Base64 encoded and wrapped with the RSA key pair the key store holds under
 * the same tag. Newer key sources read these keys through it to migrate older data.
 */
class KeySourceV19 implements KeySource {

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String AES_ALGORITHM = "AES";

    private final KeyStoreProvider keyStoreProvider;
    private final SharedPreferences wrappedKeys;

    KeySourceV19(@NonNull KeyStoreProvider keyStoreProvider, @NonNull SharedPreferences wrappedKeys) {
        this.keyStoreProvider = keyStoreProvider;
        this.wrappedKeys = wrappedKeys;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public SecretKey getAesKey(@NonNull String tag) throws GeneralSecurityException, IOException {
        KeyStore keyStore = keyStoreProvider.getKeyStore();
        KeyStore.Entry entry = keyStore.getEntry(tag, null);
        String wrappedKey = wrappedKeys.getString(tag, null);
        if (!(entry instanceof KeyStore.PrivateKeyEntry) || wrappedKey == null) {
            throw new UnrecoverableKeyException("No API 19 key for " + tag);
        }

        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.UNWRAP_MODE, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
        return (SecretKey) cipher.unwrap(Base64.decode(wrappedKey, Base64.NO_WRAP), AES_ALGORITHM, Cipher.SECRET_KEY);
    }
}
