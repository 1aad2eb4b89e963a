package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.core.internal.adapters.ServiceUrlAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.net.URL

/**
 * The [Configuration] of a deployment, as read from a JSON file with the keys "Url",
 * "OrganizationId" and "DeveloperName".
 */
@JsonClass(generateAdapter = true)
data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
) : Configuration {

    companion object {
        /** The file read when no other is named. */
        const val DEFAULT_CONFIG_FILE = "configFile.json"

        /**
         * Reads the configuration from the asset [fileName]; throws when the file is missing or
         * lacks one of the keys.
         */
        @JvmStatic
        @JvmOverloads
        fun fromFile(context: Context, fileName: String = DEFAULT_CONFIG_FILE): CoreConfiguration {
            val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
            val moshi = Moshi.Builder().add(ServiceUrlAdapter()).build()
            return CoreConfigurationJsonAdapter(moshi).fromJson(json)
                ?: throw IllegalArgumentException("Empty configuration in $fileName")
        }
    }
}
