/*
 * Keeps one UI client built from a configuration, returning the same client for an equal
 * configuration and rebuilding it when a different one arrives.
 */
package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIClientFactory
import com.salesforce.android.smi.ui.UIConfiguration

internal object InternalUIClientFactory : SingletonHolder<UIClient, UIConfiguration>(
    { InternalUIClient.create(it) },
    shouldReset = { current, newArg -> current != newArg }
), UIClientFactory {

    // Synchronized on this object so concurrent creates with different configurations run one at a
    // time.
    @Synchronized
    override fun create(configuration: UIConfiguration): UIClient {
        return getIdempotentInstance(configuration)
    }

    override fun instance(): UIClient {
        return getInstance()
    }

    override fun destroy() {
        destroyInstance()
    }
}
