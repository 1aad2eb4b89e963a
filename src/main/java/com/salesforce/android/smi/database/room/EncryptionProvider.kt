/*
 * Supplies the shared SalesforceEncryption instance, built from a Context, that DatabaseSingleton
 * uses for hashing.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import com.salesforce.android.encryption.SalesforceEncryption
import com.salesforce.android.smi.common.internal.util.SingletonHolder

internal object EncryptionProvider : SingletonHolder<SalesforceEncryption, Context>(
    creator = ::SalesforceEncryption
)
