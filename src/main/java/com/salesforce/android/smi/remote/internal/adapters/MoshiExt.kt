/*
 * Extends Moshi setup with enum adapters that decode unknown names to a chosen fallback constant,
 * and with a bridge letting a typed adapter serve as a polymorphic factory's fallback.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Registers the adapter for the exact enum class, so unmatched JSON strings decode to fallbackEnum
 * rather than failing; returns the same builder for chaining.
 */
inline fun <reified T : Enum<T>> Moshi.Builder.addFallbackEnum(fallbackEnum: T): Moshi.Builder {
    add(T::class.java, enumAdapter(fallbackEnum))
    return this
}

// Wraps the typed fallback adapter so it can serve as the factory's untyped fallback.
fun <T, R> PolymorphicJsonAdapterFactory<T>.withFallbackJsonAdapter(fallbackJsonAdapter: JsonAdapter<R>): PolymorphicJsonAdapterFactory<T> =
    withFallbackJsonAdapter(object : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            return fallbackJsonAdapter.fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            fallbackJsonAdapter.toJson(writer, value as R)
        }
    })

/**
 * PublishedApi lets the public inline addFallbackEnum call this internal function.
 */
@PublishedApi
internal inline fun <reified T : Enum<T>> enumAdapter(fallbackEnum: T) =
    EnumJsonAdapter.create(T::class.java).withUnknownFallback(fallbackEnum)
