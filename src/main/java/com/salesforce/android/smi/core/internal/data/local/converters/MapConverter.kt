/*
 * Stores a String-to-String map in one text column as JSON. Both directions use a single Moshi
 * adapter that is built once.
 */
package com.salesforce.android.smi.core.internal.data.local.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object MapConverter {

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val mapOfStringsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String): Map<String, String> {
        // A stored JSON null decodes to null and is turned into an empty map here. Malformed JSON
        // makes Moshi throw instead.
        return mapOfStringsAdapter.fromJson(data) ?: emptyMap()
    }

    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String>): String {
        return mapOfStringsAdapter.toJson(map)
    }
}
