package com.salesforce.android.smi.database.room

/**
 * Loads the native libraries the encrypted databases need.
 */
internal object LoadSystemLibrary {

    /**
     * Must run before an encrypted database is opened. SQLCipher's factory is the stand-in of
     * stubs/ here, which opens the database through the platform's SQLite: it has no native library
     * of its own to load (SQLCipher's is built for Android devices and does not load on this JVM).
     */
    fun sqlCipher() = Unit
}
