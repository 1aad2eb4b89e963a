package com.salesforce.android.smi.network.internal.api

/**
 * Marks a store that keeps items of type [T] under keys of type [K]; each store names its own
 * operations.
 */
interface PersistenceProvider<K, T>
