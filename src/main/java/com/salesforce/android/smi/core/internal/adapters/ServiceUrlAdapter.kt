/*
 * Converts URL fields to and from JSON strings for Moshi, using the URL's string form and the URL
 * constructor.
 */
package com.salesforce.android.smi.core.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URL

internal class ServiceUrlAdapter {
    @ToJson
    fun toJson(url: URL): String = url.toString()

    @FromJson
    fun fromJson(url: String): URL = URL(url)
}
