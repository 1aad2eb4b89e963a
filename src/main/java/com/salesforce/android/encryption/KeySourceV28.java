/*
 * Provides AES keys on API 28 and later by reusing KeySourceV23. It overrides only two things: how
 * a key is read from the key store, and how an entry is recognised as an API-19 key. The optional
 * KeySourceV19 is passed up to the superclass.
 */
package com.salesforce.android.encryption;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.SecretKey;

@TargetApi(Build.VERSION_CODES.P)
@RequiresApi(Build.VERSION_CODES.P)
class KeySourceV28 extends KeySourceV23 implements KeySource {

    KeySourceV28(@NonNull KeyStoreProvider keyStoreProvider, @Nullable KeySourceV19 previousVersionDataMigrationSource) {
        super(keyStoreProvider, previousVersionDataMigrationSource);
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected SecretKey getKeyFromKeyStore(@NonNull KeyStore keyStore, @NonNull String keyEntryAlias) throws GeneralSecurityException, IOException {
        // The key is read with a null password. KeyStore.getKey returns null for an unknown alias,
        // and the cast then yields null. An entry that is not a SecretKey makes the cast throw a
        // ClassCastException.
        return (SecretKey) keyStore.getKey(keyEntryAlias, null);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean isApi19Key(@NonNull KeyStore keyStore, @NonNull String tag) throws KeyStoreException {
        // This is true only when the alias is a key entry that carries a certificate chain.
        return keyStore.isKeyEntry(tag) && keyStore.getCertificate(tag) != null;
    }
}
