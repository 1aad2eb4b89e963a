package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.network.internal.api.PersistenceProvider
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest

/**
 * NOTE: Internal interface for the Notification Token
 */
internal interface NotificationTokenDomainDao : PersistenceProvider<String, RegisterDeviceRequest> {
    /**
     * Creates or updates the [result]. Returns the Unique ID of the item.
     *
     * @param result [RegisterDeviceRequest]
     * @return [String]
     */
    suspend fun save(result: RegisterDeviceRequest): String

    /**
     * Fetch single item immediately
     * @param id
     * @return [T]
     */
    suspend fun read(id: String): RegisterDeviceRequest?

    /**
     * Updates capability version for the cached push notification token
     */
    suspend fun updateCapabilityVersion(): RegisterDeviceRequest?

    /**
     * Updates notification status to registered for the cached push notification token
     */
    suspend fun updateStatusRegistered(): RegisterDeviceRequest?

    /**
     * Updates notification status to unregistered for the cached push notification token
     */
    suspend fun updateStatusUnregistered(): RegisterDeviceRequest?

    /**
     * Read the cached push notification token if unregistered. If registered returns null;
     */
    suspend fun readUnregistered(): RegisterDeviceRequest?

    /**
     * Delete the cached push notification token
     */
    suspend fun delete(): Int
}
