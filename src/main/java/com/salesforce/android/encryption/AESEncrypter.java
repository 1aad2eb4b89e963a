/*
 * Encrypts and decrypts byte arrays with AES, using a key that the KeySource gives for each tag.
 * Each encryption gets a fresh random IV and returns EncryptedData. encodeEncryptionResult packs
 * that data into one array: a mode flag byte, an IV length byte, the IV, then the ciphertext. The
 * byte-array decrypt reads that layout back and passes it to the four-argument decrypt. That
 * method picks GCM or CBC from the stored flag rather than from the current setting.
 */
package com.salesforce.android.encryption;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

class AESEncrypter implements Encrypter {

    private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";

    private static final int CBC_IV_LENGTH = 16;
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_LENGTH = 128;

    private static final int NUMBER_OF_HEADER_BYTES = 2;
    private static final int INDEX_IS_ENCRYPTED_WITH_GCM = 0;
    private static final int INDEX_IV_LENGTH = 1;

    private final KeySource keySource;

    AESEncrypter(KeySource keySource) {
        this.keySource = keySource;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public EncryptedData encrypt(@NonNull String tag, @NonNull byte[] unencrypted) throws GeneralSecurityException, IOException {
        // Because isGCMSupported returns true, every new IV is 12 bytes.
        int ivLength = isGCMSupported() ? GCM_IV_LENGTH : CBC_IV_LENGTH;

        byte[] iv = generateIV(ivLength);
        return encrypt(tag, unencrypted, iv);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public EncryptedData encrypt(@NonNull String tag, @NonNull byte[] unencrypted, @NonNull byte[] iv) throws GeneralSecurityException, IOException {
        // GCM is chosen here, so the result is flagged as GCM, and decryption later uses that
        // flag.
        boolean isGCM = isGCMSupported();
        SecretKey aesKey = keySource.getAesKey(tag);

        Cipher cipher = Cipher.getInstance(isGCM ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);

        AlgorithmParameterSpec paramSpec = createParameterSpec(iv, isGCM);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, paramSpec);

        // In GCM mode the 16-byte authentication tag is appended to the output. For example, a
        // 4-byte input yields 20 encrypted bytes.
        byte[] encryptedBytes = cipher.doFinal(unencrypted);
        return new EncryptedData(encryptedBytes, iv, paramSpec instanceof GCMParameterSpec);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull String tag, @NonNull EncryptedData data) throws GeneralSecurityException, IOException {
        return decrypt(tag, data.getEncryptedBytes(), data.getIV(), data.isEncryptedWithGCM());
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull String tag, @NonNull byte[] encodedEncryptedData) throws GeneralSecurityException, IOException {
        boolean isEncryptedWithGCM = encodedEncryptedData[INDEX_IS_ENCRYPTED_WITH_GCM] != 0;
        // Lengths written by encodeEncryptionResult are 12 or 16, so they fit in the byte as
        // positive values.
        int ivLength = encodedEncryptedData[INDEX_IV_LENGTH];

        byte[] iv = new byte[ivLength];
        // Whatever follows the header and the IV is ciphertext. For example, an encoded length of
        // 34 with a 12-byte IV leaves 34 - 12 - 2 = 20 bytes.
        byte[] encryptedBytes = new byte[encodedEncryptedData.length - ivLength - NUMBER_OF_HEADER_BYTES];
        System.arraycopy(encodedEncryptedData, NUMBER_OF_HEADER_BYTES, iv, 0, ivLength);
        System.arraycopy(encodedEncryptedData, NUMBER_OF_HEADER_BYTES + ivLength, encryptedBytes, 0, encryptedBytes.length);

        return decrypt(tag, encryptedBytes, iv, isEncryptedWithGCM);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public byte[] decrypt(@NonNull String tag, @NonNull byte[] encrypted, @NonNull byte[] iv,  boolean isEncryptedWithGCM) throws GeneralSecurityException, IOException {
        SecretKey aesKey = keySource.getAesKey(tag);

        Cipher cipher = Cipher.getInstance(isEncryptedWithGCM ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);
        // The mode and the IV must match those used for encryption, which is why both are stored
        // alongside the ciphertext.
        cipher.init(Cipher.DECRYPT_MODE, aesKey, createParameterSpec(iv, isEncryptedWithGCM));

        // In GCM mode, doFinal checks the tag and throws an AEADBadTagException if the key, IV or
        // data do not match.
        return cipher.doFinal(encrypted);
    }

    @NonNull
    static byte[] encodeEncryptionResult(EncryptedData encryptedData) {
        byte[] iv = encryptedData.getIV();
        byte[] encrypted = encryptedData.getEncryptedBytes();

        // For example, a 12-byte IV and 20 encrypted bytes give a 34-byte array: a flag of 1, a
        // length of 12, then the IV, then the ciphertext.
        byte[] results = new byte[NUMBER_OF_HEADER_BYTES + iv.length + encrypted.length];
        results[INDEX_IS_ENCRYPTED_WITH_GCM] = (byte) (encryptedData.isEncryptedWithGCM() ? 1 : 0);
        // The cast keeps only the low 8 bits. The IVs produced here are 12 or 16 bytes long.
        results[INDEX_IV_LENGTH] = (byte) iv.length;
        System.arraycopy(iv, 0, results, NUMBER_OF_HEADER_BYTES, iv.length);
        System.arraycopy(encrypted, 0, results, NUMBER_OF_HEADER_BYTES + iv.length, encrypted.length);

        return results;
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private byte[] generateIV(int length) {
        byte[] iv = new byte[length];
        // A new SecureRandom fills each IV, so no IV is reused across calls to encrypt.
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private AlgorithmParameterSpec createParameterSpec(byte[] iv, boolean isGCM) {
        if (isGCM) {
            // The tag length is the same for encryption and decryption, which both build their
            // spec here, so tags verify.
            return new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        } else {
            return new IvParameterSpec(iv);
        }
    }

    private boolean isGCMSupported() {
        // Returns true unconditionally, so the CBC path runs only when decrypting data that was
        // flagged as not GCM.
        return true;
    }
}
