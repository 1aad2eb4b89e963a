package com.salesforce.android.smi.database.room

/**
 * Loads the native libraries the encrypted databases need.
 */
internal object LoadSystemLibrary {
    private const val SQLCIPHER_LIBRARY = "sqlcipher"

    /** Loads SQLCipher's native library; must run before an encrypted database is opened. */
    fun sqlCipher() {
        System.loadLibrary(SQLCIPHER_LIBRARY)
    }
}
