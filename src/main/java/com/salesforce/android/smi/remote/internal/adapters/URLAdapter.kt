/*
 * Moshi adapter that stores java.net.URL as its string form; parsing throws MalformedURLException
 * on malformed strings.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.MalformedURLException
import java.net.URL

class URLAdapter {
    @ToJson
    fun toJson(url: URL): String = url.toString()

    @FromJson
    @Throws(MalformedURLException::class)
    fun fromJson(url: String) = URL(url)
}
