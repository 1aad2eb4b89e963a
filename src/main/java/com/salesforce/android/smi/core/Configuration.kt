package com.salesforce.android.smi.core

import java.net.URL

/** Where the messaging service of a deployment is: its url, the organization and the deployment name. */
interface Configuration {
    val serviceAPI: URL
    val organizationId: String
    val developerName: String
}
