/*
 * Finds or creates the AES key of a tag in the key store on API 23 and later. getAesKey reopens
 * the store through the provider on each call. It generates a key for an alias the store doesn't
 * have. A tag that holds a private key entry goes to the API 19 source, when one was given. Any
 * other tag is read as a secret key entry. The two protected methods decide how an entry is read
 * and how an API 19 pair is recognized.
 */
package com.salesforce.android.encryption;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Key source of API 23 and later: the AES key of a tag is generated in and read from the key
 * store. A tag that still holds an API 19 key pair is read through the previous key source.
 */
@TargetApi(Build.VERSION_CODES.M)
@RequiresApi(Build.VERSION_CODES.M)
class KeySourceV23 implements KeySource {

    protected final KeyStoreProvider keyStoreProvider;
    @Nullable
    protected final KeySourceV19 previousVersionDataMigrationSource;

    /**
     * The migration source may be null, and then no API 19 key can be unwrapped here.
     */
    KeySourceV23(@NonNull KeyStoreProvider keyStoreProvider, @Nullable KeySourceV19 previousVersionDataMigrationSource) {
        this.keyStoreProvider = keyStoreProvider;
        this.previousVersionDataMigrationSource = previousVersionDataMigrationSource;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public SecretKey getAesKey(@NonNull String tag) throws GeneralSecurityException, IOException {
        KeyStore keyStore = keyStoreProvider.getKeyStore();
        // A missing alias means the tag has no key yet, so a key is generated under that alias,
        // and the next call finds it.
        if (!keyStore.containsAlias(tag)) {
            return generateAesKey(tag);
        }
        // Without a migration source, a tag that holds an RSA pair reaches getKeyFromKeyStore,
        // gets null there, and ends in UnrecoverableKeyException.
        if (previousVersionDataMigrationSource != null && isApi19Key(keyStore, tag)) {
            return previousVersionDataMigrationSource.getAesKey(tag);
        }
        SecretKey key = getKeyFromKeyStore(keyStore, tag);
        if (key == null) {
            throw new UnrecoverableKeyException("No AES key for " + tag);
        }
        return key;
    }

    @Nullable
    protected SecretKey getKeyFromKeyStore(@NonNull KeyStore keyStore, @NonNull String keyEntryAlias) throws GeneralSecurityException, IOException {
        KeyStore.Entry entry = keyStore.getEntry(keyEntryAlias, null);
        // A private key entry or a missing entry gives null here rather than a ClassCastException.
        return entry instanceof KeyStore.SecretKeyEntry ? ((KeyStore.SecretKeyEntry) entry).getSecretKey() : null;
    }

    protected boolean isApi19Key(@NonNull KeyStore keyStore, @NonNull String tag) throws KeyStoreException {
        // A private key entry under the tag is the RSA pair that the API 19 source uses to unwrap
        // its stored AES key.
        return keyStore.entryInstanceOf(tag, KeyStore.PrivateKeyEntry.class);
    }

    /**
     * The key serves both GCM and CBC, and takes the IV the encrypter supplies.
     */
    @NonNull
    private SecretKey generateAesKey(@NonNull String tag) throws GeneralSecurityException {
        // The generator is bound to the key store type, so the key is created inside that store
        // under the tag as its alias.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider.getKeyStoreType());
        // GCM is used without padding and CBC with PKCS7, so each allowed block mode has a
        // matching padding listed.
        keyGenerator.init(new KeyGenParameterSpec.Builder(tag, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM, KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setRandomizedEncryptionRequired(false)
                .build());
        return keyGenerator.generateKey();
    }
}
