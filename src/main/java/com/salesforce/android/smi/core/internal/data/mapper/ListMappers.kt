/*
 * Thin wrappers over Kotlin's map that the mappers share, differing in null and empty handling.
 */
package com.salesforce.android.smi.core.internal.data.mapper

internal fun <I, O> mapList(list: List<I>, block: (I) -> O) = list.map(block)

/**
 * Passes the index as the second argument.
 */
internal fun <I, O> mapListIndexed(input: List<I>, mapSingle: (I, Int) -> O) =
    input.mapIndexed { index, item -> mapSingle(item, index) }

/**
 * Null input gives an empty list.
 */
internal fun <I, O> mapNullInputList(input: List<I>?, mapSingle: (I) -> O) = input?.map(mapSingle) ?: emptyList()

/**
 * An empty input yields null, not an empty list.
 */
internal fun <I, O> mapNullOutputList(input: List<I>, mapSingle: (I) -> O) = input.map(mapSingle).ifEmpty { null }

/**
 * JvmName keeps this from clashing on the JVM with the two-argument mapList above.
 */
@JvmName("mapListOf")
internal fun <I, O> List<I>.mapList(mapSingle: (I) -> O) = mapList(this, mapSingle)
