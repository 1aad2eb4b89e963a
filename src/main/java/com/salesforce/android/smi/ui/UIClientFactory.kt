package com.salesforce.android.smi.ui

/** Builds the [UIClient] of a configuration and keeps it. */
interface UIClientFactory {
    /** The client of [configuration]: the kept one when its configuration is equal, else a new one. */
    fun create(configuration: UIConfiguration): UIClient

    /** The kept client; throws when none was created. */
    fun instance(): UIClient

    /** Drops the kept client. */
    fun destroy()
}
